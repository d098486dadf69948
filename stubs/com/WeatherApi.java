// Stand-in for the weather SDK's entry class com.WeatherApi: init records the application and the
// endpoint the SDK would query.
package com;

import android.app.Application;

public final class WeatherApi {
    private static Application application;
    private static String endpoint;

    private WeatherApi() {
    }

    public static void init(Application app, String url) {
        application = app;
        endpoint = url;
    }
}
