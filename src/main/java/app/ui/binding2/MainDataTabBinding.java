/*
 * Gives typed access to the views of R.layout.item_main_data_tab, a LinearLayout row with an
 * image, a name text and a flag image. The inflate overloads inflate the layout and pass it to
 * bind. bind uses the root itself as the container, then finds the three children by id. It throws
 * on the first child that is absent and otherwise builds the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;

public final class MainDataTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container is the root view itself, cast in bind, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemTabFlagImage;

  public MainDataTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatImageView itemImage, @NonNull TextView itemName, @NonNull ImageView itemTabFlagImage) {
    this.rootView = rootView;
    this.container = container;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemTabFlagImage = itemTabFlagImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDataTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDataTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the row itself because attachToRoot is false. parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_main_data_tab, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDataTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked. id is not yet set, and it is read only
      // after a break.
      LinearLayout container = (LinearLayout) rootView;

      // id is set before each search, so a break leaves it holding the missing child's id. Only
      // the first absent child is reported.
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

      id = R.id.item_tab_flag_image;
      ImageView itemTabFlagImage = rootView.findViewById(id);
      if (itemTabFlagImage == null) {
        break missingId;
      }

      return new MainDataTabBinding((LinearLayout) rootView, container, itemImage, itemName,
          itemTabFlagImage);
    }
    // Only reached by a break. The stored id becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
