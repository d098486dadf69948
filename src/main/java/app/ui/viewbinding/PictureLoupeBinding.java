/*
 * Binds the layout_picture_loupe layout, a ConstraintLayout root with thirteen required children:
 * image views, a LinearLayout, two SeekBars, two TextViews, a RelativeLayout, a StatusBarView and
 * a plain View. The inflate overloads produce a detached or parent-attached tree and call bind,
 * which fetches the children by ID in declaration order and builds the binding only once all
 * thirteen are found. The public final fields refer to the inflated views themselves, so changes
 * made through them, such as seek bar progress or label text, act on that tree.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;
import com.model.base.view.StatusBarView;

public final class PictureLoupeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView gallert;
    @NonNull
    public final LinearLayout loupeBackArea;
    @NonNull
    public final ImageView loupeBackArrow;
    @NonNull
    public final ImageView loupeEnlarge;
    /**
     * Plain View, so the lookup under loupe_header_bg involves no narrowing cast.
     */
    @NonNull
    public final View loupeHeaderBg;
    @NonNull
    public final ImageView loupeNarrow;
    @NonNull
    public final ImageView loupeShop;
    @NonNull
    public final StatusBarView loupeStatus;
    @NonNull
    public final RelativeLayout roupeRl;
    @NonNull
    public final SeekBar roupeSk1;
    @NonNull
    public final SeekBar roupeSk2;
    @NonNull
    public final TextView roupeTv1;
    @NonNull
    public final TextView roupeTv2;

    /**
     * Stores each view as given with no checks; bind only calls this once every lookup returned
     * non-null.
     */
    public PictureLoupeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gallert,
            @NonNull LinearLayout loupeBackArea, @NonNull ImageView loupeBackArrow,
            @NonNull ImageView loupeEnlarge, @NonNull View loupeHeaderBg, @NonNull ImageView loupeNarrow,
            @NonNull ImageView loupeShop, @NonNull StatusBarView loupeStatus, @NonNull RelativeLayout roupeRl,
            @NonNull SeekBar roupeSk1, @NonNull SeekBar roupeSk2, @NonNull TextView roupeTv1,
            @NonNull TextView roupeTv2) {
        this.rootView = rootView;
        this.gallert = gallert;
        this.loupeBackArea = loupeBackArea;
        this.loupeBackArrow = loupeBackArrow;
        this.loupeEnlarge = loupeEnlarge;
        this.loupeHeaderBg = loupeHeaderBg;
        this.loupeNarrow = loupeNarrow;
        this.loupeShop = loupeShop;
        this.loupeStatus = loupeStatus;
        this.roupeRl = roupeRl;
        this.roupeSk1 = roupeSk1;
        this.roupeSk2 = roupeSk2;
        this.roupeTv1 = roupeTv1;
        this.roupeTv2 = roupeTv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureLoupeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureLoupeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind then casts.
        View root = inflater.inflate(R.layout.layout_picture_loupe, parent, false);
        // Attaching needs a non-null parent; a null one with true throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureLoupeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id holds each ID just before its lookup, so the code after the block knows which one
        // failed.
        missingId: {
            // gallert is checked first, so binding a root that lacks all of these IDs reports
            // gallert.
            id = R.id.gallert;
            ImageView gallert = rootView.findViewById(id);
            if (gallert == null) {
                break missingId;
            }

            id = R.id.loupe_back_area;
            LinearLayout loupeBackArea = rootView.findViewById(id);
            if (loupeBackArea == null) {
                break missingId;
            }

            id = R.id.loupe_back_arrow;
            ImageView loupeBackArrow = rootView.findViewById(id);
            if (loupeBackArrow == null) {
                break missingId;
            }

            id = R.id.loupe_enlarge;
            ImageView loupeEnlarge = rootView.findViewById(id);
            if (loupeEnlarge == null) {
                break missingId;
            }

            id = R.id.loupe_header_bg;
            View loupeHeaderBg = rootView.findViewById(id);
            if (loupeHeaderBg == null) {
                break missingId;
            }

            id = R.id.loupe_narrow;
            ImageView loupeNarrow = rootView.findViewById(id);
            if (loupeNarrow == null) {
                break missingId;
            }

            id = R.id.loupe_shop;
            ImageView loupeShop = rootView.findViewById(id);
            if (loupeShop == null) {
                break missingId;
            }

            id = R.id.loupe_status;
            // Assigning to StatusBarView casts the result; another view class under loupe_status
            // throws ClassCastException.
            StatusBarView loupeStatus = rootView.findViewById(id);
            if (loupeStatus == null) {
                break missingId;
            }

            id = R.id.roupe_rl;
            RelativeLayout roupeRl = rootView.findViewById(id);
            if (roupeRl == null) {
                break missingId;
            }

            // roupe_sk1 and roupe_sk2 are both SeekBar, so swapping the IDs in the layout would
            // swap the two fields with no cast error.
            id = R.id.roupe_sk1;
            SeekBar roupeSk1 = rootView.findViewById(id);
            if (roupeSk1 == null) {
                break missingId;
            }

            id = R.id.roupe_sk2;
            SeekBar roupeSk2 = rootView.findViewById(id);
            if (roupeSk2 == null) {
                break missingId;
            }

            // The same holds for roupe_tv1 and roupe_tv2: both are TextView, so a mix-up in the
            // layout is not caught here.
            id = R.id.roupe_tv1;
            TextView roupeTv1 = rootView.findViewById(id);
            if (roupeTv1 == null) {
                break missingId;
            }

            id = R.id.roupe_tv2;
            TextView roupeTv2 = rootView.findViewById(id);
            if (roupeTv2 == null) {
                break missingId;
            }

            // The root cast comes after all thirteen lookups, so a wrong root type is only
            // reported when every child is present.
            return new PictureLoupeBinding((ConstraintLayout) rootView, gallert, loupeBackArea,
                    loupeBackArrow, loupeEnlarge, loupeHeaderBg, loupeNarrow, loupeShop,
                    loupeStatus, roupeRl, roupeSk1, roupeSk2, roupeTv1, roupeTv2);
        }
        // For a missing roupe_tv2 the name ends in id/roupe_tv2, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
