/*
 * Binds the fragment_enlarger_main layout: a RelativeLayout under enlarger_ad_container, a
 * MagnifyingStyleLayout, and an included top section wrapped in its own MagnifyingTopBinding.
 * inflate hands off to bind, which resolves the direct children by ID and delegates the include to
 * MagnifyingTopBinding.bind, so a finished binding gives typed access two levels deep.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;
import com.evvetec.enlarger.view.MagnifyingStyleLayout;

/**
 * 放大镜主布局
 */
public final class EnlargerMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout enlargerAdContainer;
    /**
     * Holds a nested binding rather than a View; its getRoot is the view found under
     * include_enlarger_top.
     */
    @NonNull
    public final MagnifyingTopBinding includeEnlargerTop;
    @NonNull
    public final MagnifyingStyleLayout magnifyingStyle;

    public EnlargerMainBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout enlargerAdContainer,
            @NonNull MagnifyingTopBinding includeEnlargerTop,
            @NonNull MagnifyingStyleLayout magnifyingStyle) {
        this.rootView = rootView;
        this.enlargerAdContainer = enlargerAdContainer;
        this.includeEnlargerTop = includeEnlargerTop;
        this.magnifyingStyle = magnifyingStyle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnlargerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnlargerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the result is the layout root itself; attaching, if asked for,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_enlarger_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnlargerMainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.enlarger_ad_container;
            RelativeLayout enlargerAdContainer = rootView.findViewById(id);
            if (enlargerAdContainer == null) {
                break missingId;
            }

            id = R.id.include_enlarger_top;
            // Looked up as a plain View because the nested binding does its own typed lookups and
            // root cast.
            View includeEnlargerTop = rootView.findViewById(id);
            if (includeEnlargerTop == null) {
                break missingId;
            }
            // The nested bind searches only inside the included view and can throw its own
            // missing-view exception, naming enlarger_start or enlarger_start_bg, before
            // magnifying_style is ever checked.
            MagnifyingTopBinding binding = MagnifyingTopBinding.bind(includeEnlargerTop);

            id = R.id.magnifying_style;
            MagnifyingStyleLayout magnifyingStyle = rootView.findViewById(id);
            if (magnifyingStyle == null) {
                break missingId;
            }

            // Stores the nested binding, not the include View; callers reach that view through
            // includeEnlargerTop.getRoot().
            return new EnlargerMainBinding((RelativeLayout) rootView, enlargerAdContainer, binding,
                    magnifyingStyle);
        }
        // id here is one of this layout's three IDs; failures inside the include are reported by
        // the nested bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
