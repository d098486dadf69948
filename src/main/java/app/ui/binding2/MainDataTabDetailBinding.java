/*
 * Gives typed access to the views of R.layout.item_main_data_tab_detail, a ConstraintLayout item
 * holding an image, a name text and a CardView. The inflate overloads inflate the layout and call
 * bind. bind takes the root as the container and looks up the three children by id. It throws on
 * the first one missing and otherwise passes them to the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;

public final class MainDataTabDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container is taken from the root in bind, so it is always the same object as rootView, not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * editCard is bound to the id rl_edit, so renaming the field does not affect the lookup. The
   * view under that id must be a CardView.
   */
  @NonNull
  public final CardView editCard;

  public MainDataTabDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView itemImage, @NonNull TextView itemName,
      @NonNull CardView editCard) {
    this.rootView = rootView;
    this.container = container;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.editCard = editCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDataTabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDataTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item itself. A non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_main_data_tab_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDataTabDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_image;
      AppCompatImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The lookup uses rl_edit, and the generic findViewById casts the result to CardView. A
      // different widget type there throws ClassCastException rather than the missing-view error.
      id = R.id.rl_edit;
      CardView editCard = rootView.findViewById(id);
      if (editCard == null) {
        break missingId;
      }

      return new MainDataTabDetailBinding((ConstraintLayout) rootView, container, itemImage,
          itemName, editCard);
    }
    // Reached only through a break. getResourceName turns the stored id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
