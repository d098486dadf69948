/*
 * Binds the activity_main layout, a LinearLayout root with a MainTabLayout and a MyViewPager.
 * inflate creates the root unattached and optionally adds it to a parent. bind finds tab_layout
 * then view_pager, throwing a NullPointerException that names the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.lib.R;

import com.alvaza.cmmagnify.view.MainTabLayout;
import com.alvaza.cmmagnify.view.MyViewPager;

public final class MainBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MainTabLayout tabLayout;

    @NonNull
    public final MyViewPager viewPager;

    /**
     * Arguments are stored as given with no checks here, so direct callers must pass non-null
     * views.
     */
    public MainBinding(@NonNull LinearLayout linearLayout, @NonNull MainTabLayout mainTabLayout, @NonNull MyViewPager myViewPager) {
        this.root = linearLayout;
        this.tabLayout = mainTabLayout;
        this.viewPager = myViewPager;
    }

    @NonNull
    public static MainBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. With tab_layout present and view_pager absent, the
        // message names view_pager.
        int id = R.id.tab_layout;
        MainTabLayout mainTabLayout = view.findViewById(R.id.tab_layout);
        if (mainTabLayout != null) {
            id = R.id.view_pager;
            MyViewPager myViewPager = view.findViewById(R.id.view_pager);
            if (myViewPager != null) {
                // The root is cast to LinearLayout; a different root type throws
                // ClassCastException instead of the missing-view error.
                return new MainBinding((LinearLayout) view, mainTabLayout, myViewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources().getResourceName(id)));
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind sees the layout root. When attachToParent is true, viewGroup must be
        // non-null.
        View root = layoutInflater.inflate(com.alvaza.cmmagnify.R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root LinearLayout stored at construction.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
