/*
 * Binds the activity_webview layout: a LinearLayout root with a CustomToolbar, web_title, and a
 * MyWebView, web_view. inflate creates the root unattached and optionally adds it to a parent.
 * bind looks up web_title then web_view, throwing a NullPointerException that names the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.cmmagnify.R;
import com.alvaza.cmmagnify.view.CustomToolbar;
import com.alvaza.cmmagnify.view.MyWebView;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomToolbar titleToolbar;

    @NonNull
    public final MyWebView webView;

    /**
     * Stores the three views as given, with no null checks here.
     */
    public WebViewBinding(@NonNull LinearLayout linearLayout, @NonNull CustomToolbar customToolbar, @NonNull MyWebView myWebView) {
        this.root = linearLayout;
        this.titleToolbar = customToolbar;
        this.webView = myWebView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. If web_title exists but web_view does not, the
        // message names web_view.
        int id = R.id.web_title;
        CustomToolbar customToolbar = view.findViewById(R.id.web_title);
        if (customToolbar != null) {
            id = R.id.web_view;
            MyWebView myWebView = view.findViewById(R.id.web_view);
            if (myWebView != null) {
                // The root is cast to LinearLayout, so another root type throws
                // ClassCastException.
                return new WebViewBinding((LinearLayout) view, customToolbar, myWebView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources().getResourceName(id)));
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. attachToParent true requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_webview, viewGroup, false);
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
