/*
 * Holds typed references to the views of the activity_about layout: a LinearLayout root with an
 * icon, a CustomToolbar, three text views and two SettingItemView rows. inflate builds the layout
 * without attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up
 * each child by id and fails with a NullPointerException that names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.lib.R;

import com.alvaza.cmmagnify.view.CustomToolbar;
import com.cm.video.view.SettingItemView;

public final class AboutBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView deviceIdView;

    @NonNull
    public final TextView serviceView;

    @NonNull
    public final TextView versionView;

    @NonNull
    public final SettingItemView privacyPolicyView;

    @NonNull
    public final SettingItemView userAgreementView;

    /**
     * Parameters come in a different order from the field declarations. Several share a type
     * (three TextViews, two SettingItemViews), so a swapped argument in a direct call would still
     * compile; callers must follow the parameter positions.
     */
    public AboutBinding(@NonNull LinearLayout root, @NonNull ImageView iconView, @NonNull CustomToolbar toolbar, @NonNull TextView deviceIdView, @NonNull TextView serviceView, @NonNull TextView versionView, @NonNull SettingItemView privacyPolicyView, @NonNull SettingItemView userAgreementView) {
        this.root = root;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.deviceIdView = deviceIdView;
        this.serviceView = serviceView;
        this.versionView = versionView;
        this.privacyPolicyView = privacyPolicyView;
        this.userAgreementView = userAgreementView;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception names the lookup that returned null.
        // For example, if tv_service is absent, id holds tv_service when the nested checks fall
        // through to the throw.
        int id = R.id.iv_icon;
        ImageView iconView = view.findViewById(R.id.iv_icon);
        if (iconView != null) {
            id = com.alvaza.cmmagnify.R.id.mt;
            CustomToolbar toolbar = view.findViewById(com.alvaza.cmmagnify.R.id.mt);
            if (toolbar != null) {
                id = com.alvaza.cmmagnify.R.id.tv_device_id;
                TextView deviceIdView = view.findViewById(com.alvaza.cmmagnify.R.id.tv_device_id);
                if (deviceIdView != null) {
                    id = com.alvaza.cmmagnify.R.id.tv_service;
                    TextView serviceView = view.findViewById(com.alvaza.cmmagnify.R.id.tv_service);
                    if (serviceView != null) {
                        // tv_version and iv_icon are resolved from cm.lib.R, while the other ids
                        // come from com.alvaza.cmmagnify.R. Each must match a view inside this
                        // layout.
                        id = R.id.tv_version;
                        TextView versionView = view.findViewById(R.id.tv_version);
                        if (versionView != null) {
                            id = com.alvaza.cmmagnify.R.id.view_privacy_policy;
                            SettingItemView privacyPolicyView = view.findViewById(com.alvaza.cmmagnify.R.id.view_privacy_policy);
                            if (privacyPolicyView != null) {
                                id = com.alvaza.cmmagnify.R.id.view_user_agreement;
                                SettingItemView userAgreementView = view.findViewById(com.alvaza.cmmagnify.R.id.view_user_agreement);
                                if (userAgreementView != null) {
                                    // The root itself is cast to LinearLayout, so a layout whose
                                    // top element is another type fails here with a
                                    // ClassCastException rather than the missing-view error.
                                    return new AboutBinding((LinearLayout) view, iconView, toolbar, deviceIdView, serviceView, versionView, privacyPolicyView, userAgreementView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources().getResourceName(id)));
    }

    /**
     * Shorthand that inflates with no parent and no attach step, so the inflated root is left
     * without a parent.
     */
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null or addView throws.
     */
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root itself. The parent still supplies
        // layout params, and attaching happens below when attachToParent is true.
        View root = layoutInflater.inflate(com.alvaza.cmmagnify.R.layout.activity_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed as root, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
