/*
 * Initializes the shared BrateNixFactory by storing the Application it needs and then registering
 * it with UtilsJson. Call init before anything reads the factory's application, such as
 * constructing AccountPresenter, which opens the database from it.
 */
package app.bratenix.boot;

import android.app.Application;

import cm.lib.utils.UtilsJson;

import app.bratenix.mvp.BrateNixFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SdkInitializer {
    @NotNull
    public static final SdkInitializer instance = new SdkInitializer();

    public final void init(@NotNull Application application, @NotNull String server) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(server, "server");
        BrateNixFactory.Companion.getInstance().setApplication(application);
        UtilsJson.addFactory(BrateNixFactory.Companion.getSharedInstance());
    }
}
