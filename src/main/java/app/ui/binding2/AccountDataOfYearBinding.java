/*
 * Gives typed access to the views of R.layout.item_account_data_of_year: a container, a date text,
 * a money text and a name text under a LinearLayoutCompat root. The inflate overloads inflate the
 * layout and hand it to bind. bind finds each child by id, throws at the first one that is absent,
 * and otherwise builds the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;

public final class AccountDataOfYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView itemDateText;

  @NonNull
  public final TextView itemMoneyText;

  @NonNull
  public final TextView itemName;

  /**
   * Keeps the views as passed without checking them. Only bind confirms that each one exists.
   */
  public AccountDataOfYearBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout container,
      @NonNull TextView itemDateText, @NonNull TextView itemMoneyText, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.container = container;
    this.itemDateText = itemDateText;
    this.itemMoneyText = itemMoneyText;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDataOfYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDataOfYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated row and only uses parent for
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_account_data_of_year, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDataOfYearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The container is found by its layout id flContainer, not taken from the root. A layout
      // that drops that id fails here first.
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

      id = R.id.item_money_text;
      TextView itemMoneyText = rootView.findViewById(id);
      if (itemMoneyText == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with a different root type throws
      // ClassCastException at this point.
      return new AccountDataOfYearBinding((LinearLayoutCompat) rootView, container, itemDateText,
          itemMoneyText, itemName);
    }
    // Reached only by a break, with id still holding the missing view's id. getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
