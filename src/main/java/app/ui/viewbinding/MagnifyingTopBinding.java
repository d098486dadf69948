/*
 * Binds the layout_magnifying_top layout, a ConstraintLayout root with two AppCompatImageView
 * children. bind is reached through inflate and also from EnlargerMainBinding for its included top
 * section; it resolves enlarger_start then enlarger_start_bg and exposes the root twice, as
 * rootView and includeEnlargerTop.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;

public final class MagnifyingTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView enlargerStart;
    @NonNull
    public final AppCompatImageView enlargerStartBg;
    /**
     * Same object as rootView; it comes from casting the root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout includeEnlargerTop;

    public MagnifyingTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView enlargerStart,
            @NonNull AppCompatImageView enlargerStartBg,
            @NonNull ConstraintLayout includeEnlargerTop) {
        this.rootView = rootView;
        this.enlargerStart = enlargerStart;
        this.enlargerStartBg = enlargerStartBg;
        this.includeEnlargerTop = includeEnlargerTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagnifyingTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagnifyingTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so bind always receives this layout's root.
        View root = inflater.inflate(R.layout.layout_magnifying_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagnifyingTopBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id keeps the last attempted ID, which the code after the block turns into the error
        // message.
        missingId: {
            id = R.id.enlarger_start;
            AppCompatImageView enlargerStart = rootView.findViewById(id);
            if (enlargerStart == null) {
                break missingId;
            }

            id = R.id.enlarger_start_bg;
            AppCompatImageView enlargerStartBg = rootView.findViewById(id);
            if (enlargerStartBg == null) {
                break missingId;
            }

            // Taking the root itself for includeEnlargerTop means this field can never be reported
            // missing; a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout includeEnlargerTop = (ConstraintLayout) rootView;

            return new MagnifyingTopBinding((ConstraintLayout) rootView, enlargerStart,
                    enlargerStartBg, includeEnlargerTop);
        }
        // When called from EnlargerMainBinding, rootView is the included view, so the reported
        // name is enlarger_start or enlarger_start_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
