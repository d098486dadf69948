/*
 * Binds the fragment_main_setting layout: a RelativeLayout root with a FrameLayout container, a
 * CustomToolbar and five SettingItemView rows. bind searches for the seven children in a fixed
 * order, nesting each lookup inside the previous success. It throws a NullPointerException naming
 * the first id that returns null. inflate creates the root unattached, optionally adds it to a
 * parent, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.lib.R;

import com.alvaza.cmmagnify.view.CustomToolbar;
import com.cm.video.view.SettingItemView;

/**
 * All eight fields are final and non-null by contract, each set once in the constructor.
 */
public final class MainSettingBinding implements ViewBinding {

    @NonNull
    public final SettingItemView aboutUsView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SettingItemView cleanCacheView;

    @NonNull
    public final SettingItemView feedbackView;

    @NonNull
    public final SettingItemView privacyLinkView;

    @NonNull
    public final SettingItemView termsView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Five parameters share the SettingItemView type, so a swapped argument compiles. Their order
     * is about us, clean cache, feedback, privacy link, terms, which is how bind passes them.
     */
    public MainSettingBinding(@NonNull RelativeLayout root, @NonNull FrameLayout container, @NonNull CustomToolbar toolbar, @NonNull SettingItemView aboutUsView, @NonNull SettingItemView cleanCacheView, @NonNull SettingItemView feedbackView, @NonNull SettingItemView privacyLinkView, @NonNull SettingItemView termsView) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
        this.aboutUsView = aboutUsView;
        this.cleanCacheView = cleanCacheView;
        this.feedbackView = feedbackView;
        this.privacyLinkView = privacyLinkView;
        this.termsView = termsView;
    }

    @NonNull
    public static MainSettingBinding bind(@NonNull View view) {
        // fl_container and tool_bar come from cm.lib.R and the rest from com.alvaza.cmmagnify.R.
        // Each must exist in this layout.
        int id = R.id.fl_container;
        FrameLayout container = view.findViewById(R.id.fl_container);
        if (container != null) {
            id = R.id.tool_bar;
            CustomToolbar toolbar = view.findViewById(R.id.tool_bar);
            if (toolbar != null) {
                id = com.alvaza.cmmagnify.R.id.view_about_us;
                SettingItemView aboutUsView = view.findViewById(com.alvaza.cmmagnify.R.id.view_about_us);
                if (aboutUsView != null) {
                    id = com.alvaza.cmmagnify.R.id.view_clean_cache;
                    SettingItemView cleanCacheView = view.findViewById(com.alvaza.cmmagnify.R.id.view_clean_cache);
                    if (cleanCacheView != null) {
                        id = com.alvaza.cmmagnify.R.id.view_feedback;
                        SettingItemView feedbackView = view.findViewById(com.alvaza.cmmagnify.R.id.view_feedback);
                        if (feedbackView != null) {
                            id = com.alvaza.cmmagnify.R.id.view_privacy_link;
                            SettingItemView privacyLinkView = view.findViewById(com.alvaza.cmmagnify.R.id.view_privacy_link);
                            if (privacyLinkView != null) {
                                id = com.alvaza.cmmagnify.R.id.view_term_of_service;
                                SettingItemView termsView = view.findViewById(com.alvaza.cmmagnify.R.id.view_term_of_service);
                                if (termsView != null) {
                                    // The root is cast to RelativeLayout; any other root type
                                    // throws ClassCastException before the binding exists.
                                    return new MainSettingBinding((RelativeLayout) view, container, toolbar, aboutUsView, cleanCacheView, feedbackView, privacyLinkView, termsView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts the tracked id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources().getResourceName(id)));
    }

    @NonNull
    public static MainSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. When attachToParent is true, viewGroup must be
        // non-null or addView throws.
        View root = layoutInflater.inflate(com.alvaza.cmmagnify.R.layout.fragment_main_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind cast or that was passed to the constructor.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
