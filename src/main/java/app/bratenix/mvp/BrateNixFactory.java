package app.bratenix.mvp;

import android.app.Application;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;

import com.evvetec.bratenix.core.FoodMgr;

import java.util.HashMap;

import l.l2.v.f0;
import l.l2.v.u;

import q.b.a.d_2;

/**
 * Maps FoodApi to FoodMgr and AccountMgr to AccountPresenter. The single static instance is shared
 * by all callers.
 */
public final class BrateNixFactory extends CMFactory {
    @d_2
    public static final BrateNixFactoryCompanion Companion = new BrateNixFactoryCompanion(null);
    @d_2
    public static final BrateNixFactory instance = new BrateNixFactory();

    @d_2
    public final Application getApplication() {
        // If setApplication was never called, f0.S is called and null is returned.
        // SdkInitializer.init sets the field.
        Application application = this.application;
        if (application != null) {
            return application;
        } else {
            f0.S("application");
            return null;
        }
    }

    public final void setApplication(@d_2 Application application) {
        f0.p(application, "<set-?>");
        this.application = application;
    }


    public Application application;

    public static final BrateNixFactory getInstance() {
        return instance;
    }

    @l.l2.k_2
    @q.b.a.d_2
    public static final BrateNixFactory getSharedInstance() {
        return Companion.getSharedInstance();
    }

    public BrateNixFactory() {
        // The map must exist before the register calls below store into it.
        this.mCMFactoryInterfaceMap = new HashMap();
        register(FoodApi.class, FoodMgr.class);
        register(AccountMgr.class, AccountPresenter.class);
    }

    @SafeVarargs
    private final <T extends ICMObj> void register(Class<T> interfaceClass, Class<? extends T>... implementClasses) {
        // Each implementation class gets a matching ICMObj slot, and every slot starts as null.
        mCMFactoryInterfaceMap.put(interfaceClass, new CMFactory.CMFactoryImplementMap(implementClasses, new ICMObj[implementClasses.length]));
    }

    public static final class BrateNixFactoryCompanion {
        @d_2
        public final Application getApplication() {
            return this.getInstance().getApplication();
        }

        @l.l2.k_2
        @q.b.a.d_2
        public final BrateNixFactory getSharedInstance() {
            return this.getInstance();
        }

        public BrateNixFactoryCompanion() {
        }

        @q.b.a.d_2
        public final BrateNixFactory getInstance() {
            return BrateNixFactory.getInstance();
        }

        public BrateNixFactoryCompanion(u $constructor_marker) {
            this();
        }
    }
}
