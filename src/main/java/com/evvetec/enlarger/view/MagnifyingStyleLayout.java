/*
 * A FrameLayout that, once init is called with a style, inflates that style's layout into itself
 * and turns taps on four images into calls of four optional callbacks. The constructors create an
 * empty container, and nothing is inflated until init. Each click listener calls a static handler
 * that reads the matching callback field at click time, so callbacks may be set before or after
 * init.
 */
package com.evvetec.enlarger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evvetec.cmenlarger.R;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MagnifyingStyleLayout extends FrameLayout {
    /**
     * Each of the four callbacks starts null; a tap while its callback is null does nothing.
     */
    @Nullable
    public Function0<Unit> onFlashlightClick;
    @Nullable
    public Function0<Unit> onMirrorClick;
    @Nullable
    public Function0<Unit> onScalePictureClick;
    @Nullable
    public Function0<Unit> onSosClick;

    // Applies the Kotlin default arguments selected by the bit mask
    public MagnifyingStyleLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops attrs to null and bit 4 drops defStyleAttr to 0. The one-argument
        // constructor passes mask 6, so both are replaced, while the two-argument one passes 4 and
        // keeps the attrs it was given.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public MagnifyingStyleLayout(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public MagnifyingStyleLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @Nullable
    public final Function0<Unit> getOnScalePictureClick() {
        return this.onScalePictureClick;
    }

    public final void setOnScalePictureClick(@Nullable Function0<Unit> callback) {
        this.onScalePictureClick = callback;
    }

    @Nullable
    public final Function0<Unit> getOnFlashlightClick() {
        return this.onFlashlightClick;
    }

    public final void setOnFlashlightClick(@Nullable Function0<Unit> callback) {
        this.onFlashlightClick = callback;
    }

    @Nullable
    public final Function0<Unit> getOnSosClick() {
        return this.onSosClick;
    }

    public final void setOnSosClick(@Nullable Function0<Unit> callback) {
        this.onSosClick = callback;
    }

    @Nullable
    public final Function0<Unit> getOnMirrorClick() {
        return this.onMirrorClick;
    }

    public final void setOnMirrorClick(@Nullable Function0<Unit> callback) {
        this.onMirrorClick = callback;
    }

    /**
     * Only this constructor calls super; the other public ones reach it through the masked
     * constructor.
     */
    @JvmOverloads
    public MagnifyingStyleLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this layout itself and the four
     * lookups search its new children. Both layout files must contain all four ids, otherwise
     * findViewById returns null and setting the listener throws.
     */
    public final void init(@NotNull MagnifyingStyle style) {
        int layoutRes;
        Intrinsics.checkNotNullParameter(style, "style");
        // UI2 picks its own layout and every other style falls back to the default one; a null
        // style has already been rejected by the check above.
        switch (style) {
            case UI2:
                layoutRes = R.layout.layout_magnifying_ui2;
                break;
            default:
                layoutRes = R.layout.layout_magnifying_default;
                break;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        // Listeners delegate to the static handlers below, passing this layout so the handler can
        // look up the current callback.
        view.findViewById(R.id.pic_enlarger_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MagnifyingStyleLayout.handleScalePictureClick(MagnifyingStyleLayout.this, view);
            }
        });
        view.findViewById(R.id.pic_torch_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MagnifyingStyleLayout.handleFlashlightClick(MagnifyingStyleLayout.this, view);
            }
        });
        view.findViewById(R.id.pic_sos).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MagnifyingStyleLayout.handleSosClick(MagnifyingStyleLayout.this, view);
            }
        });
        view.findViewById(R.id.pic_mirror).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MagnifyingStyleLayout.handleMirrorClick(MagnifyingStyleLayout.this, view);
            }
        });
    }

    /**
     * Reads the callback through its getter at tap time, so one set or cleared after init applies
     * to the next tap.
     */
    public static final void handleScalePictureClick(MagnifyingStyleLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        Function0<Unit> callback = layout.getOnScalePictureClick();
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void handleFlashlightClick(MagnifyingStyleLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        Function0<Unit> callback = layout.getOnFlashlightClick();
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void handleSosClick(MagnifyingStyleLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        Function0<Unit> callback = layout.getOnSosClick();
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void handleMirrorClick(MagnifyingStyleLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        Function0<Unit> callback = layout.getOnMirrorClick();
        if (callback != null) {
            callback.invoke();
        }
    }
}
