/*
 * Serves the area tree and the user's city list. The singleton reads the bundled area file once,
 * on the first getInstance. It indexes the areas three ways: all levels by parent code, cities and
 * districts together, and cities alone. The user's cities, located area and default code live in
 * the default preferences, as JSON or as a long, and are read afresh on each call. Every query
 * goes through flagged, which marks each returned area as in or out of the user's list.
 */
package app.weather.main.core.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.weather.app.bean.Area;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.login.manager.MyFactory;

/**
 * The areas of the bundled file assets/weather_areas.json (provinces, their cities and districts),
 * read once, and the user's cities, located area and default city, kept in the default
 * SharedPreferences.
 */
public final class CityRepository {

    private static final String AREAS_FILE = "weather_areas.json";
    private static final String MY_CITIES_KEY = "my_cities";
    private static final String LOCATED_AREA_KEY = "located_area";
    private static final String DEFAULT_ADCODE_KEY = "new_default_adcode";

    /**
     * Created on the first getInstance. It stays null if the file read fails, so the next call
     * tries again.
     */
    private static CityRepository instance;

    private final List<Area> allCities = new ArrayList<>();
    /**
     * Level 2 areas only, the children of the top level.
     */
    private final List<Area> cities = new ArrayList<>();
    /**
     * Children by parent code; top-level areas sit under 0.
     */
    private final Map<Long, List<Area>> subAreas = new HashMap<>();

    public static synchronized CityRepository getInstance() {
        if (instance == null) {
            instance = new CityRepository(MyFactory.companion.getApplication());
        }
        return instance;
    }

    private CityRepository(Context context) {
        try (InputStream in = context.getAssets().open(AREAS_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Top-level entries get parent code 0 and no path.
            readAreas(new JSONArray(out.toString("UTF-8")), 0, null, 1);
        } catch (IOException | JSONException e) {
            // getInstance passes this on, so a missing or malformed file fails the caller instead
            // of giving an empty repository.
            throw new IllegalStateException("cannot read " + AREAS_FILE, e);
        }
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyFactory.companion.getApplication());
    }

    private List<Area> myCities() {
        List<Area> saved = JSON.parseArray(preferences().getString(MY_CITIES_KEY, null), Area.class);
        // When nothing parses to a list, an empty list that can be modified is returned, so
        // callers can add to it and save it.
        return saved == null ? new ArrayList<Area>() : saved;
    }

    private void readAreas(JSONArray array, long parentCode, String parentPath, int level) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Area area = new Area();
            area.setCode(item.getLong("code"));
            area.setAddress(item.getString("name"));
            // The path joins ancestor names with commas: district C in city B of province A gets
            // "A,B,C".
            area.setRealAddr(parentPath == null ? area.getAddress() : parentPath + "," + area.getAddress());
            area.setLat(item.getDouble("lat"));
            area.setLng(item.getDouble("lng"));
            List<Area> siblings = subAreas.get(parentCode);
            if (siblings == null) {
                siblings = new ArrayList<>();
                subAreas.put(parentCode, siblings);
            }
            siblings.add(area);
            // Level 1 holds the top-level entries, level 2 their children, and levels 3 and deeper
            // the rest; only level 1 stays out of allCities.
            if (level > 1) {
                allCities.add(area);
            }
            if (level == 2) {
                cities.add(area);
            }
            // An item without children is a leaf and ends the recursion.
            JSONArray children = item.optJSONArray("children");
            if (children != null) {
                readAreas(children, area.getCode(), area.getRealAddr(), level + 1);
            }
        }
    }

    /**
     * The list is copied, but its Area objects are the cached ones, so the flags set here stay on
     * them and reflect the latest query.
     */
    private List<Area> flagged(List<Area> areas) {
        // Saved codes are read once per call, not once per area.
        List<Long> codes = getMyCityCodes();
        List<Area> result = new ArrayList<>(areas);
        for (Area area : result) {
            area.setInMyCity(codes.contains(area.getCode()));
        }
        return result;
    }

    private void saveMyCities(List<Area> myCities) {
        // apply writes asynchronously; later reads in this process already see the new value.
        preferences().edit().putString(MY_CITIES_KEY, JSON.toJSONString(myCities)).apply();
    }

    /** The prefecture-level cities. */
    public synchronized List<Area> queryCities() {
        return flagged(cities);
    }

    /** Every city and district. */
    public synchronized List<Area> queryAllCities() {
        return flagged(allCities);
    }

    public synchronized List<Area> querySubAreas(Area area) {
        List<Area> children = subAreas.get(area.getCode());
        // An area without children, or one that is unknown, gives an empty list.
        return flagged(children == null ? new ArrayList<Area>() : children);
    }

    public synchronized List<Area> querySavedCities() {
        return flagged(myCities());
    }

    public synchronized List<Long> getMyCityCodes() {
        List<Long> codes = new ArrayList<>();
        for (Area city : myCities()) {
            codes.add(city.getCode());
        }
        return codes;
    }

    /** Returns false when a city with the same code is already saved. */
    public synchronized boolean addMyCity(Area city) {
        // Matching is by code only, so a different Area object with a saved code is refused.
        if (getMyCityCodes().contains(city.getCode())) {
            return false;
        }
        List<Area> myCities = myCities();
        myCities.add(city);
        saveMyCities(myCities);
        return true;
    }

    public synchronized void removeMyCity(Area area) {
        List<Area> myCities = myCities();
        // Walks backwards so that removals don't shift entries still to be checked. Every entry
        // with the code is removed, and the list is saved even when none matched.
        for (int i = myCities.size() - 1; i >= 0; i--) {
            if (myCities.get(i).getCode() == area.getCode()) {
                myCities.remove(i);
            }
        }
        saveMyCities(myCities);
    }

    /** A bundled area by its code, or null. */
    public synchronized Area findAreaByCode(long code) {
        // A linear scan of every group, top level included; the first area with the code is
        // returned.
        for (List<Area> areas : subAreas.values()) {
            for (Area area : areas) {
                if (area.getCode() == code) {
                    return area;
                }
            }
        }
        return null;
    }

    /** One of the user's cities, or the located area, by its code; null when neither has it. */
    public synchronized Area findMyCityByCode(long code) {
        // Saved cities win over the located area when both have the code.
        for (Area city : myCities()) {
            if (city.getCode() == code) {
                return city;
            }
        }
        Area located = getLocatedArea();
        return located != null && located.getCode() == code ? located : null;
    }

    public synchronized Area getLocatedArea() {
        String json = preferences().getString(LOCATED_AREA_KEY, null);
        return json == null ? null : JSON.parseObject(json, Area.class);
    }

    public synchronized void saveLocatedArea(Area area) {
        preferences().edit().putString(LOCATED_AREA_KEY, JSON.toJSONString(area)).apply();
    }

    /** Written under the key CityManagePresenter.getDefaultArea reads. */
    public synchronized void setDefaultArea(Area area) {
        // Only the code is stored, not the area itself.
        preferences().edit().putLong(DEFAULT_ADCODE_KEY, area.getCode()).apply();
    }
}
