/*
 * A manager contract in cm.lib's ICMMgr family with a single refresh call.
 */
package app.weather.main.core.service;

import cm.lib.core.in.ICMMgr;

/**
 * Refreshes the weather of the default city.
 */
public interface WeatherRefresher extends ICMMgr {

    void refresh();
}
