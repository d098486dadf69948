// Stand-in for the news SDK's com.sdk.core.config.HostConfig: init records the application and the host.
package com.sdk.core.config;

import android.app.Application;

public final class HostConfig {
    private static Application application;
    private static String host;

    private HostConfig() {
    }

    public static void init(Application app, String hostName) {
        application = app;
        host = hostName;
    }
}
