/*
 * Static helpers that each take a CityManager.CityListener plus an area, a flag or a list of
 * areas. Every method body is empty, so a call returns without invoking the listener or touching
 * its arguments.
 */
package app.weather.city;

import com.weather.app.bean.Area;

import java.util.List;

/**
 * Final class whose members are all static, so callers use it without an instance.
 */
public final class CityListenerNotifier {

    public static void notifyAreaAndList(final CityManager.CityListener listener, final Area area, final List areas) {
    }

    public static void notifyAreaFlag(final CityManager.CityListener listener, final Area area, final boolean added) {
    }

    public static void notifyArea(final CityManager.CityListener listener, final Area area) {

    }

    public static void notifyAreaAndSubList(final CityManager.CityListener listener, final Area area) {
    }

    public static void notifyCitiesChanged(final CityManager.CityListener listener) {
    }

    public static void notifyCitiesLoaded(final CityManager.CityListener listener, final List cities) {
    }

    public static void notifyAreaChanged(final CityManager.CityListener listener, Area area) {
    }

    public static void notifyAllCities(final CityManager.CityListener listener, final List allCities) {
    }

    public static void notifyRemoved(final CityManager.CityListener listener, final List cities) {
    }
}
