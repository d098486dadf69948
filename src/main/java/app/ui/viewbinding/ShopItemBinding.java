/*
 * Binds the item_shop layout, whose SquareLayout root holds an ImageView and a TextView. bind
 * looks up item_shop_img and item_shop_in_use and reuses the root for itemShopRoot, so rootView
 * and itemShopRoot are the same object.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;
import com.evvetec.enlarger.view.SquareLayout;

public final class ShopItemBinding implements ViewBinding {
    @NonNull
    public final SquareLayout rootView;
    @NonNull
    public final ImageView itemShopImg;
    @NonNull
    public final TextView itemShopInUse;
    /**
     * Same object as rootView; no lookup backs it, so it cannot be reported missing.
     */
    @NonNull
    public final SquareLayout itemShopRoot;

    public ShopItemBinding(@NonNull SquareLayout rootView, @NonNull ImageView itemShopImg,
            @NonNull TextView itemShopInUse, @NonNull SquareLayout itemShopRoot) {
        this.rootView = rootView;
        this.itemShopImg = itemShopImg;
        this.itemShopInUse = itemShopInUse;
        this.itemShopRoot = itemShopRoot;
    }

    @Override
    @NonNull
    public SquareLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent lets the inflater give the root LayoutParams from that container even
        // when it is not attached.
        View root = inflater.inflate(R.layout.item_shop, parent, false);
        // With true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup so a break leaves the failing ID for the message.
        missingId: {
            id = R.id.item_shop_img;
            ImageView itemShopImg = rootView.findViewById(id);
            if (itemShopImg == null) {
                break missingId;
            }

            id = R.id.item_shop_in_use;
            TextView itemShopInUse = rootView.findViewById(id);
            if (itemShopInUse == null) {
                break missingId;
            }

            // A root that is not a SquareLayout throws ClassCastException here, after both child
            // lookups have passed.
            SquareLayout itemShopRoot = (SquareLayout) rootView;

            return new ShopItemBinding((SquareLayout) rootView, itemShopImg, itemShopInUse,
                    itemShopRoot);
        }
        // A missing item_shop_in_use gives a name ending in id/item_shop_in_use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
