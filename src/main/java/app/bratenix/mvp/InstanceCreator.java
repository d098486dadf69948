/*
 * Gets an instance of an ICMObj type from the shared BrateNixFactory, fails through Intrinsics if
 * the factory returns null, and casts the result to the requested type.
 */
package app.bratenix.mvp;

import cm.lib.core.in.ICMObj;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceCreator {
    /**
     * Create M instance
     * Note: Only supports ICMObj interface
     */

    public static final <M extends ICMObj> M createInstance(Class<M> type) {
        Object instance = BrateNixFactory.Companion.getInstance().createInstance(type);
        Intrinsics.checkNotNullExpressionValue(instance, "BrateNixFactory.sInst\u2026teInstance(M::class.java)");
        return (M) instance;
    }
}
