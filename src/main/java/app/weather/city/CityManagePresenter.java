/*
 * Implements CityManager on top of the CityRepository singleton, with observers registered through
 * CMObserverIntelligence. Most operations run repository work in a thread-pool task's onRun and
 * report to listeners from its onComplete, so each callback fires only after the work has
 * finished. Two in-memory lists act as caches. cities is filled once and then reused. savedCities
 * is cleared by addCity and removeCity so the next loadSavedCities queries again. The
 * manual-default flag and the default city code live in the default SharedPreferences, and
 * changing the default city triggers a weather refresh and a widget update.
 */
package app.weather.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserverIntelligence;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import com.alvaza.tianqi.weather.WeatherAppWidget;
import com.weather.app.bean.Area;
import com.weather.app.bean.LocationBean;

import androidx.annotation.NonNull;

import app.login.manager.MyFactory;
import app.weather.main.core.data.CityRepository;
import app.weather.main.core.service.WeatherRefresher;

import java.util.List;

public class CityManagePresenter extends CMObserverIntelligence<CityManager.CityListener> implements CityManager {

    /**
     * Application context from MyFactory, used for the default preferences and the widget checks.
     */
    public Context context;
    public final ICMThreadPool threadPool;
    public SharedPreferences preferences;

    /**
     * Null until the first loadCities task finishes; nothing in this class clears it afterwards.
     */
    public List<Area> cities;

    public int state = 0;
    /**
     * Cache for loadSavedCities; addCity and removeCity reset it to null from their worker tasks
     * so the next load queries the repository.
     */
    public List<Area> savedCities;

