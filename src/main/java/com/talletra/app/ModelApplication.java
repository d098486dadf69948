/*
 * Initializes the HostConfig and WeatherApi SDKs when onApplicationCreate receives the
 * Application, passing each one the application plus a fixed string argument.
 */
package com.talletra.app;

import android.app.Application;

import com.WeatherApi;

import com.alvaza.cmmagnify.middle.IModelApplication;

import com.sdk.core.config.HostConfig;

import org.jetbrains.annotations.NotNull;

public final class ModelApplication extends IModelApplication {
    @Override
    public void onApplicationCreate(@NotNull Application application) {
        HostConfig.init(application, "news.app.example");
        WeatherApi.init(application, "http://api.weather.example/api/v7/weather/cy/com.example.weather");
    }

}
