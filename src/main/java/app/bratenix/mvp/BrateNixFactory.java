/*
 * Registry that tells the CMFactory base which implementation class serves each manager interface,
 * and holder of the Application that presenters use. One instance is built when the class loads.
 * The static getters and the companion all return that same object, so state set through one is
 * seen through the others. SdkInitializer.init must set the application before any presenter is
 * created.
 */
package app.bratenix.mvp;

import android.app.Application;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;

import com.evvetec.bratenix.core.FoodMgr;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class BrateNixFactory extends CMFactory {
    @NotNull
    public static final BrateNixFactoryCompanion Companion = new BrateNixFactoryCompanion(null);
    /**
     * Constructed during class initialization, so both registrations exist before any getter can
     * return it.
     */
    @NotNull
    public static final BrateNixFactory instance = new BrateNixFactory();

    @NotNull
    public final Application getApplication() {
        // If setApplication was never called, Intrinsics.throwUninitializedPropertyAccessException
        // throws.
        // SdkInitializer.init sets the field.
        Application application = this.application;
        if (application != null) {
            return application;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            return null;
        }
    }

    public final void setApplication(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        this.application = application;
    }


    /**
     * Reading this field directly yields null before setApplication is called, whereas
     * getApplication throws instead.
     */
    public Application application;

    public static final BrateNixFactory getInstance() {
        return instance;
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final BrateNixFactory getSharedInstance() {
        return Companion.getSharedInstance();
    }

    public BrateNixFactory() {
        // The map must exist before register writes to it.
        this.mCMFactoryInterfaceMap = new HashMap();
        register(FoodApi.class, FoodMgr.class);
        register(AccountMgr.class, AccountPresenter.class);
    }

    @SafeVarargs
    private final <T extends ICMObj> void register(Class<T> interfaceClass, Class<? extends T>... implementClasses) {
        // Each entry pairs the implementation classes with an empty ICMObj array of the same
        // length; registering an interface again replaces its entry.
        mCMFactoryInterfaceMap.put(interfaceClass, new CMFactory.CMFactoryImplementMap(implementClasses, new ICMObj[implementClasses.length]));
    }

    public static final class BrateNixFactoryCompanion {
        @NotNull
        public final Application getApplication() {
            return this.getInstance().getApplication();
        }

        @kotlin.jvm.JvmStatic
        @NotNull
        public final BrateNixFactory getSharedInstance() {
            return this.getInstance();
        }

        public BrateNixFactoryCompanion() {
        }

        @NotNull
        public final BrateNixFactory getInstance() {
            return BrateNixFactory.getInstance();
        }

        public BrateNixFactoryCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
