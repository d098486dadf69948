/*
 * Binds the notification_bar2 layout, a LinearLayout root holding one TextView, tv_data. inflate
 * creates the root unattached and optionally adds it to a parent. bind checks that tv_data exists
 * and otherwise throws a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.lib.R;

public final class NotificationBarBinding implements ViewBinding {


    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView dataView;

    /**
     * Stores both views as given, without null checks.
     */
    public NotificationBarBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.dataView = textView;
    }

    @NonNull
    public static NotificationBarBinding bind(@NonNull View view) {
        // With a single required child there is no id tracking, so the failure message always
        // names tv_data.
        TextView textView = view.findViewById(R.id.tv_data);
        if (textView != null) {
            // The root is cast to LinearLayout, so a different root type throws
            // ClassCastException.
            return new NotificationBarBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_data)));
    }

    @NonNull
    public static NotificationBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach step.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotificationBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. attachToParent true requires a non-null viewGroup.
        View root = layoutInflater.inflate(com.alvaza.cmmagnify.R.layout.notification_bar2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
