/*
 * Binds the activity_add_money_input layout to typed fields. bind walks fourteen child IDs in a
 * fixed nested order, where each lookup runs only if the one before it found a view. It builds the
 * holder once every view is present, and a gap anywhere throws NullPointerException naming the
 * first ID not found. The root must be a LinearLayout and is stored twice, as rootView and as
 * containerLayout. inflate builds the tree from the layout resource and always ends by calling
 * bind, so each path yields either a fully populated holder or an exception.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.widget.MyToolbar2;

public final class ActivityAddMoneyInputBinding implements ViewBinding {

    /**
     * This is the same object as containerLayout; both are the view handed to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as EditText, so the view found under this ID must be an EditText or a subclass of
     * it. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText addInputContentText;

    @NonNull
    public final LinearLayoutCompat addMoneyInputTotal1Layout;

    @NonNull
    public final EditText addMoneyMoneyText;

    @NonNull
    public final EditText addMoneyPriceUnitEdit;

    /**
     * Declared as a TextView, so any TextView subclass, such as a Button, satisfies the lookup.
     */
    @NonNull
    public final TextView addMoneySaveBtn;

    @NonNull
    public final TextView addMoneyTimeText;

    @NonNull
    public final TextView addMoneyTotal1Text;

    @NonNull
    public final TextView addMoneyTypeDetailText;

    @NonNull
    public final TextView addMoneyTypeMainText;

    @NonNull
    public final EditText addMoneyWeightUnitEdit;

    /**
     * Not looked up by ID. bind casts the root itself, so this field and rootView always refer to
     * the same LinearLayout when built through bind.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView ivAddTab;

    @NonNull
    public final LinearLayoutCompat layoutTypeContent1;

    @NonNull
    public final LinearLayoutCompat layoutTypeContent2;

    @NonNull
    public final MyToolbar2 viewToolbar;

    /**
     * Assigns the sixteen references in parameter order with no checks. bind passes the root
     * twice, but a direct caller can pass different objects for rootView and containerLayout.
     */
    public ActivityAddMoneyInputBinding(@NonNull LinearLayout rootView, @NonNull EditText addInputContentText, @NonNull LinearLayoutCompat addMoneyInputTotal1Layout, @NonNull EditText addMoneyMoneyText, @NonNull EditText addMoneyPriceUnitEdit, @NonNull TextView addMoneySaveBtn, @NonNull TextView addMoneyTimeText, @NonNull TextView addMoneyTotal1Text, @NonNull TextView addMoneyTypeDetailText, @NonNull TextView addMoneyTypeMainText, @NonNull EditText addMoneyWeightUnitEdit, @NonNull LinearLayout containerLayout, @NonNull ImageView ivAddTab, @NonNull LinearLayoutCompat layoutTypeContent1, @NonNull LinearLayoutCompat layoutTypeContent2, @NonNull MyToolbar2 viewToolbar) {
        this.rootView = rootView;
        this.addInputContentText = addInputContentText;
        this.addMoneyInputTotal1Layout = addMoneyInputTotal1Layout;
        this.addMoneyMoneyText = addMoneyMoneyText;
        this.addMoneyPriceUnitEdit = addMoneyPriceUnitEdit;
        this.addMoneySaveBtn = addMoneySaveBtn;
        this.addMoneyTimeText = addMoneyTimeText;
        this.addMoneyTotal1Text = addMoneyTotal1Text;
        this.addMoneyTypeDetailText = addMoneyTypeDetailText;
        this.addMoneyTypeMainText = addMoneyTypeMainText;
        this.addMoneyWeightUnitEdit = addMoneyWeightUnitEdit;
        this.containerLayout = containerLayout;
        this.ivAddTab = ivAddTab;
        this.layoutTypeContent1 = layoutTypeContent1;
        this.layoutTypeContent2 = layoutTypeContent2;
        this.viewToolbar = viewToolbar;
    }

    @NonNull
    public static ActivityAddMoneyInputBinding bind(@NonNull View view) {
        // Each step sets id before calling findViewById, so the throw at the end names the first
        // view that is missing. Example: if every view up to add_money_time_text is found but
        // add_money_total_1_text is not, id is R.id.add_money_total_1_text when control falls out
        // of the nesting.
        int id = R.id.add_input_content_text;
        EditText addInputContentText = view.findViewById(id);
        if (addInputContentText != null) {
            id = R.id.add_money_input_total1_layout;
            LinearLayoutCompat addMoneyInputTotal1Layout = view.findViewById(id);
            if (addMoneyInputTotal1Layout != null) {
                id = R.id.add_money_money_text;
                EditText addMoneyMoneyText = view.findViewById(id);
                if (addMoneyMoneyText != null) {
                    id = R.id.add_money_price_unit_edit;
                    EditText addMoneyPriceUnitEdit = view.findViewById(id);
                    if (addMoneyPriceUnitEdit != null) {
                        id = R.id.add_money_save_btn;
                        TextView addMoneySaveBtn = view.findViewById(id);
                        if (addMoneySaveBtn != null) {
                            id = R.id.add_money_time_text;
                            TextView addMoneyTimeText = view.findViewById(id);
                            if (addMoneyTimeText != null) {
                                id = R.id.add_money_total_1_text;
                                TextView addMoneyTotal1Text = view.findViewById(id);
                                if (addMoneyTotal1Text != null) {
                                    id = R.id.add_money_type_detail_text;
                                    TextView addMoneyTypeDetailText = view.findViewById(id);
                                    if (addMoneyTypeDetailText != null) {
                                        id = R.id.add_money_type_main_text;
                                        TextView addMoneyTypeMainText = view.findViewById(id);
                                        if (addMoneyTypeMainText != null) {
                                            id = R.id.add_money_weight_unit_edit;
                                            EditText addMoneyWeightUnitEdit = view.findViewById(id);
                                            if (addMoneyWeightUnitEdit != null) {
                                                // This cast runs mid-chain, after ten successful
                                                // lookups. A root that is not a LinearLayout throws
                                                // ClassCastException here, before ivAddTab is
                                                // searched. The cast leaves id alone because it can
                                                // never produce null.
                                                LinearLayout containerLayout = (LinearLayout) view;
                                                id = R.id.iv_add_tab;
                                                ImageView ivAddTab = view.findViewById(id);
                                                if (ivAddTab != null) {
                                                    id = R.id.layout_type_content_1;
                                                    LinearLayoutCompat layoutTypeContent1 = view.findViewById(id);
                                                    if (layoutTypeContent1 != null) {
                                                        id = R.id.layout_type_content_2;
                                                        LinearLayoutCompat layoutTypeContent2 = view.findViewById(id);
                                                        if (layoutTypeContent2 != null) {
                                                            id = R.id.view_toolbar;
                                                            MyToolbar2 viewToolbar = view.findViewById(id);
                                                            if (viewToolbar != null) {
                                                                // The root is cast again for the rootView argument.
                                                                // This second cast cannot fail, because the same
                                                                // cast already passed above.
                                                                return new ActivityAddMoneyInputBinding((LinearLayout) view, addInputContentText, addMoneyInputTotal1Layout, addMoneyMoneyText, addMoneyPriceUnitEdit, addMoneySaveBtn, addMoneyTimeText, addMoneyTotal1Text, addMoneyTypeDetailText, addMoneyTypeMainText, addMoneyWeightUnitEdit, containerLayout, ivAddTab, layoutTypeContent1, layoutTypeContent2, viewToolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falling out of any nested if ends here. id holds the ID of the failed lookup, and it is
        // turned into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAddMoneyInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddMoneyInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, so a given parent only shapes the root's layout parameters. Attaching
        // happens below, and only when requested.
        View inflate = layoutInflater.inflate(R.layout.activity_add_money_input, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup. With the one-argument inflate this branch never runs,
            // because attachToParent is false.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root cast at bind time, not the result of a fresh lookup.
        return this.rootView;
    }
}
