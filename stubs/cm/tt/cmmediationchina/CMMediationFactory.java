// Stand-in for the maker's ad mediation SDK (cm.tt.cmmediationchina): its factory.
package cm.tt.cmmediationchina;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import cm.tt.cmmediationchina.core.im.MediationMgr;
import cm.tt.cmmediationchina.core.in.IMediationMgr;

public class CMMediationFactory extends CMFactory {
    private static final CMMediationFactory sInstance = new CMMediationFactory();

    private CMMediationFactory() {
        mCMFactoryInterfaceMap.put(IMediationMgr.class, new CMFactoryImplementMap(new Class<?>[]{MediationMgr.class}, new ICMObj[1]));
    }

    public static CMMediationFactory getInstance() {
        return sInstance;
    }
}
