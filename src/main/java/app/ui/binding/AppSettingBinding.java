/*
 * Binds the activity_app_setting layout, a ConstraintLayout root holding one FrameLayout
 * container. inflate creates the root unattached and optionally adds it to a parent. bind then
 * checks for the container and throws a NullPointerException with its resource name if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cm.lib.R;

public final class AppSettingBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    public AppSettingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.container = frameLayout;
    }

    @NonNull
    public static AppSettingBinding bind(@NonNull View view) {
        // Only one child is required, so the failure message can name fl_container directly, with
        // no id tracking.
        FrameLayout frameLayout = view.findViewById(R.id.fl_container);
        if (frameLayout != null) {
            // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
            // another view type.
            return new AppSettingBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_container)));
    }

    @NonNull
    public static AppSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflate with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AppSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. attachToParent true needs a non-null viewGroup for
        // addView.
        View root = layoutInflater.inflate(com.alvaza.cmmagnify.R.layout.activity_app_setting, viewGroup, false);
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
