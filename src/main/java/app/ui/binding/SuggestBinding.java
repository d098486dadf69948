/*
 * Binds the activity_suggest layout: a LinearLayout root with a submit Button and two EditText
 * fields, edt_connect and edt_describe. bind checks the submit button first, then the two fields,
 * and throws a NullPointerException naming the first id not found. inflate creates the root
 * unattached and may add it to a parent before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.cmmagnify.R;

public final class SuggestBinding implements ViewBinding {

    @NonNull
    public final EditText connectEdit;

    @NonNull
    public final EditText describeEdit;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button submitButton;

    /**
     * connectEdit and describeEdit share the EditText type, so swapping them in a direct call
     * still compiles. bind passes edt_connect before edt_describe.
     */
    public SuggestBinding(@NonNull LinearLayout root, @NonNull Button submitButton, @NonNull EditText connectEdit, @NonNull EditText describeEdit) {
        this.root = root;
        this.submitButton = submitButton;
        this.connectEdit = connectEdit;
        this.describeEdit = describeEdit;
    }

    @NonNull
    public static SuggestBinding bind(@NonNull View view) {
        // id follows each lookup. With btn_submit and edt_connect present but edt_describe absent,
        // the message names edt_describe.
        int id = R.id.btn_submit;
        Button submitButton = view.findViewById(R.id.btn_submit);
        if (submitButton != null) {
            id = R.id.edt_connect;
            EditText connectEdit = view.findViewById(R.id.edt_connect);
            if (connectEdit != null) {
                id = R.id.edt_describe;
                EditText describeEdit = view.findViewById(R.id.edt_describe);
                if (describeEdit != null) {
                    // Casting the root to LinearLayout throws ClassCastException if the layout
                    // root is another type.
                    return new SuggestBinding((LinearLayout) view, submitButton, connectEdit, describeEdit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attach step.
     */
    @NonNull
    public static SuggestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SuggestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind sees the layout root. When attachToParent is true, viewGroup must be
        // non-null.
        View root = layoutInflater.inflate(R.layout.activity_suggest, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
