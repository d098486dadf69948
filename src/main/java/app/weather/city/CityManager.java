/*
 * Contract for city management: the locating, default-city, city-list and saved-city operations,
 * plus observer registration inherited from ICMObserver. Most load and change methods return
 * nothing and deliver their results through CityListener callbacks, while getters such as
 * getAllCities and getDefaultArea return directly.
 */
package app.weather.city;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.weather.app.bean.Area;
import com.weather.app.bean.LocationBean;

import androidx.annotation.NonNull;

import java.util.List;

public interface CityManager extends ICMMgr, ICMObserver<CityManager.CityListener> {

    /**
     * Preference key for the manual-default flag, read by isManualDefault and written by
     * setManualDefault.
     */
    String MANUAL_DEFAULT_KEY = "is_manual_default";

    void setManualDefault(boolean isManual);

    void setDefaultArea(@NonNull Area area);

    void saveLocatedCity(@NonNull LocationBean location);

    void loadCities();

    boolean isManualDefault();

    String getDistrictName(Area area);

    void loadSubAreas(@NonNull Area area);

    void loadAllCities();

    List<Area> getAllCities();

    Area getCurrentArea();

    void setState(int state);

    void addCity(@NonNull Area city);

    Area getDefaultArea();

    void changeDefaultCity(Area area);

    void loadSavedCities();

    int getState();

    void removeCity(@NonNull Area area);

    void notifyRefresh();

    /**
     * Each callback answers one manager operation, for example loadSubAreas answers with
     * onSubAreasLoaded, which carries the parent area with its sub-areas.
     */
    interface CityListener {
        void onLocated(Area locatedArea);

        void onDefaultSet(Area area);

        void onCitiesLoaded(List<Area> cities);

        void onSubAreasLoaded(Area area, List<Area> subAreas);

        void onSavedCitiesLoaded(List<Area> savedCities);

        void onRefresh();

        void onCityAdded(Area city, boolean added);

        void onAllCitiesLoaded(List<Area> allCities);

        void onCityRemoved(Area area);
    }
}
