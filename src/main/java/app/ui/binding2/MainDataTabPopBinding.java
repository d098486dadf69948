/*
 * Gives typed access to the views of R.layout.item_main_data_tab_pop, a LinearLayout with one
 * image and one name text. The inflate overloads inflate the layout and hand it to bind. bind
 * reuses the root as the container, finds both children by id, and throws naming the first one
 * absent. Otherwise it returns the binding.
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
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;

public final class MainDataTabPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container is the root itself, cast in bind, so it and rootView always point to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextView itemName;

  public MainDataTabPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatImageView itemImage, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.container = container;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDataTabPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDataTabPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the inflated item because attachToRoot is false. parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_main_data_tab_pop, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDataTabPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // A root of another type fails with ClassCastException here, before either child lookup
      // runs.
      LinearLayout container = (LinearLayout) rootView;

      // id is set before each search, so after a break it names the child that was absent.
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

      return new MainDataTabPopBinding((LinearLayout) rootView, container, itemImage, itemName);
    }
    // Only reached by a break. The stored id is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
