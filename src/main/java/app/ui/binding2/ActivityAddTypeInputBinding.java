/*
 * Binds the activity_add_type_input layout. bind checks six child IDs and then the toolbar in a
 * fixed order, and it stops at the first one absent with a NullPointerException naming it. It
 * builds the holder only when all seven are found. The LinearLayout root is stored both as
 * rootView and as containerLayout. Both inflate overloads end in bind, so callers get either a
 * full holder or an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;
import com.model.base.view.MyToolbar;

public final class ActivityAddTypeInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addTypeBtn;

    @NonNull
    public final ImageView addTypeImage;

    /**
     * Must resolve to an EditText. A view of another class under this ID makes bind throw
     * ClassCastException, not NullPointerException.
     */
    @NonNull
    public final EditText addTypeOrderEdit;

    @NonNull
    public final TextView addTypeText;

    @NonNull
    public final EditText addTypeTypeNameText;

    @NonNull
    public final TextView delTypeBtn;

    /**
     * Not found by ID but taken from the root, so after bind it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final MyToolbar viewToolbar;

    public ActivityAddTypeInputBinding(@NonNull LinearLayout rootView, @NonNull TextView addTypeBtn, @NonNull ImageView addTypeImage, @NonNull EditText addTypeOrderEdit, @NonNull TextView addTypeText, @NonNull EditText addTypeTypeNameText, @NonNull TextView delTypeBtn, @NonNull LinearLayout containerLayout, @NonNull MyToolbar viewToolbar) {
        this.rootView = rootView;
        this.addTypeBtn = addTypeBtn;
        this.addTypeImage = addTypeImage;
        this.addTypeOrderEdit = addTypeOrderEdit;
        this.addTypeText = addTypeText;
        this.addTypeTypeNameText = addTypeTypeNameText;
        this.delTypeBtn = delTypeBtn;
        this.containerLayout = containerLayout;
        this.viewToolbar = viewToolbar;
    }

    @NonNull
    public static ActivityAddTypeInputBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. For instance, if only del_type_btn is missing, the
        // five earlier lookups pass and the throw names R.id.del_type_btn.
        int id = R.id.add_type_btn;
        TextView addTypeBtn = view.findViewById(id);
        if (addTypeBtn != null) {
            id = R.id.add_type_image;
            ImageView addTypeImage = view.findViewById(id);
            if (addTypeImage != null) {
                id = R.id.add_type_order_edit;
                EditText addTypeOrderEdit = view.findViewById(id);
                if (addTypeOrderEdit != null) {
                    id = R.id.add_type_text;
                    TextView addTypeText = view.findViewById(id);
                    if (addTypeText != null) {
                        id = R.id.add_type_type_name_text;
                        EditText addTypeTypeNameText = view.findViewById(id);
                        if (addTypeTypeNameText != null) {
                            id = R.id.del_type_btn;
                            TextView delTypeBtn = view.findViewById(id);
                            if (delTypeBtn != null) {
                                // The root cast runs only after six children are found. It leaves
                                // id unchanged because it can fail only with ClassCastException.
                                LinearLayout containerLayout = (LinearLayout) view;
                                id = R.id.view_toolbar;
                                MyToolbar viewToolbar = view.findViewById(id);
                                if (viewToolbar != null) {
                                    return new ActivityAddTypeInputBinding((LinearLayout) view, addTypeBtn, addTypeImage, addTypeOrderEdit, addTypeText, addTypeTypeNameText, delTypeBtn, containerLayout, viewToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the shared exit for every failed lookup, and the message uses the resource name
        // of the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAddTypeInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddTypeInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching. A non-null viewGroup still supplies layout parameters, and
        // addView below handles attachment when asked.
        View inflate = layoutInflater.inflate(R.layout.activity_add_type_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
