/*
 * Holds typed references to the thirteen child views of the activity_enlarger_camera layout plus
 * its RelativeLayout root, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves every child by ID under the given root and only
 * then calls the constructor, so a binding exists only when all fourteen views were found. The
 * fields are public and final, set once, and point at the views in the inflated tree.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;
import com.evvetec.enlarger.view.VerticalSeekBar;

/**
 * Meets the ViewBinding contract by returning the RelativeLayout root from getRoot, so code
 * holding only the interface can still attach the top view somewhere.
 */
public final class EnlargerCameraBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout backArea;
    @NonNull
    public final ImageView brightDown;
    @NonNull
    public final ImageView brightUp;
    @NonNull
    public final ImageView cameraBig;
    @NonNull
    public final ImageView cameraSmall;
    @NonNull
    public final ImageView changeCamera;
    @NonNull
    public final ImageView openLight;
    @NonNull
    public final ImageView picLargerImage;
    @NonNull
    public final LinearLayout requestPermission;
    @NonNull
    public final ImageView saveBtn;
    @NonNull
    public final VerticalSeekBar seekbar;
    @NonNull
    public final VerticalSeekBar seekbar2;
    @NonNull
    public final PreviewView viewFinder;

    public EnlargerCameraBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backArea,
            @NonNull ImageView brightDown, @NonNull ImageView brightUp, @NonNull ImageView cameraBig,
            @NonNull ImageView cameraSmall, @NonNull ImageView changeCamera, @NonNull ImageView openLight,
            @NonNull ImageView picLargerImage, @NonNull LinearLayout requestPermission,
            @NonNull ImageView saveBtn, @NonNull VerticalSeekBar seekbar, @NonNull VerticalSeekBar seekbar2,
            @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.backArea = backArea;
        this.brightDown = brightDown;
        this.brightUp = brightUp;
        this.cameraBig = cameraBig;
        this.cameraSmall = cameraSmall;
        this.changeCamera = changeCamera;
        this.openLight = openLight;
        this.picLargerImage = picLargerImage;
        this.requestPermission = requestPermission;
        this.saveBtn = saveBtn;
        this.seekbar = seekbar;
        this.seekbar2 = seekbar2;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnlargerCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build LayoutParams from a container, so the root's
        // layout_ attributes are dropped until the view is added somewhere with params of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnlargerCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root rather
        // than the parent, while a non-null parent still supplies LayoutParams during inflation.
        View root = inflater.inflate(R.layout.activity_enlarger_camera, parent, false);
        // Attaching is done by hand afterwards; with attachToParent true a null parent throws
        // NullPointerException on the next line, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnlargerCameraBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Labeled block: any failed lookup breaks to the code after it, where id still holds the
        // failing ID because id is reassigned just before each lookup.
        missingId: {
            id = R.id.back;
            // findViewById checks the root itself and searches its descendants, so a child nested
            // at any depth is found.
            LinearLayout backArea = rootView.findViewById(id);
            if (backArea == null) {
                break missingId;
            }

            id = R.id.bright_down;
            ImageView brightDown = rootView.findViewById(id);
            if (brightDown == null) {
                break missingId;
            }

            id = R.id.bright_up;
            ImageView brightUp = rootView.findViewById(id);
            if (brightUp == null) {
                break missingId;
            }

            id = R.id.camera_big;
            ImageView cameraBig = rootView.findViewById(id);
            if (cameraBig == null) {
                break missingId;
            }

            id = R.id.camera_small;
            ImageView cameraSmall = rootView.findViewById(id);
            if (cameraSmall == null) {
                break missingId;
            }

            id = R.id.change_camera;
            ImageView changeCamera = rootView.findViewById(id);
            if (changeCamera == null) {
                break missingId;
            }

            id = R.id.open_light;
            ImageView openLight = rootView.findViewById(id);
            if (openLight == null) {
                break missingId;
            }

            id = R.id.pic_larger_image;
            ImageView picLargerImage = rootView.findViewById(id);
            if (picLargerImage == null) {
                break missingId;
            }

            // The requestPermission ID is also bound by the mirror layout; the lookup is scoped to
            // this rootView, so only this tree is searched.
            id = R.id.requestPermission;
            LinearLayout requestPermission = rootView.findViewById(id);
            if (requestPermission == null) {
                break missingId;
            }

            id = R.id.save_btn;
            ImageView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.seekbar;
            VerticalSeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.seekbar2;
            VerticalSeekBar seekbar2 = rootView.findViewById(id);
            if (seekbar2 == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            // Lookup order decides which ID is reported when several are absent: with both back
            // and viewFinder missing, the break happens at R.id.back, so the message names back.
            PreviewView viewFinder = rootView.findViewById(id);
            if (viewFinder == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all lookups succeed, so a root of another
            // type throws ClassCastException instead of the missing-view error.
            return new EnlargerCameraBinding((RelativeLayout) rootView, backArea, brightDown,
                    brightUp, cameraBig, cameraSmall, changeCamera, openLight, picLargerImage,
                    requestPermission, saveBtn, seekbar, seekbar2, viewFinder);
        }
        // getResourceName gives the full package:type/entry form, so a missing bright_up yields a
        // name ending in id/bright_up; an ID unknown to these resources makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
