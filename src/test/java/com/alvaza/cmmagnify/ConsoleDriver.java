/*
 * Drives the app the way a user would under Robolectric: it keeps its own stack of activity
 * controllers, and after every command settle starts the activities the app asked for, routes
 * results back and pops finished ones, then screen renders every shown window as indented text.
 * Commands name views by resource id or by quoted text, which find resolves topmost window first;
 * requests that leave the app, and permission prompts, wait until pick, cancel, allow or deny
 * answers them. start must come before any exec, since top, roots and settle read the stack it
 * fills.
 */
package com.alvaza.cmmagnify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The console driver: stands in for the phone and the user's hand. It starts the app from its
 * launcher under Robolectric, prints the screen as text after each command and takes commands on
 * standard input (see README). Tests use it too, through {@link #exec(String)}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ConsoleDriver {

    /** One started activity, with the intent that asked for it when it was started for a result. */
    static final class Entry {
        /**
         * Drives this activity's lifecycle; the activity itself is read through get().
         */
        final ActivityController<? extends Activity> controller;
        final Intent request;
        /**
         * -1 when the activity was not started for a result, as for the launcher, in which case
         * nothing is sent back when it finishes.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent request, int requestCode) {
            this.controller = controller;
            this.request = request;
            this.requestCode = requestCode;
        }
    }

    /**
     * Started activities, newest at the head: push adds there, and peek, pop and iteration all
     * begin there, so the head is the top activity.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    /** The last activity shown; Robolectric's record of started activities is read through it. */
    private Activity last;
    /** An intent for an app outside this one (camera, gallery, crop, mail), waiting for pick/cancel. */
    private ShadowActivity.IntentForResult external;
    /**
     * The activity that made the pending outside request; the answer goes to it even if another
     * activity has come on top since.
     */
    private Activity externalCaller;
    /**
     * The request answered last; compared by reference so that a later allow or deny skips it and
     * looks for another.
     */
    private ShadowActivity.PermissionsRequest answeredPermission;
    /**
     * ShadowToast's shown count at the last screen print; a change means a new toast to report.
     */
    private int toastCount;

    /**
     * Interactive session run as a test: the screen is printed, then one command per line until
     * quit or end of input.
     */
    @Test
    public void run() throws Exception {
        start();
        System.out.println(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) {
                break;
            }
            if (!line.isEmpty()) {
                try {
                    System.out.println(exec(line));
                } catch (Throwable t) {
                    System.out.println("! " + t);
                    t.printStackTrace(System.out);
                }
            }
            System.out.print("> ");
            System.out.flush();
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        push(launch, -1);
        // settle follows any activity the launcher started during its setup, so start returns with
        // the screen the user would actually see.
        settle();
    }

    public Activity top() {
        // Null once every activity has finished and been popped.
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Runs one command and returns the screen after it. */
    public String exec(String line) throws Exception {
        // At most three parts, so for type the whole rest of the line stays one text: "type query
        // hello world" gives id query and text "hello world".
        String[] parts = line.split("\\s+", 3);
        String cmd = parts[0];
        // Everything after the command, trimmed; tap, longtap, pick and wait use it whole, so a
        // quoted label may contain spaces.
        String arg = line.length() > cmd.length() ? line.substring(cmd.length()).trim() : "";
        StringBuilder out = new StringBuilder();
        switch (cmd) {
            case "tap":
                // A tap tries three things in order: a link span with that exact text, then the
                // list item holding the found view, and only then a click on the nearest clickable
                // view; the latter two throw when nothing shown matches.
                if (!tapLink(arg) && !tapItem(find(arg))) {
                    clickable(find(arg)).performClick();
                }
                break;
            case "longtap":
                hold(clickable(find(arg)));
                break;
            case "type": {
                // The view is looked up by parts[1], which therefore cannot contain a space, and
                // must be a TextView or the cast fails.
                View v = find(parts[1]);
                ((TextView) v).setText(parts.length > 2 ? parts[2] : "");
                break;
            }
            case "scroll":
                // n means progress for a SeekBar, an adapter position for a RecyclerView and
                // pixels down for any other view.
                scroll(find(parts[1]), Integer.parseInt(parts[2]));
                break;
            case "drag": {
                String[] xy = arg.split("\\s+");
                // Five fields: the view, then x1 y1 x2 y2 in the view's own pixels, as in: drag
                // NAME 0 50 100 50.
                drag(find(xy[0]), Float.parseFloat(xy[1]), Float.parseFloat(xy[2]), Float.parseFloat(xy[3]), Float.parseFloat(xy[4]));
                break;
            }
            case "back":
                back();
                break;
            case "allow":
            case "deny":
                answerPermission(cmd.equals("allow"));
                break;
            case "pick":
                answerExternal(new File(arg));
                break;
            case "cancel":
                answerExternal(null);
                break;
            case "wait":
                // wait takes milliseconds; the settle after it still runs the looper until nothing
                // changes.
                idle(Long.parseLong(arg));
                break;
            case "shot":
                shot(new File(arg));
                out.append("wrote ").append(arg).append('\n');
                break;
            default:
                // Returns before settle, so an unknown command leaves the app untouched and prints
                // no screen.
                return "unknown command: " + cmd;
        }
        // Every known command ends by settling, so activities it started or finished are handled
        // before the screen is rendered.
        settle();
        return out.append(screen()).toString();
    }

    private void push(Intent intent, int requestCode) {
        // Only explicit intents reach here; settle has already resolved implicit ones into the app
        // or treated them as outside.
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + name, e);
        }
        Entry below = stack.peek();
        if (below != null) {
            // The lifecycle follows the platform's order: the old top pauses, the new one is
            // created and resumed, and only then is the old one stopped.
            below.controller.pause();
        }
        // The intent is handed to the activity, so the extras it reads through getIntent are the
        // ones the app sent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(new Entry(controller, intent, requestCode));
        controller.setup();
        if (below != null) {
            below.controller.stop();
        }
    }

    /** Starts what the app asked to start and closes what finished, until nothing changes. */
    private void settle() {
        idle(0);
        // Each pass handles all start requests of the current top and at most one finished top;
        // passes repeat until one changes nothing, so a chain such as finish, result, new start is
        // followed to its end.
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.IntentForResult next;
            if (top() != null) {
                // last keeps the previous top when the stack empties, so the requests that
                // activity made before finishing are still read.
                last = top();
            }
            // Each call takes the next start recorded by the shadow, so a request is handled only
            // once; plain starts come here too, with a negative requestCode.
            while ((next = shadowOf(last).getNextStartedActivityForResult()) != null) {
                Intent intent = next.intent;
                if (intent.getComponent() == null) {
                    // An intent with no component is resolved against this app's own activities
                    // first.
                    intent.setPackage(app().getPackageName());
                    android.content.pm.ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
                    if (info != null && info.activityInfo != null) {
                        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    } else {
                        // Not resolvable inside the app: the package is cleared again and the
                        // intent stays implicit, so the check below sends it outside.
                        intent.setPackage(null);
                    }
                }
                // Activity.requestPermissions also records its prompt as a started activity; it is
                // skipped here and answered with allow or deny.
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    continue; // answered with allow / deny
                }
                // Anything outside this app, or still implicit, is printed as an outside request
                // instead of being started.
                if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
                    external = next;
                    externalCaller = top();
                    System.out.println("[outside app asked] " + intent + describeExtras(intent)
                            + (next.requestCode >= 0 ? "  (answer with: pick FILE | cancel)" : ""));
                    // Without a request code no answer is awaited, so nothing is kept for pick or
                    // cancel.
                    if (next.requestCode < 0) {
                        external = null;
                    }
                    continue;
                }
                push(intent, next.requestCode);
                changed = true;
            }
            Entry topEntry = stack.peek();
            // Only the top is checked; a finishing activity lower down waits until everything
            // above it has been popped.
            if (topEntry != null && topEntry.controller.get().isFinishing()) {
                Activity done = topEntry.controller.get();
                stack.pop();
                int resultCode = shadowOf(done).getResultCode();
                Intent data = shadowOf(done).getResultIntent();
                Entry below = stack.peek();
                if (below != null) {
                    Activity under = below.controller.get();
                    // The result goes back only when the finished activity was started for one and
                    // the activity below is not itself finishing.
                    if (topEntry.requestCode >= 0 && !under.isFinishing()) {
                        shadowOf(under).receiveResult(topEntry.request, resultCode, data);
                    }
                    // The one below is resumed before the finished one is stopped and destroyed,
                    // the order the platform uses.
                    below.controller.start().resume();
                }
                topEntry.controller.pause().stop().destroy();
                changed = true;
            }
            idle(0);
        }
    }

    private static String describeExtras(Intent intent) {
        if (intent.getExtras() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" extras{");
        for (String key : intent.getExtras().keySet()) {
            sb.append(key).append('=').append(intent.getExtras().get(key)).append(' ');
        }
        return sb.append('}').toString();
    }

    /** Runs the main looper for the given time; background work gets real time to finish. */
    public void idle(long ms) {
        long left = ms;
        // A do-while, so even idle(0) runs the looper once; steps are at most 100 ms, so idle(250)
        // advances 100, 100, then 50.
        do {
            long step = Math.min(100, left);
            try {
                // The short real sleep gives threads off the main looper time to post their
                // results before the clock moves.
                Thread.sleep(5);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            left -= step;
        } while (left > 0);
    }

    /** A one-finger drag over the view, in its own pixels, in ten steps. */
    private void drag(View v, float x1, float y1, float x2, float y2) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i is i tenths of the way: from x 0 to 100 the moves land at 10, 20 and so on to
            // 100, 16 ms apart.
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** A finger held on the view's middle past the long-press timeout, then lifted. */
    private void hold(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Real main-looper time passes between down and up, so the view's posted long-press check
        // can fire.
        idle(1000);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private void back() {
        List<View> roots = roots();
        // The key goes to the topmost window, so an open dialog or popup handles back before the
        // activity under it.
        View root = roots.isEmpty() ? top().getWindow().getDecorView() : roots.get(roots.size() - 1);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void answerPermission(boolean allow) throws Exception {
        ShadowActivity.PermissionsRequest request = null;
        Activity owner = null;
        // The stack is walked from the top down, so the topmost activity with a new request is
        // answered first.
        for (Entry e : stack) {
            ShadowActivity.PermissionsRequest r = shadowOf(e.controller.get()).getLastRequestedPermission();
            if (r != null && r != answeredPermission) {
                request = r;
                owner = e.controller.get();
                break;
            }
        }
        if (request == null) {
            throw new IllegalStateException("no permission request is pending");
        }
        // Remembered before dispatch, so a repeated allow or deny looks for a different request
        // and throws if there is none.
        answeredPermission = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The grant or denial is also recorded on the application, so later permission checks in
        // the app see the answer.
        if (allow) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app()).denyPermissions(request.requestedPermissions);
        }
        // Through Activity's own dispatch, so that it no longer counts the request as pending.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // dispatchRequestPermissionsResult is not public, hence the reflective call with the
        // request's own code.
        Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(owner, request.requestCode, data);
    }

    /** Answers the pending outside request with a picture file, or cancels it when file is null. */
    private void answerExternal(File file) throws Exception {
        if (external == null) {
            throw new IllegalStateException("no outside request is pending");
        }
        ShadowActivity.IntentForResult request = external;
        // Cleared first, so each request is answered once; a second pick or cancel throws.
        external = null;
        Intent data = null;
        int resultCode = Activity.RESULT_CANCELED;
        if (file != null) {
            resultCode = Activity.RESULT_OK;
            // A request carrying EXTRA_OUTPUT, as a capture intent does, wants the file written to
            // that Uri as well.
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                // file: Uris are written through their path; any other scheme goes through the
                // content resolver.
                try (InputStream is = new FileInputStream(file);
                     OutputStream os = "file".equals(output.getScheme())
                             ? new FileOutputStream(output.getPath())
                             : app().getContentResolver().openOutputStream(output)) {
                    is.transferTo(os);
                }
            }
            data = new Intent().setData(Uri.fromFile(file));
        }
        shadowOf(externalCaller).receiveResult(request.intent, resultCode, data);
    }

    private void scroll(View v, int n) throws Exception {
        if (v instanceof SeekBar) {
            SeekBar bar = (SeekBar) v;
            // The SeekBar's listener is read by reflection so the change can be wrapped in start
            // and stop tracking calls like a real drag.
            Field f = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
            f.setAccessible(true);
            SeekBar.OnSeekBarChangeListener l = (SeekBar.OnSeekBarChangeListener) f.get(bar);
            if (l != null) {
                l.onStartTrackingTouch(bar);
            }
            Method m = android.widget.ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
            m.setAccessible(true);
            // True is passed as the fromUser flag, so the listener sees a user change, with
            // animation off.
            m.invoke(bar, n, true, false);
            if (l != null) {
                l.onStopTrackingTouch(bar);
            }
        } else if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(n);
        } else {
            v.scrollBy(0, n);
        }
    }

    private void shot(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        // At least one pixel each way, since a bitmap cannot be created with a zero size before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base under transparent parts; each window is then drawn at its screen offset,
        // bottom first, so dialogs cover the activity.
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** The windows of the top activity and those over it (dialogs, popups), bottom first. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        List<View> shown = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            // mViews is the platform's list of every root view currently added to a window, across
            // all activities.
            Field f = global.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(instance);
            if (top() == null) {
                return shown;
            }
            shown.add(top().getWindow().getDecorView());
            for (View v : views) {
                // Other windows count when visible, attached and owned by the top activity;
                // windows of activities lower in the stack are left out.
                if (v != shown.get(0) && v.getVisibility() == View.VISIBLE && v.isAttachedToWindow() && ownerOf(v) == top()) {
                    shown.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    /** The activity a window belongs to: the first Activity among its context and the contexts it wraps. */
    private Activity ownerOf(View root) {
        // Both the root's context and its first child's are tried, since either may be the one
        // wrapping the activity.
        View content = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : root;
        for (android.content.Context c : new android.content.Context[]{root.getContext(), content.getContext()}) {
            // ContextWrapper chains are unwrapped one base context at a time; the chain ends at
            // the first context that is not a wrapper.
            while (c instanceof android.content.ContextWrapper) {
                if (c instanceof Activity) {
                    return (Activity) c;
                }
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
        }
        // Without an Activity context, a root that is an activity's decor view belongs to that
        // activity.
        for (Entry e : stack) {
            if (e.controller.get().getWindow().getDecorView() == root) {
                return e.controller.get();
            }
        }
        return top();
    }

    /** The screen as text: each visible view with its id, class, text and state. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        // The header names the top activity's class, or (no activity) when the stack is empty.
        sb.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append(" ==\n");
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) {
                sb.append("-- window over it --\n");
            }
            dump(roots.get(i), 0, sb);
        }
        // Only the latest toast's text is printed, once, when the shown count has changed since
        // the last screen; two toasts between screens show as one.
        if (ShadowToast.shownToastCount() != toastCount) {
            toastCount = ShadowToast.shownToastCount();
            sb.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = new Rect();
        // Views below the root with no part on screen are dropped, WebViews excepted, which are
        // listed whenever visible.
        if (depth > 0 && !v.getGlobalVisibleRect(r) && !(v instanceof WebView)) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // Resource ids carry a nonzero package byte in their top eight bits, so only ids above
        // 0x00FFFFFF can have entry names; generated ids and View.NO_ID stay at or below it.
        if (v.getId() > 0x00FFFFFF) {
            try {
                line.append('#').append(v.getResources().getResourceEntryName(v.getId())).append(' ');
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        line.append(v.getClass().getSimpleName());
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                // Newlines are escaped so each view stays on one line of output.
                line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            }
            if (v instanceof EditText) {
                CharSequence hint = ((EditText) v).getHint();
                if (hint != null && hint.length() > 0) {
                    line.append(" hint=\"").append(hint).append('"');
                }
            }
        } else if (v.getContentDescription() != null) {
            line.append(" desc=\"").append(v.getContentDescription()).append('"');
        }
        if (v instanceof WebView) {
            line.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof SeekBar) {
            line.append(" progress=").append(((SeekBar) v).getProgress()).append('/').append(((SeekBar) v).getMax());
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
            line.append(" [checked]");
        }
        if (v.isSelected()) {
            line.append(" [selected]");
        }
        if (!v.isEnabled()) {
            line.append(" [disabled]");
        }
        // A group with no resource id, no text, hint or description and no click handler is not
        // printed, and its children stay at its depth, so layout wrappers do not pad the tree.
        boolean plainGroup = v instanceof ViewGroup && v.getId() <= 0x00FFFFFF && line.indexOf("\"") < 0 && !v.isClickable();
        int childDepth = depth;
        if (!plainGroup) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(line).append('\n');
            childDepth = depth + 1;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), childDepth, sb);
            }
        }
    }

    /** Finds a shown view by id name or by "text", topmost window first. */
    public View find(String what) {
        List<View> roots = roots();
        // Windows are searched top down, so a label in a dialog wins over the same label on the
        // activity behind it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), what);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("nothing shown matches " + what);
    }

    private View find(View v, String what) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (what.startsWith("\"")) {
            // The quotes around the argument are stripped before matching; an argument with no
            // closing quote keeps everything after the opening one.
            String text = what.substring(1, what.endsWith("\"") && what.length() > 1 ? what.length() - 1 : what.length());
            // The whole text must match exactly, and the view must have some part on screen.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect())) {
                return v;
            }
        } else if (v.getId() > 0x00FFFFFF) {
            try {
                // Bare arguments match the resource entry name of the view's id, again only when
                // part of the view is on screen.
                if (what.equals(v.getResources().getResourceEntryName(v.getId())) && v.getGlobalVisibleRect(new Rect())) {
                    return v;
                }
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a link (a clickable span) whose text is "text" inside a shown text, if there is one. */
    private boolean tapLink(String what) {
        // At least three characters, quotes included, so at least one character of text lies
        // between them.
        if (!what.startsWith("\"") || what.length() < 3) {
            return false;
        }
        String text = what.substring(1, what.length() - 1);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // Each window is searched with an explicit stack; children are pushed in index order
            // and so popped last first.
            Deque<View> todo = new ArrayDeque<>();
            todo.push(roots.get(i));
            while (!todo.isEmpty()) {
                View v = todo.pop();
                if (v instanceof ViewGroup) {
                    for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                        todo.push(((ViewGroup) v).getChildAt(c));
                    }
                } else if (v instanceof TextView && v.isShown() && ((TextView) v).getText() instanceof android.text.Spanned) {
                    android.text.Spanned spanned = (android.text.Spanned) ((TextView) v).getText();
                    for (android.text.style.ClickableSpan span : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
                        // The span's covered text must equal the argument exactly; a span covering
                        // a longer or shorter piece of text does not match.
                        if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                            span.onClick(v);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Taps the list or grid item that holds the view, if it is in one. */
    private static boolean tapItem(View v) {
        View c = v;
        // The climb stops at the first clickable view, which then handles the tap itself; only
        // non-clickable views inside a list item lead up to the AdapterView.
        while (c.getParent() instanceof View && !c.isClickable()) {
            View parent = (View) c.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                // The position comes from the AdapterView's direct child on the path, which is the
                // item view.
                int position = list.getPositionForView(c);
                // performItemClick's return value is passed on; false, as when no item listener is
                // set, lets the tap fall through to a plain click.
                return list.performItemClick(c, position, list.getItemIdAtPosition(position));
            }
            c = parent;
        }
        return false;
    }

    /** The view itself when it takes taps, else its nearest ancestor that does. */
    private static View clickable(View v) {
        View c = v;
        // Long-clickable views stop the climb too, so longtap reaches views that only handle long
        // presses.
        while (c != null && !c.isClickable() && !c.isLongClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        // With no tappable ancestor the found view itself is returned and clicked anyway.
        return c != null && (c.isClickable() || c.isLongClickable()) ? c : v;
    }
}
