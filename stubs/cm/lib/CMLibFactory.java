// Stand-in for the maker's SDK (cm.lib): the SDK's factory and its Application. The Application
// calls CMLibFactory.setApplication(app) first thing in onCreate.
package cm.lib;

import android.app.Application;

import cm.lib.core.im.CMFactory;
import cm.lib.core.im.CMHttp;
import cm.lib.core.im.CMThreadPool;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMObj;
import cm.lib.core.in.ICMThreadPool;

public class CMLibFactory extends CMFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;

    private CMLibFactory() {
        mCMFactoryInterfaceMap.put(ICMThreadPool.class, new CMFactoryImplementMap(new Class<?>[]{CMThreadPool.class}, new ICMObj[1]));
        mCMFactoryInterfaceMap.put(ICMHttp.class, new CMFactoryImplementMap(new Class<?>[]{CMHttp.class}, new ICMObj[1]));
    }

    public static CMLibFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
