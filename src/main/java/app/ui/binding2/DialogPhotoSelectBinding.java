/*
 * Binds the dialog_photo_select layout, whose root is a CardView. bind resolves an ImageView,
 * three TextViews and two plain Views by ID, in that order. It builds the holder only when all six
 * exist; the first one missing aborts with a NullPointerException naming its resource. inflate
 * creates the tree from the layout and then always calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evvetec.bratenix.R;

public final class DialogPhotoSelectBinding implements ViewBinding {

    /**
     * This is the view passed to bind. Any root class other than CardView fails the cast in bind
     * with ClassCastException.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvSelectPhoto;

    @NonNull
    public final TextView tvTakePhoto;

    /**
     * Typed only as View, so no cast can fail for this field or for viewLine2.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    public DialogPhotoSelectBinding(@NonNull CardView rootView, @NonNull ImageView ivClose, @NonNull TextView tvHead, @NonNull TextView tvSelectPhoto, @NonNull TextView tvTakePhoto, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvHead = tvHead;
        this.tvSelectPhoto = tvSelectPhoto;
        this.tvTakePhoto = tvTakePhoto;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @NonNull
    public static DialogPhotoSelectBinding bind(@NonNull View view) {
        // The six lookups run in this order, and id always holds the one in progress. For example,
        // if tv_take_photo is absent, the first three succeed and the message names
        // R.id.tv_take_photo.
        int id = R.id.iv_close;
        ImageView ivClose = view.findViewById(id);
        if (ivClose != null) {
            id = R.id.tv_head;
            TextView tvHead = view.findViewById(id);
            if (tvHead != null) {
                id = R.id.tv_select_photo;
                TextView tvSelectPhoto = view.findViewById(id);
                if (tvSelectPhoto != null) {
                    id = R.id.tv_take_photo;
                    TextView tvTakePhoto = view.findViewById(id);
                    if (tvTakePhoto != null) {
                        // This lookup and the next ask only for a View, so only the ID has to exist. A
                        // missing one still throws below.
                        id = R.id.view_line1;
                        View viewLine1 = view.findViewById(id);
                        if (viewLine1 != null) {
                            id = R.id.view_line2;
                            View viewLine2 = view.findViewById(id);
                            if (viewLine2 != null) {
                                // Reached only after all six lookups succeed. The root cast to
                                // CardView is the last step that can fail.
                                return new DialogPhotoSelectBinding((CardView) view, ivClose, tvHead, tvSelectPhoto, tvTakePhoto, viewLine1, viewLine2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, so a given viewGroup only provides layout parameters. If
        // attachToParent is true and viewGroup is null, the call throws at addView.
        View inflate = layoutInflater.inflate(R.layout.dialog_photo_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
