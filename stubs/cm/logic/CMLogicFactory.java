// Stand-in for the maker's SDK (cm.logic): the factory of its logic managers.
package cm.logic;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import cm.logic.core.config.im.CMConfigMgr;
import cm.logic.core.config.in.IConfigMgr;

public class CMLogicFactory extends CMFactory {
    private static final CMLogicFactory sInstance = new CMLogicFactory();

    private CMLogicFactory() {
        mCMFactoryInterfaceMap.put(IConfigMgr.class, new CMFactoryImplementMap(new Class<?>[]{CMConfigMgr.class}, new ICMObj[1]));
    }

    public static CMLogicFactory getInstance() {
        return sInstance;
    }
}
