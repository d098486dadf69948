/*
 * Wraps the fragment_classify_details_list layout, whose root view is itself the RecyclerView.
 * bind therefore needs no ID lookups and stores the same object in both fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;

public final class FragmentClassifyDetailsListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentClassifyDetailsListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentClassifyDetailsListBinding bind(@NonNull View view) {
        // The only null check is on the view itself. A non-null view of another class throws
        // ClassCastException at the cast instead.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            // Passes the one RecyclerView twice, so rootView and recyclerView are the same
            // instance after bind.
            return new FragmentClassifyDetailsListBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentClassifyDetailsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentClassifyDetailsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching. addView below attaches it only when asked, and in that case
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_classify_details_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
