/*
 * Binds the activity_sos layout, a ConstraintLayout root with four required children: a
 * LinearLayout, a TextView, a NestedScrollView and a plain View. inflate creates the tree and
 * calls bind, which resolves sos_back_area, sos_close, sos_frame and sos_header in that order and
 * throws naming the first one it cannot find.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvetec.cmenlarger.R;

public final class SosBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout sosBackArea;
    @NonNull
    public final TextView sosClose;
    /**
     * Typed as the AndroidX NestedScrollView, named in full because it is not imported; a
     * framework ScrollView under sos_frame is not a subclass and would fail the cast in bind.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView sosFrame;
    @NonNull
    public final View sosHeader;

    public SosBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout sosBackArea,
            @NonNull TextView sosClose, @NonNull androidx.core.widget.NestedScrollView sosFrame,
            @NonNull View sosHeader) {
        this.rootView = rootView;
        this.sosBackArea = sosBackArea;
        this.sosClose = sosClose;
        this.sosFrame = sosFrame;
        this.sosHeader = sosHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SosBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes yield no LayoutParams until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // attachToRoot false keeps the layout root as the inflate result passed to bind.
        View root = inflater.inflate(R.layout.activity_sos, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SosBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks here with id still naming that lookup's ID.
        missingId: {
            id = R.id.sos_back_area;
            LinearLayout sosBackArea = rootView.findViewById(id);
            if (sosBackArea == null) {
                break missingId;
            }

            id = R.id.sos_close;
            TextView sosClose = rootView.findViewById(id);
            if (sosClose == null) {
                break missingId;
            }

            id = R.id.sos_frame;
            // The assignment casts to NestedScrollView, so a different view class here throws
            // ClassCastException instead of the missing-view error.
            androidx.core.widget.NestedScrollView sosFrame = rootView.findViewById(id);
            if (sosFrame == null) {
                break missingId;
            }

            id = R.id.sos_header;
            View sosHeader = rootView.findViewById(id);
            if (sosHeader == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups succeed.
            return new SosBinding((ConstraintLayout) rootView, sosBackArea, sosClose, sosFrame,
                    sosHeader);
        }
        // A missing sos_header, the last lookup, gives a name ending in id/sos_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
