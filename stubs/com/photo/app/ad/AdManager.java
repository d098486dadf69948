// Stand-in for the photo module's com.photo.app.ad.AdManager: hands out the ad mediation manager of
// the SDK stand-in, where no ad loads and nothing shows.
package com.photo.app.ad;

import cm.tt.cmmediationchina.CMMediationFactory;
import cm.tt.cmmediationchina.core.in.IMediationMgr;

public final class AdManager {
    private AdManager() {
    }

    public static IMediationMgr getMediationMgr() {
        return CMMediationFactory.getInstance().createInstance(IMediationMgr.class);
    }
}
