package app.bratenix.boot;

import android.app.Application;

import cm.lib.utils.UtilsJson;

import app.bratenix.mvp.BrateNixFactory;

import l.l2.v.f0;

import q.b.a.d_2;

public final class SdkInitializer {
    @d_2
    public static final SdkInitializer instance = new SdkInitializer();

    /**
     * The application must be set before the factory is registered, because AccountPresenter reads
     * it from the factory when constructed.
     */
    public final void init(@d_2 Application application, @d_2 String server) {
        f0.p(application, "application");
        f0.p(server, "server");
        BrateNixFactory.Companion.getInstance().setApplication(application);
        UtilsJson.addFactory(BrateNixFactory.Companion.getSharedInstance());
    }
}
