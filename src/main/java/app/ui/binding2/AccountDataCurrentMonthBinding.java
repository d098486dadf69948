/*
 * Gives typed access to the views of R.layout.item_account_data_current_month, so a list row can
 * fill in its date, image, name and money texts without looking each view up again. Both inflate
 * overloads end in bind, which finds every child by id, stops at the first one that is absent and
 * throws with that id's resource name. On success bind passes the root and the six children to the
 * constructor. The layout's root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;
import com.evvetec.bratenix.widget.DigitTextView;

public final class AccountDataCurrentMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView itemDateText;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final DigitTextView itemMoneyText;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameText;

  /**
   * Stores the views as given and does no null checks; the NonNull marks only guide tools. bind is
   * the path that guarantees every argument was actually found in the tree.
   */
  public AccountDataCurrentMonthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout container, @NonNull TextView itemDateText, @NonNull AppCompatImageView itemImage,
      @NonNull DigitTextView itemMoneyText, @NonNull TextView itemName, @NonNull TextView itemNameText) {
    this.rootView = rootView;
    this.container = container;
    this.itemDateText = itemDateText;
    this.itemImage = itemImage;
    this.itemMoneyText = itemMoneyText;
    this.itemName = itemName;
    this.itemNameText = itemNameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDataCurrentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDataCurrentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false, so the inflater returns the row itself rather than the parent, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.item_account_data_current_month, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDataCurrentMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was absent.
      // Views are checked in this order and only the first missing one is reported.
      id = R.id.flContainer;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_date_text;
      TextView itemDateText = rootView.findViewById(id);
      if (itemDateText == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_money_text;
      DigitTextView itemMoneyText = rootView.findViewById(id);
      if (itemMoneyText == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView itemNameText = rootView.findViewById(id);
      if (itemNameText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat. Any other root type ends in a
      // ClassCastException here, not in the missing-view error.
      return new AccountDataCurrentMonthBinding((LinearLayoutCompat) rootView, container,
          itemDateText, itemImage, itemMoneyText, itemName, itemNameText);
    }
    // getResourceName turns the int id into its full name in package:id/entry form, so the message
    // shows the layout id and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
