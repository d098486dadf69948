package app.login.manager;

import cm.lib.core.in.ICMObj;

import kotlin.jvm.internal.Intrinsics;

/**
 * 工厂辅助方法
 */
public final class ObjectFactoryKt {

    /**
     * Asks the factory for the given type. A type that is not registered gives null, which throws
     * here.
     */
    public static final <M extends ICMObj> M createObject(Class<M> type) {
        M instance = MyFactory.companion.getInstance().createInstance(type);
        Intrinsics.checkNotNullExpressionValue(instance, "MyFactory.getInstance().\u2026teInstance(M::class.java)");
        return instance;
    }
}
