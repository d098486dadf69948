/*
 * Binds the activity_account_of_year_list layout. inflate creates the view tree, and bind resolves
 * three children by ID in order before it builds the holder. The root must be a ConstraintLayout.
 * A missing child stops construction with a NullPointerException that names that child's resource
 * ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;
import com.model.base.view.MyToolbar;

public final class ActivityAccountOfYearListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat accountTitleLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyToolbar viewToolbar;

    public ActivityAccountOfYearListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat accountTitleLayout, @NonNull RecyclerView recyclerView, @NonNull MyToolbar viewToolbar) {
        this.rootView = rootView;
        this.accountTitleLayout = accountTitleLayout;
        this.recyclerView = recyclerView;
        this.viewToolbar = viewToolbar;
    }

    @NonNull
    public static ActivityAccountOfYearListBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and id tracks the current one. For example, if recyclerView
        // is missing, the throw reports R.id.recyclerView even though account_title_layout was
        // already found.
        int id = R.id.account_title_layout;
        LinearLayoutCompat accountTitleLayout = view.findViewById(id);
        if (accountTitleLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.view_toolbar;
                MyToolbar viewToolbar = view.findViewById(id);
                if (viewToolbar != null) {
                    // The root cast succeeds only for a ConstraintLayout. Any other root class
                    // throws ClassCastException, and it does so only after all three children were
                    // found.
                    return new ActivityAccountOfYearListBinding((ConstraintLayout) view, accountTitleLayout, recyclerView, viewToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAccountOfYearListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAccountOfYearListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so layout parameters come from viewGroup when one is given.
        // If attachToParent is true and viewGroup is null, the call fails at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_account_of_year_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
