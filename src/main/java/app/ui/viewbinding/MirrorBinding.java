/*
 * Binds the activity_mirror layout, a ConstraintLayout root with six required children including a
 * CameraX PreviewView and a plain View header. inflate builds the tree detached, optionally adds
 * it to a parent, and passes it to bind, which resolves the six IDs in order and either returns a
 * binding with every field filled or throws naming the first missing one.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;

public final class MirrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout mirrorBackArea;
    @NonNull
    public final ImageView mirrorFrame;
    /**
     * Plain View type, so any view class under mirror_header satisfies the lookup without a cast.
     */
    @NonNull
    public final View mirrorHeader;
    @NonNull
    public final PreviewView mirrorPreview;
    @NonNull
    public final ImageView mirrorShop;
    @NonNull
    public final LinearLayout requestPermission;

    /**
     * Plain assignments; only bind guarantees the arguments are non-null.
     */
    public MirrorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mirrorBackArea,
            @NonNull ImageView mirrorFrame, @NonNull View mirrorHeader, @NonNull PreviewView mirrorPreview,
            @NonNull ImageView mirrorShop, @NonNull LinearLayout requestPermission) {
        this.rootView = rootView;
        this.mirrorBackArea = mirrorBackArea;
        this.mirrorFrame = mirrorFrame;
        this.mirrorHeader = mirrorHeader;
        this.mirrorPreview = mirrorPreview;
        this.mirrorShop = mirrorShop;
        this.requestPermission = requestPermission;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MirrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes get no LayoutParams until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the value handed to bind.
        View root = inflater.inflate(R.layout.activity_mirror, parent, false);
        // Requires a non-null parent when true, since addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MirrorBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every lookup sets id first, so a break leaves the failing ID in id.
        missingId: {
            id = R.id.mirror_back_area;
            LinearLayout mirrorBackArea = rootView.findViewById(id);
            if (mirrorBackArea == null) {
                break missingId;
            }

            id = R.id.mirror_frame;
            ImageView mirrorFrame = rootView.findViewById(id);
            if (mirrorFrame == null) {
                break missingId;
            }

            id = R.id.mirror_header;
            View mirrorHeader = rootView.findViewById(id);
            if (mirrorHeader == null) {
                break missingId;
            }

            id = R.id.mirror_preview;
            // The assignment casts, so a view other than PreviewView under mirror_preview throws
            // ClassCastException rather than the missing-view error.
            PreviewView mirrorPreview = rootView.findViewById(id);
            if (mirrorPreview == null) {
                break missingId;
            }

            id = R.id.mirror_shop;
            ImageView mirrorShop = rootView.findViewById(id);
            if (mirrorShop == null) {
                break missingId;
            }

            // requestPermission is an ID also used in the enlarger camera layout; this lookup only
            // searches under this rootView.
            id = R.id.requestPermission;
            LinearLayout requestPermission = rootView.findViewById(id);
            if (requestPermission == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied to rootView only after all six lookups succeed.
            return new MirrorBinding((ConstraintLayout) rootView, mirrorBackArea, mirrorFrame,
                    mirrorHeader, mirrorPreview, mirrorShop, requestPermission);
        }
        // For a missing mirror_shop the name ends in id/mirror_shop, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
