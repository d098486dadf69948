/*
 * Gives typed access to the views of R.layout.layout_bottom_account_info, whose root is a
 * RelativeLayout. The layout holds three DigitTextView amounts, each with a plain TextView title,
 * plus one ImageView. The inflate overloads inflate the layout and pass it to bind. bind finds the
 * seven children in a fixed order, throws on the first absent one with its resource name, and
 * otherwise builds the binding through the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.widget.DigitTextView;

public final class BottomAccountInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DigitTextView accountMoneyText;

  @NonNull
  public final TextView countMoneyTextTitle;

  @NonNull
  public final DigitTextView currentMonthLeaveText;

  @NonNull
  public final TextView currentMonthLeaveTextTitle;

  @NonNull
  public final DigitTextView currentMonthPlanText;

  @NonNull
  public final TextView currentMonthPlanTextTitle;

  @NonNull
  public final ImageView editPlanText;

  /**
   * Arguments come in the same order as the fields. bind passes them positionally, so several
   * neighbouring parameters share a type (DigitTextView, then TextView), and a swapped pair would
   * still compile.
   */
  public BottomAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull DigitTextView accountMoneyText, @NonNull TextView countMoneyTextTitle,
      @NonNull DigitTextView currentMonthLeaveText, @NonNull TextView currentMonthLeaveTextTitle,
      @NonNull DigitTextView currentMonthPlanText, @NonNull TextView currentMonthPlanTextTitle,
      @NonNull ImageView editPlanText) {
    this.rootView = rootView;
    this.accountMoneyText = accountMoneyText;
    this.countMoneyTextTitle = countMoneyTextTitle;
    this.currentMonthLeaveText = currentMonthLeaveText;
    this.currentMonthLeaveTextTitle = currentMonthLeaveTextTitle;
    this.currentMonthPlanText = currentMonthPlanText;
    this.currentMonthPlanTextTitle = currentMonthPlanTextTitle;
    this.editPlanText = editPlanText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated RelativeLayout itself. parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_bottom_account_info, parent, false);
    // addView runs only on request and needs a non-null parent. Without it the caller gets a
    // detached view to add later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAccountInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order. Assigning id first means a break leaves it naming the absent
      // view; if several are absent, only the first is reported.
      id = R.id.account_money_text;
      DigitTextView accountMoneyText = rootView.findViewById(id);
      if (accountMoneyText == null) {
        break missingId;
      }

      id = R.id.count_money_text_title;
      TextView countMoneyTextTitle = rootView.findViewById(id);
      if (countMoneyTextTitle == null) {
        break missingId;
      }

      id = R.id.current_month_leave_text;
      DigitTextView currentMonthLeaveText = rootView.findViewById(id);
      if (currentMonthLeaveText == null) {
        break missingId;
      }

      id = R.id.current_month_leave_text_title;
      TextView currentMonthLeaveTextTitle = rootView.findViewById(id);
      if (currentMonthLeaveTextTitle == null) {
        break missingId;
      }

      id = R.id.current_month_plan_text;
      DigitTextView currentMonthPlanText = rootView.findViewById(id);
      if (currentMonthPlanText == null) {
        break missingId;
      }

      id = R.id.current_month_plan_text_title;
      TextView currentMonthPlanTextTitle = rootView.findViewById(id);
      if (currentMonthPlanTextTitle == null) {
        break missingId;
      }

      id = R.id.edit_plan_text;
      // editPlanText is an ImageView despite its name. The generic findViewById casts to the
      // declared type, so a layout that used a different widget class would fail with
      // ClassCastException here.
      ImageView editPlanText = rootView.findViewById(id);
      if (editPlanText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose root is another type throws
      // ClassCastException here, not the missing-view error.
      return new BottomAccountInfoBinding((RelativeLayout) rootView, accountMoneyText,
          countMoneyTextTitle, currentMonthLeaveText, currentMonthLeaveTextTitle,
          currentMonthPlanText, currentMonthPlanTextTitle, editPlanText);
    }
    // Only reached through a break. id holds the missing view's id, and getResourceName turns it
    // into the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
