/*
 * Binds the include_toolbar layout: a ConstraintLayout root with back and right ImageViews and
 * center, left and right TextViews. bind looks up the five children in a fixed nested order, with
 * ids drawn from two R classes. It throws a NullPointerException naming the first child not found.
 * inflate creates the root unattached, optionally adds it to a parent, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cm.lib.R;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView centerTitleView;

    @NonNull
    public final TextView leftTitleView;

    @NonNull
    public final TextView rightTextView;

    /**
     * Three TextView parameters and two ImageView parameters share types, so a direct caller must
     * follow the parameter order. bind passes center title, then left title, then right text.
     */
    public ToolbarBinding(@NonNull ConstraintLayout root, @NonNull ImageView backIcon, @NonNull ImageView rightIcon, @NonNull TextView centerTitleView, @NonNull TextView leftTitleView, @NonNull TextView rightTextView) {
        this.root = root;
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.centerTitleView = centerTitleView;
        this.leftTitleView = leftTitleView;
        this.rightTextView = rightTextView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // id holds the id currently being looked up, so the exception names the first view that
        // returned null.
        int id = R.id.iv_back;
        ImageView backIcon = view.findViewById(R.id.iv_back);
        if (backIcon != null) {
            // Ids here mix cm.lib.R and com.alvaza.cmmagnify.R. Each must resolve to a view in this
            // layout.
            id = com.alvaza.cmmagnify.R.id.iv_right;
            ImageView rightIcon = view.findViewById(com.alvaza.cmmagnify.R.id.iv_right);
            if (rightIcon != null) {
                id = com.alvaza.cmmagnify.R.id.tv_center_title;
                TextView centerTitleView = view.findViewById(com.alvaza.cmmagnify.R.id.tv_center_title);
                if (centerTitleView != null) {
                    id = com.alvaza.cmmagnify.R.id.tv_left_title;
                    TextView leftTitleView = view.findViewById(com.alvaza.cmmagnify.R.id.tv_left_title);
                    if (leftTitleView != null) {
                        // This is the last lookup, and the return below needs all five views. If
                        // only tv_right is absent, id holds tv_right at the throw.
                        id = R.id.tv_right;
                        TextView rightTextView = view.findViewById(R.id.tv_right);
                        if (rightTextView != null) {
                            // The root is cast to ConstraintLayout; any other root type raises
                            // ClassCastException instead of the missing-view error.
                            return new ToolbarBinding((ConstraintLayout) view, backIcon, rightIcon, centerTitleView, leftTitleView, rightTextView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked numeric id into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating without a parent or attach step.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind sees the layout root. attachToParent true requires a non-null viewGroup.
        View root = layoutInflater.inflate(com.alvaza.cmmagnify.R.layout.include_toolbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout root stored at construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
