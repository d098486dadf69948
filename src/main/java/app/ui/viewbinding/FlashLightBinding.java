/*
 * Binds the layout_flash_light layout, a ConstraintLayout root, to seven typed child fields
 * including a StatusBarView and a plain View under flash_header_bg. Both inflate overloads funnel
 * into bind, which looks each ID up under the root in a fixed order and builds the binding only
 * when all seven are present; otherwise it throws naming the first absent ID.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;
import com.model.base.view.StatusBarView;

/**
 * 定义闪光灯手电筒等
 */
public final class FlashLightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout flashAdContainer;
    @NonNull
    public final LinearLayout flashBackArea;
    @NonNull
    public final ImageView flashBackArrow;
    @NonNull
    public final ImageView flashBg;
    @NonNull
    public final ImageView flashButton;
    /**
     * Typed as plain View, so whatever view class sits under flash_header_bg passes the lookup
     * without a narrowing cast.
     */
    @NonNull
    public final View flashHeaderBg;
    @NonNull
    public final StatusBarView flashStatus;

    /**
     * Assigns the arguments as given; bind is the path that guarantees none is null.
     */
    public FlashLightBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout flashAdContainer, @NonNull LinearLayout flashBackArea,
            @NonNull ImageView flashBackArrow, @NonNull ImageView flashBg, @NonNull ImageView flashButton,
            @NonNull View flashHeaderBg, @NonNull StatusBarView flashStatus) {
        this.rootView = rootView;
        this.flashAdContainer = flashAdContainer;
        this.flashBackArea = flashBackArea;
        this.flashBackArrow = flashBackArrow;
        this.flashBg = flashBg;
        this.flashButton = flashButton;
        this.flashHeaderBg = flashHeaderBg;
        this.flashStatus = flashStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashLightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams are derived for the root and it is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlashLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.layout_flash_light, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so a parent must
        // be given when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlashLightBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break lands after this block with id still set to the lookup that returned null.
        missingId: {
            id = R.id.flash_ad_container;
            RelativeLayout flashAdContainer = rootView.findViewById(id);
            if (flashAdContainer == null) {
                break missingId;
            }

            id = R.id.flash_back_area;
            LinearLayout flashBackArea = rootView.findViewById(id);
            if (flashBackArea == null) {
                break missingId;
            }

            id = R.id.flash_back_arrow;
            ImageView flashBackArrow = rootView.findViewById(id);
            if (flashBackArrow == null) {
                break missingId;
            }

            id = R.id.flash_bg;
            ImageView flashBg = rootView.findViewById(id);
            if (flashBg == null) {
                break missingId;
            }

            id = R.id.flash_button;
            // findViewById is generic, so assigning to ImageView casts; a view of another class
            // under flash_button throws ClassCastException instead of taking the missing-ID path.
            ImageView flashButton = rootView.findViewById(id);
            if (flashButton == null) {
                break missingId;
            }

            id = R.id.flash_header_bg;
            View flashHeaderBg = rootView.findViewById(id);
            if (flashHeaderBg == null) {
                break missingId;
            }

            id = R.id.flash_status;
            // StatusBarView is the last lookup, so it is reported only when the six earlier IDs
            // were all found.
            StatusBarView flashStatus = rootView.findViewById(id);
            if (flashStatus == null) {
                break missingId;
            }

            // The root cast runs after all lookups, so a non-ConstraintLayout root throws
            // ClassCastException only once every child ID has been found.
            return new FlashLightBinding((ConstraintLayout) rootView, flashAdContainer,
                    flashBackArea, flashBackArrow, flashBg, flashButton, flashHeaderBg,
                    flashStatus);
        }
        // The name comes in package:type/entry form, for example ending in id/flash_status when
        // the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
