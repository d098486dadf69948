package app.login.manager;

import cm.lib.core.in.ICMObj;

import kotlin.jvm.internal.Intrinsics;

/**
 * 工厂辅助方法
 */
public final class ObjectFactoryKt {

    /**
     * The result is cast unchecked to M, so a type mismatch fails at the caller's assignment. A
     * null result throws here.
     */
    public static final <M extends ICMObj> M createObject() {
        ICMObj createInstance = MyFactory.companion.getInstance().createInstance(ICMObj.class);
        Intrinsics.checkNotNullExpressionValue(createInstance, "MyFactory.getInstance().\u2026teInstance(M::class.java)");
        return (M) createInstance;
    }
}
