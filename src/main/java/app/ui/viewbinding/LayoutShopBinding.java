/*
 * Binds the shop layout's views to fields. inflate builds the layout and hands its root to bind.
 * bind looks up the back button, the list and the title by id, fails on the first one missing, and
 * wraps them together with the root.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;

/**
 * Holds the views of the shop screen: title, back button and the item list.
 */
public final class LayoutShopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    public LayoutShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The layout is inflated unattached so that root is the layout itself rather than the
        // parent; attaching happens by hand below.
        View root = inflater.inflate(R.layout.layout_shop, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShopBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves id naming the view that was not found.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutShopBinding((LinearLayout) rootView, ivBack, recyclerView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the missing view's full resource name, such as
        // "<package>:id/iv_back".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
