// Stand-in for the maker's SDK (cm.lib): a factory mapping interfaces to their implementations.
package cm.lib.core.im;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObj;

import java.util.HashMap;
import java.util.Map;

public class CMFactory {
    /** Interface class to its implementations; subclasses register into it. */
    protected Map<Class<?>, CMFactoryImplementMap> mCMFactoryInterfaceMap = new HashMap<>();

    public static class CMFactoryImplementMap {
        public final Class<?>[] mImplementClasses;
        /** Instances kept for manager (ICMMgr) types, one slot per implementation class. */
        public final ICMObj[] mInstances;

        public CMFactoryImplementMap(Class<?>[] implementClasses, ICMObj[] instances) {
            mImplementClasses = implementClasses;
            mInstances = instances;
        }
    }

    /**
     * Creates the first registered implementation of the interface, or returns null when none is
     * registered. A manager (ICMMgr) is created once and the same instance is returned after.
     */
    @SuppressWarnings("unchecked")
    public <T extends ICMObj> T createInstance(Class<T> interfaceClass) {
        CMFactoryImplementMap implementMap = mCMFactoryInterfaceMap.get(interfaceClass);
        if (implementMap == null || implementMap.mImplementClasses.length == 0) {
            return null;
        }
        if (!ICMMgr.class.isAssignableFrom(interfaceClass)) {
            return (T) newInstance(implementMap.mImplementClasses[0]);
        }
        synchronized (implementMap) {
            if (implementMap.mInstances[0] == null) {
                implementMap.mInstances[0] = newInstance(implementMap.mImplementClasses[0]);
            }
            return (T) implementMap.mInstances[0];
        }
    }

    private static ICMObj newInstance(Class<?> implementClass) {
        try {
            return (ICMObj) implementClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + implementClass.getName(), e);
        }
    }
}
