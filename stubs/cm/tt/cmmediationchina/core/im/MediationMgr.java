// Stand-in for the maker's ad mediation SDK: no ad loads and nothing shows, so listeners hear nothing.
package cm.tt.cmmediationchina.core.im;

import android.app.Activity;
import android.view.ViewGroup;

import cm.lib.core.im.CMObserver;
import cm.tt.cmmediationchina.core.in.IMediationMgr;
import cm.tt.cmmediationchina.core.in.IMediationMgrListener;

public class MediationMgr extends CMObserver<IMediationMgrListener> implements IMediationMgr {
    @Override
    public boolean requestAdAsync(String adKey, String scene) {
        return false;
    }

    @Override
    public boolean isAdLoaded(String adKey) {
        return false;
    }

    @Override
    public boolean showAdView(String adKey, ViewGroup container) {
        return false;
    }

    @Override
    public boolean showAdPage(Activity activity, String adKey, String scene) {
        return false;
    }
}
