/*
 * Holds typed references to the views of pop_plan_money_edit: the amount input, two TextViews, an
 * ImageView and an inner LinearLayoutCompat, under the root RelativeLayout. inflate builds the
 * view tree and hands its root to bind, which resolves five ids in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.widget.InputMoneyEditText;

/**
 * ViewBinding for {@code pop_plan_money_edit.xml}
 *
 * @see ViewBinding
 */
public final class PlanMoneyEditPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the money_edit id.
   */
  @NonNull
  public final InputMoneyEditText moneyEdit;

  /**
   * Field names differ from ids: this one comes from pop_confirm_text, dismissIcon from
   * pop_dismiss, popLayout from pop_layout and titleText from pop_title.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView dismissIcon;

  @NonNull
  public final LinearLayoutCompat popLayout;

  @NonNull
  public final TextView titleText;

  public PlanMoneyEditPopBinding(@NonNull RelativeLayout rootView,
      @NonNull InputMoneyEditText moneyEdit, @NonNull TextView confirmText,
      @NonNull ImageView dismissIcon, @NonNull LinearLayoutCompat popLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moneyEdit = moneyEdit;
    this.confirmText = confirmText;
    this.dismissIcon = dismissIcon;
    this.popLayout = popLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanMoneyEditPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanMoneyEditPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies LayoutParams; attachment is done
    // explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_plan_money_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanMoneyEditPopBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first one checked,
    // money_edit before pop_confirm_text and so on, is reported.
    missingId: {
      id = R.id.money_edit;
      InputMoneyEditText moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.pop_confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.pop_dismiss;
      ImageView dismissIcon = rootView.findViewById(id);
      if (dismissIcon == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayoutCompat popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown.
      return new PlanMoneyEditPopBinding((RelativeLayout) rootView, moneyEdit, confirmText,
          dismissIcon, popLayout, titleText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
