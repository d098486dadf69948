/*
 * Binds the layout_magnifying_top layout: a ConstraintLayout root with two AppCompatImageView
 * children, enlarger_start and enlarger_start_bg. bind looks up both icons in that order, and the
 * first one missing is named in the NullPointerException. inflate creates the root unattached and
 * optionally adds it to a parent before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.cmmagnify.R;

public final class MagnifyingTopBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView startBgIcon;

    /**
     * root and layout take separate parameters. bind passes the same ConstraintLayout for both,
     * while a direct caller could pass different views.
     */
    public MagnifyingTopBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView startBgIcon, @NonNull ConstraintLayout layout) {
        this.root = root;
        this.startIcon = startIcon;
        this.startBgIcon = startBgIcon;
        this.layout = layout;
    }

    @NonNull
    public static MagnifyingTopBinding bind(@NonNull View view) {
        // id is set before each lookup. If enlarger_start is found but enlarger_start_bg is not,
        // id already holds enlarger_start_bg when the throw runs.
        int id = R.id.enlarger_start;
        AppCompatImageView startIcon = view.findViewById(R.id.enlarger_start);
        if (startIcon != null) {
            id = R.id.enlarger_start_bg;
            AppCompatImageView startBgIcon = view.findViewById(R.id.enlarger_start_bg);
            if (startBgIcon != null) {
                // the root view is also exposed as the layout field
                ConstraintLayout layout = (ConstraintLayout) view;
                return new MagnifyingTopBinding(layout, startIcon, startBgIcon, layout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources().getResourceName(id)));
    }

    @NonNull
    public static MagnifyingTopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand with no parent and no attach step.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MagnifyingTopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. When attachToParent is true, viewGroup must be
        // non-null.
        View root = layoutInflater.inflate(R.layout.layout_magnifying_top, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * When the binding is built through bind, getRoot returns the same object as the layout field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
