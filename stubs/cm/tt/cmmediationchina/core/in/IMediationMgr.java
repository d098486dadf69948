// Stand-in for the maker's ad mediation SDK: loads and shows ads by key (here none ever loads).
package cm.tt.cmmediationchina.core.in;

import android.app.Activity;
import android.view.ViewGroup;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface IMediationMgr extends ICMMgr, ICMObserver<IMediationMgrListener> {
    /** Starts loading the ad of the key; false when no load starts. */
    boolean requestAdAsync(String adKey, String scene);

    boolean isAdLoaded(String adKey);

    /** Shows a loaded view ad in the container; false when nothing was shown. */
    boolean showAdView(String adKey, ViewGroup container);

    /** Shows a loaded full-page ad; false when nothing was shown. */
    boolean showAdPage(Activity activity, String adKey, String scene);
}