    public CityManagePresenter() {
        context = MyFactory.companion.getApplication();
        threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Called after the default city code changes; the widget is only redrawn when WeatherAppWidget
     * reports that one exists.
     */
    private void refreshWeatherAndWidget() {
        MyFactory.companion.getFactory().createInstance(WeatherRefresher.class).refresh();
        if (WeatherAppWidget.hasWidget(context)) {
            WeatherAppWidget.updateWidget(context);
        }
    }

    @Override
    public void setManualDefault(boolean isManual) {
        preferences.edit().putBoolean(MANUAL_DEFAULT_KEY, isManual).apply();
    }

    @Override
    public void setDefaultArea(@NonNull final Area area) {
        // The repository write happens in onRun and the listener callback in onComplete, so
        // onDefaultSet is sent only after the area is stored.
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                CityRepository.getInstance().setDefaultArea(area);
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onDefaultSet(area));
            }
        });
    }

    @Override
    public void saveLocatedCity(@NonNull final LocationBean location) {
        threadPool.run(new ICMThreadPoolListener() {
            // Stays null when onRun returns early, so listeners receive onLocated(null) when the
            // location matches the saved one.
            public Area located = null;

            @Override
            public void onRun() {
                // An empty ad code is treated as 0; any non-numeric code makes Long.parseLong
                // throw a NumberFormatException.
                long adcodeLong = Long.parseLong(TextUtils.isEmpty(location.getAdCode()) ? "0" : location.getAdCode());
                Area preLocatedArea = CityRepository.getInstance().getLocatedArea();
                // Nothing is saved when the stored located area has the same code and address, for
                // example code 110108 with an identical address.
                if (preLocatedArea != null
                        && preLocatedArea.getCode() == adcodeLong
                        && TextUtils.equals(preLocatedArea.getAddress(), location.getAddress())) {
                    return;
                }
                Area locatedArea = new Area();
                String address = location.getAddress();
                locatedArea.setAddress(address);
                locatedArea.setRealAddr(address);
                locatedArea.setCode(adcodeLong);
                // For a code the repository knows, its stored coordinates replace the raw ones
                // from the LocationBean.
                Area area = CityRepository.getInstance().findAreaByCode(locatedArea.getCode());
                if (area != null) {
                    locatedArea.setLat(area.getLat());
                    locatedArea.setLng(area.getLng());
                } else {
                    locatedArea.setLat(location.getLatitude());
                    locatedArea.setLng(location.getLongitude());
                }
                locatedArea.setLocation(true);
                locatedArea.setDistrict(location.getDistrict());

                CityRepository.getInstance().saveLocatedArea(locatedArea);
                this.located = locatedArea;
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onLocated(located));
            }
        });
    }

    @Override
    public void loadCities() {
        // Cached path: each city's in-my-city flag is recomputed against the current saved codes,
        // and listeners are notified on the caller's thread without a pool task.
        if (cities != null) {
            List<Long> myCityCodes = CityRepository.getInstance().getMyCityCodes();
            for (Area c : cities) {
                c.setInMyCity(myCityCodes.contains(c.getCode()));
            }
            notifyListener(listener -> listener.onCitiesLoaded(cities));
            return;
        }
        // First load: the query runs on the pool; calls made before it completes each start their
        // own query.
        threadPool.run(new ICMThreadPoolListener() {

            @Override
            public void onRun() {
                cities = CityRepository.getInstance().queryCities();
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onCitiesLoaded(cities));
            }
        });
    }

    @Override
    public boolean isManualDefault() {
        return preferences.getBoolean(MANUAL_DEFAULT_KEY, false);
    }

    @Override
    public String getDistrictName(Area area) {
        // Fixed fallback, returned for a null area or when both address fields are empty.
        String districtName = "海淀区";
        if (area == null) {
            return districtName;
        }
        // getRealAddr() wins when it is non-empty.
        String areaAddress = area.getAddress();
        String address = area.getRealAddr();
        // Without a real address, commas are stripped from the address, so the split yields one
        // piece and the whole address is returned.
        if (TextUtils.isEmpty(address)) {
            address = TextUtils.isEmpty(areaAddress) ? "" : areaAddress.replace(",", "");
        }
        if (!TextUtils.isEmpty(address)) {
            String[] split = address.split(",");
            int len = split.length;
            districtName = address;
            // For "Province,City,District" the last piece, "District", is used. Java's split drops
            // trailing empty strings, so "A,B," gives ["A","B"] and yields "B".
            if (len > 1) {
                districtName = split[len - 1];
                // When the last piece equals the fixed marker string, the piece before it is used
                // instead. For example, "P,C,<marker>" yields "C".
                if (TextUtils.isEmpty(districtName) || TextUtils.equals(districtName, "市辖区")) {
                    districtName = split[len - 2];
                }
            }
        }
        return districtName;
    }

    @Override
    public void loadSubAreas(@NonNull final Area area) {
        threadPool.run(new ICMThreadPoolListener() {

            public List<Area> areas;

            @Override
            public void onRun() {
                areas = CityRepository.getInstance().querySubAreas(area);
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onSubAreasLoaded(area, areas));
            }
        });
    }

    @Override
    public void loadAllCities() {
        threadPool.run(new ICMThreadPoolListener() {
            public List<Area> allCities;

            @Override
            public void onRun() {
                allCities = CityRepository.getInstance().queryAllCities();
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onAllCitiesLoaded(allCities));
            }
        });
    }

    @Override
    public List<Area> getAllCities() {
        return CityRepository.getInstance().queryAllCities();
    }

    @Override
    public Area getCurrentArea() {
        return CityRepository.getInstance().getLocatedArea();
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void addCity(@NonNull final Area city) {
        threadPool.run(new ICMThreadPoolListener() {

            public boolean added;

            @Override
            public void onRun() {
                added = CityRepository.getInstance().addMyCity(city);
                // Invalidates the saved-city cache so the next loadSavedCities includes the
                // change.
                savedCities = null;
                // The district is set on the passed object after the repository call, so listeners
                // see it in onCityAdded.
                city.setDistrict(getDistrictName(city));
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onCityAdded(city, added));
            }
        });
    }

    @Override
    public Area getDefaultArea() {
        // The key defaults to 0 when no default city has been chosen; the result for that code
        // depends on findMyCityByCode.
        long adcode = preferences.getLong("new_default_adcode", 0);
        return CityRepository.getInstance().findMyCityByCode(adcode);
    }

    @Override
    public void changeDefaultCity(Area area) {
        if (area == null) {
            return;
        }
        // The previous code is copied to old_default_adcode before new_default_adcode is
        // overwritten. The two writes are separate asynchronous edits, and the refresh follows
        // them.
        long preAdcode = preferences.getLong("new_default_adcode", 0);
        preferences.edit().putLong("old_default_adcode", preAdcode).apply();// 之前设置的
        preferences.edit().putLong("new_default_adcode", area.getCode()).apply();// 想要设置的
        refreshWeatherAndWidget();
    }

    @Override
    public void loadSavedCities() {
        // Same cache-or-query scheme as loadCities, but this cache is reset by addCity and
        // removeCity.
        if (savedCities != null) {
            List<Long> myCityCodes = CityRepository.getInstance().getMyCityCodes();
            for (Area c : savedCities) {
                c.setInMyCity(myCityCodes.contains(c.getCode()));
            }
            notifyListener(listener -> listener.onSavedCitiesLoaded(savedCities));
            return;
        }
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                savedCities = CityRepository.getInstance().querySavedCities();
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onSavedCitiesLoaded(savedCities));
            }
        });
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void removeCity(@NonNull final Area area) {
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                CityRepository.getInstance().removeMyCity(area);
                // Cleared after the removal so a later loadSavedCities does not return the removed
                // city.
                savedCities = null;
            }

            @Override
            public void onComplete() {
                notifyListener(listener -> listener.onCityRemoved(area));
            }
        });
    }

    @Override
    public void notifyRefresh() {
        // Synchronous broadcast on the caller's thread, with no repository work.
        notifyListener(CityListener::onRefresh);
    }
}
