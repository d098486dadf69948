/*
 * Serves as the app's object factory: it maps each interface to its implementation class, so
 * callers can ask for an interface and get the registered type. The constructor fills the map with
 * five registrations. Lookups go through the inherited createInstance, reached through
 * companion.getInstance() or getSharedInstance(), which both lead to the single static instance.
 * The factory also carries the Application, which must be set before getApplication is called.
 */
package app.login.manager;

import android.app.Application;

import app.login.config.ConfigImpl;
import app.login.config.RemoteConfig;
import app.search.history.SearchHistoryImpl;
import app.search.history.SearchHistoryManager;
import app.weather.city.CityManagePresenter;
import app.weather.city.CityManager;
import app.weather.main.core.service.WeatherRefresher;
import app.weather.main.core.service.WeatherRefresherImpl;

import com.alvaza.cmmagnify.core.config.ISceneConfig;
import com.alvaza.cmmagnify.core.config.SceneConfig;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 工厂类
 */
public final class MyFactory extends CMFactory {

    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public static final MyFactory instance = new MyFactory();
    public Application application;

    /**
     * The map is assigned a new HashMap before the registrations below write into it. Registering
     * the same interface twice would replace the first entry.
     */
    public MyFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        this.registerInterface(RemoteConfig.class, ConfigImpl.class);
        this.registerInterface(SearchHistoryManager.class, SearchHistoryImpl.class);
        this.registerInterface(ISceneConfig.class, SceneConfig.class);
        this.registerInterface(CityManager.class, CityManagePresenter.class);
        this.registerInterface(WeatherRefresher.class, WeatherRefresherImpl.class);
    }

    @NotNull
    public static final MyFactory getInstance() {
        return instance;
    }

    @SafeVarargs
    private final <T extends ICMObj> void registerInterface(@NotNull Class<T> interfaceClass, @NotNull Class<? extends T>... implementations) {
        // The implementation classes are copied and paired with an ICMObj array of the same
        // length, all null at first. One implementation gives one class and one null slot.
        CMFactory.CMFactoryImplementMap implementMap = new CMFactory.CMFactoryImplementMap(Arrays.copyOf(implementations, implementations.length), new ICMObj[implementations.length]);
        Map map = this.mCMFactoryInterfaceMap;
        Intrinsics.checkNotNullExpressionValue(map, "mCMFactoryInterfaceMap");
        map.put(interfaceClass, implementMap);
    }

    /**
     * Throws Kotlin's uninitialized-property exception if setApplication has not been called yet;
     * the return null after it is never reached.
     */
    @NotNull
    public final Application getApplication() {
        Application application = this.application;
        if (application != null) {
            return application;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        return null;
    }

    public final void setApplication(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        this.application = application;
    }

    /**
     * All three accessors lead to the same static instance, so getApplication here has the same
     * precondition as the instance method.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Application getApplication() {
            return getFactory().getApplication();
        }

        @JvmStatic
        @NotNull
        public final MyFactory getInstance() {
            return getFactory();
        }

        @NotNull
        public final MyFactory getFactory() {
            return MyFactory.getInstance();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the same object as the instance field and companion.getInstance().
     */
    @JvmStatic
    @NotNull
    public static final MyFactory getSharedInstance() {
        return companion.getInstance();
    }
}
