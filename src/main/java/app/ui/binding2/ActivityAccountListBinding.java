/*
 * Holds typed references to the views of the activity_account_list layout, so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves nine child views by ID in a fixed order and builds the object only when every one
 * is found. The root must be a LinearLayout, and getRoot returns that same instance. Every field
 * is final, so a holder reflects the view tree as it was at bind time.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.widget.BottomInfoLayout;
import com.evvetec.bratenix.widget.MyToolbarTitle;

/**
 * All state is the final fields set once by the constructor; the holder does no lookups after bind
 * returns.
 */
public final class ActivityAccountListBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to LinearLayout. A root of another class makes that
     * cast throw ClassCastException instead of the NullPointerException used for missing children.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat accountListTypeLayout;

    @NonNull
    public final LinearLayoutCompat accountTitleLayout;

    @NonNull
    public final BottomInfoLayout bottomLayout;

    @NonNull
    public final LinearLayoutCompat emptyLayout;

    @NonNull
    public final ImageView imageFlag;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView typeImage;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final MyToolbarTitle viewToolbar;

    public ActivityAccountListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat accountListTypeLayout, @NonNull LinearLayoutCompat accountTitleLayout, @NonNull BottomInfoLayout bottomLayout, @NonNull LinearLayoutCompat emptyLayout, @NonNull ImageView imageFlag, @NonNull RecyclerView recyclerView, @NonNull ImageView typeImage, @NonNull TextView typeText, @NonNull MyToolbarTitle viewToolbar) {
        this.rootView = rootView;
        this.accountListTypeLayout = accountListTypeLayout;
        this.accountTitleLayout = accountTitleLayout;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.imageFlag = imageFlag;
        this.recyclerView = recyclerView;
        this.typeImage = typeImage;
        this.typeText = typeText;
        this.viewToolbar = viewToolbar;
    }

    @NonNull
    public static ActivityAccountListBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // throw below names exactly that ID. Example: if the first two views are found and
        // bottom_layout is absent, control leaves the nesting with id set to R.id.bottom_layout.
        int id = R.id.account_list_type_layout;
        // findViewById searches the root and its descendants, and its generic result is cast to
        // the declared type on assignment. A view with this ID but of another class therefore
        // throws ClassCastException here.
        LinearLayoutCompat accountListTypeLayout = view.findViewById(id);
        if (accountListTypeLayout != null) {
            id = R.id.account_title_layout;
            LinearLayoutCompat accountTitleLayout = view.findViewById(id);
            if (accountTitleLayout != null) {
                id = R.id.bottom_layout;
                BottomInfoLayout bottomLayout = view.findViewById(id);
                if (bottomLayout != null) {
                    id = R.id.empty_layout;
                    LinearLayoutCompat emptyLayout = view.findViewById(id);
                    if (emptyLayout != null) {
                        id = R.id.image_flag;
                        ImageView imageFlag = view.findViewById(id);
                        if (imageFlag != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = view.findViewById(id);
                            if (recyclerView != null) {
                                id = R.id.type_image;
                                ImageView typeImage = view.findViewById(id);
                                if (typeImage != null) {
                                    id = R.id.type_text;
                                    TextView typeText = view.findViewById(id);
                                    if (typeText != null) {
                                        id = R.id.view_toolbar;
                                        MyToolbarTitle viewToolbar = view.findViewById(id);
                                        if (viewToolbar != null) {
                                            // Reached only when all nine lookups have succeeded.
                                            return new ActivityAccountListBinding((LinearLayout) view, accountListTypeLayout, accountTitleLayout, bottomLayout, emptyLayout, imageFlag, recyclerView, typeImage, typeText, viewToolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // layout ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false for attachment and adds the view by hand below. A non-null parent
        // still supplies layout parameters for the root. If attachToParent is true, viewGroup must
        // be non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_account_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The view is bound whether or not it was attached, and bind sees the same subtree in both
        // cases.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
