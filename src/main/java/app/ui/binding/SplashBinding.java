/*
 * Binds the activity_splash layout: a ConstraintLayout root with a FrameLayout, fl_ad, and an
 * ImageView, iv_icon. inflate creates the root unattached and optionally adds it to a parent. bind
 * looks up fl_ad then iv_icon, throwing a NullPointerException that names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cm.lib.R;

public final class SplashBinding implements ViewBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameter order is root, the fl_ad frame, then the icon; bind passes them in that order.
     */
    public SplashBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.root = constraintLayout;
        this.adContainer = frameLayout;
        this.iconView = imageView;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. If fl_ad exists but iv_icon does not, the exception
        // names iv_icon.
        int id = R.id.fl_ad;
        FrameLayout frameLayout = view.findViewById(R.id.fl_ad);
        if (frameLayout != null) {
            id = R.id.iv_icon;
            ImageView imageView = view.findViewById(R.id.iv_icon);
            if (imageView != null) {
                // Casting the root to ConstraintLayout throws ClassCastException when the layout
                // root is another type.
                return new SplashBinding((ConstraintLayout) view, frameLayout, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources().getResourceName(id)));
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. attachToParent true requires a non-null viewGroup.
        View root = layoutInflater.inflate(com.alvaza.cmmagnify.R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
