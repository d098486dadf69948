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

/**
 * Holds the views of include_toolbar. Two icons and three text views are required.
 */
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
     * Two ImageViews and three TextViews share types. The order back, right icon, center, left,
     * right text must match the call in bind.
     */
    public ToolbarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.backIcon = imageView;
        this.rightIcon = imageView2;
        this.centerTitleView = textView;
        this.leftTitleView = textView2;
        this.rightTextView = textView3;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // id holds the id currently being looked up, so the exception names the first view that
        // returned null.
        int id = R.id.iv_back;
        ImageView imageView = view.findViewById(R.id.iv_back);
        if (imageView != null) {
            // Ids here mix cm.lib.R and com.alvaza.cmmagnify.R. Each must resolve to a view in this
            // layout.
            id = com.alvaza.cmmagnify.R.id.iv_right;
            ImageView imageView2 = view.findViewById(com.alvaza.cmmagnify.R.id.iv_right);
            if (imageView2 != null) {
                id = com.alvaza.cmmagnify.R.id.tv_center_title;
                TextView textView = view.findViewById(com.alvaza.cmmagnify.R.id.tv_center_title);
                if (textView != null) {
                    id = com.alvaza.cmmagnify.R.id.tv_left_title;
                    TextView textView2 = view.findViewById(com.alvaza.cmmagnify.R.id.tv_left_title);
                    if (textView2 != null) {
                        id = R.id.tv_right;
                        TextView textView3 = view.findViewById(R.id.tv_right);
                        if (textView3 != null) {
                            // The root must be a ConstraintLayout or the cast throws.
                            return new ToolbarBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
