// Stand-in for the maker's ad mediation SDK: a listener that ignores every event.
package cm.tt.cmmediationchina.core.im;

import cm.tt.cmmediationchina.core.in.IAdItem;
import cm.tt.cmmediationchina.core.in.IAdPoint;
import cm.tt.cmmediationchina.core.in.IMediationConfig;
import cm.tt.cmmediationchina.core.in.IMediationMgrListener;

public class SimpleMediationMgrListener implements IMediationMgrListener {
    @Override
    public void onAdLoaded(IMediationConfig mediationConfig, Object adItem) {
    }

    @Override
    public void onAdImpression(IMediationConfig mediationConfig, Object adItem) {
    }

    @Override
    public void onAdClosed(IMediationConfig mediationConfig, IAdItem item, IAdPoint adPoint, Object adItem) {
    }
}
