/*
 * Binds R.layout.fragment_bratenix_main, a ConstraintLayout screen, to twenty typed child fields.
 * These include budget, remaining, monthly and yesterday spending amounts with their hint texts,
 * four Space views, a RecyclerView, a ViewPager2, a status bar view and title and date texts. The
 * inflate overloads inflate the layout and call bind, which runs the lookups in alphabetical field
 * order. bind throws on the first id it cannot find, naming that id, and otherwise passes all
 * twenty views and the root to the constructor in that same order.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvetec.bratenix.R;
import com.model.base.view.StatusBarView;

/**
 * Typed references to the views of R.layout.fragment_bratenix_main. Every field is non-null
 * once built through bind(), so callers can use them without null checks.
 */
public final class BrateNixMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView budgetOfThisMonth;

  @NonNull
  public final TextView budgetOfThisMonthHint;

  @NonNull
  public final TextView carouselHint;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final TextView currentYear;

  @NonNull
  public final TextView lookAtTheBill;

  /**
   * The field recycleView comes from the id recycle_view. Renaming the field does not change which
   * view is found; only the id in bind does.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final TextView remainingAmountHint;

  /**
   * The Space views are looked up like any other child, so removing one from the layout makes bind
   * throw even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceBudgetOfThisMonth;

  @NonNull
  public final Space spaceRemainingAmount;

  @NonNull
  public final Space spaceSpendingDuringMonth;

  @NonNull
  public final Space spaceSpendingYesterday;

  @NonNull
  public final TextView spendingDuringMonth;

  @NonNull
  public final TextView spendingDuringMonthHint;

  @NonNull
  public final TextView spendingYesterday;

  @NonNull
  public final TextView spendingYesterdayHint;

  /**
   * StatusBarView is a custom type. findViewById casts to the declared type, so the layout must
   * use this class or a subclass under status_bar, or bind fails with ClassCastException.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView title;

  /**
   * The field viewPager is bound to the id view_pager2, so its name and its id differ. The id is
   * what has to exist in the layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The twenty-one parameters follow alphabetical field order and must match the positional call
   * in bind. Most are TextView, so swapping two of them compiles and silently shows data in the
   * wrong view.
   */
  public BrateNixMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView budgetOfThisMonth, @NonNull TextView budgetOfThisMonthHint,
      @NonNull TextView carouselHint, @NonNull TextView currentMonth, @NonNull TextView currentYear,
      @NonNull TextView lookAtTheBill, @NonNull RecyclerView recycleView, @NonNull TextView remainingAmount,
      @NonNull TextView remainingAmountHint, @NonNull Space spaceBudgetOfThisMonth,
      @NonNull Space spaceRemainingAmount, @NonNull Space spaceSpendingDuringMonth,
      @NonNull Space spaceSpendingYesterday, @NonNull TextView spendingDuringMonth,
      @NonNull TextView spendingDuringMonthHint, @NonNull TextView spendingYesterday,
      @NonNull TextView spendingYesterdayHint, @NonNull StatusBarView statusBar, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.budgetOfThisMonth = budgetOfThisMonth;
    this.budgetOfThisMonthHint = budgetOfThisMonthHint;
    this.carouselHint = carouselHint;
    this.currentMonth = currentMonth;
    this.currentYear = currentYear;
    this.lookAtTheBill = lookAtTheBill;
    this.recycleView = recycleView;
    this.remainingAmount = remainingAmount;
    this.remainingAmountHint = remainingAmountHint;
    this.spaceBudgetOfThisMonth = spaceBudgetOfThisMonth;
    this.spaceRemainingAmount = spaceRemainingAmount;
    this.spaceSpendingDuringMonth = spaceSpendingDuringMonth;
    this.spaceSpendingYesterday = spaceSpendingYesterday;
    this.spendingDuringMonth = spendingDuringMonth;
    this.spendingDuringMonthHint = spendingDuringMonthHint;
    this.spendingYesterday = spendingYesterday;
    this.spendingYesterdayHint = spendingYesterdayHint;
    this.statusBar = statusBar;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrateNixMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrateNixMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ConstraintLayout itself. A non-null
    // parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_bratenix_main, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly. With false,
    // the caller adds the view later, as a fragment does when it returns it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrateNixMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming that view. The first
      // absent view in this alphabetical order is the one reported.
      id = R.id.budget_of_this_month;
      TextView budgetOfThisMonth = rootView.findViewById(id);
      if (budgetOfThisMonth == null) {
        break missingId;
      }

      id = R.id.budget_of_this_month_hint;
      TextView budgetOfThisMonthHint = rootView.findViewById(id);
      if (budgetOfThisMonthHint == null) {
        break missingId;
      }

      id = R.id.carousel_hint;
      TextView carouselHint = rootView.findViewById(id);
      if (carouselHint == null) {
        break missingId;
      }

      id = R.id.current_month;
      TextView currentMonth = rootView.findViewById(id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.current_year;
      TextView currentYear = rootView.findViewById(id);
      if (currentYear == null) {
        break missingId;
      }

      id = R.id.look_at_the_bill;
      TextView lookAtTheBill = rootView.findViewById(id);
      if (lookAtTheBill == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.remaining_amount;
      TextView remainingAmount = rootView.findViewById(id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.remaining_amount_hint;
      TextView remainingAmountHint = rootView.findViewById(id);
      if (remainingAmountHint == null) {
        break missingId;
      }

      id = R.id.space_budget_of_this_month;
      Space spaceBudgetOfThisMonth = rootView.findViewById(id);
      if (spaceBudgetOfThisMonth == null) {
        break missingId;
      }

      id = R.id.space_remaining_amount;
      Space spaceRemainingAmount = rootView.findViewById(id);
      if (spaceRemainingAmount == null) {
        break missingId;
      }

      id = R.id.space_spending_during_month;
      Space spaceSpendingDuringMonth = rootView.findViewById(id);
      if (spaceSpendingDuringMonth == null) {
        break missingId;
      }

      id = R.id.space_spending_yesterday;
      Space spaceSpendingYesterday = rootView.findViewById(id);
      if (spaceSpendingYesterday == null) {
        break missingId;
      }

      id = R.id.spending_during_month;
      TextView spendingDuringMonth = rootView.findViewById(id);
      if (spendingDuringMonth == null) {
        break missingId;
      }

      id = R.id.spending_during_month_hint;
      TextView spendingDuringMonthHint = rootView.findViewById(id);
      if (spendingDuringMonthHint == null) {
        break missingId;
      }

      id = R.id.spending_yesterday;
      TextView spendingYesterday = rootView.findViewById(id);
      if (spendingYesterday == null) {
        break missingId;
      }

      id = R.id.spending_yesterday_hint;
      TextView spendingYesterdayHint = rootView.findViewById(id);
      if (spendingYesterdayHint == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The lookup uses view_pager2, not a name derived from the field. Renaming the field
      // therefore leaves this line unchanged.
      id = R.id.view_pager2;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. If the layout root changes type, this line throws
      // ClassCastException instead of the missing-view error.
      return new BrateNixMainBinding((ConstraintLayout) rootView, budgetOfThisMonth,
          budgetOfThisMonthHint, carouselHint, currentMonth, currentYear, lookAtTheBill,
          recycleView, remainingAmount, remainingAmountHint, spaceBudgetOfThisMonth,
          spaceRemainingAmount, spaceSpendingDuringMonth, spaceSpendingYesterday, spendingDuringMonth,
          spendingDuringMonthHint, spendingYesterday, spendingYesterdayHint, statusBar, title,
          viewPager);
    }
    // Only reached after a break. getResourceName maps the stored id to its package:id/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
