/*
 * Checks CityManager from the app's factory: browsing cities and districts, adding, saving,
 * removing and changing the default city, and turning a LocationBean into the located area. Every
 * manager call answers through CityListener callbacks, which the Recorder collects by key; each
 * step calls the manager and then takes that key, waiting on the main looper until the callback
 * arrives. The Recorder also notes whether any callback came off the main thread, which the tests
 * assert never happened.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.widget.TextView;

import app.login.AppState;
import app.login.manager.MyFactory;
import app.weather.city.CityManager;
import app.weather.main.core.service.WeatherRefresher;
import app.weather.main.core.service.WeatherRefresherImpl;
import com.alvaza.cmmagnify.R;
import com.alvaza.tianqi.weather.WeatherAppWidget;
import com.weather.app.bean.Area;
import com.weather.app.bean.LocationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The weather cities that the app's factory creates, after the Application started. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CityManagerTest {

    /** Keeps the last value each callback brought, and whether every callback came on the main thread. */
    static final class Recorder implements CityManager.CityListener {
        /**
         * Holds only the latest value per callback; a second callback of the same kind before take
         * replaces the first.
         */
        final Map<String, Object> last = new HashMap<>();
        boolean offMain;

        private void put(String what, Object value) {
            // Sticky: once one callback runs on another thread, offMain stays true for the rest of
            // the test.
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            last.put(what, value);
        }

        Object take(String what) throws InterruptedException {
            AppState.await(() -> last.containsKey(what));
            // Removing the value makes the next take for the same key wait for a new callback
            // rather than see this one again.
            return last.remove(what);
        }

        @Override public void onLocated(Area locatedArea) { put("located", locatedArea); }
        @Override public void onDefaultSet(Area area) { put("default", area); }
        @Override public void onCitiesLoaded(List<Area> cities) { put("cities", cities); }
        @Override public void onSubAreasLoaded(Area area, List<Area> subAreas) { put("subAreas", subAreas); }
        @Override public void onSavedCitiesLoaded(List<Area> savedCities) { put("saved", savedCities); }
        @Override public void onRefresh() { put("refresh", true); }
        @Override public void onCityAdded(Area city, boolean added) { put("added", added ? city : null); }
        @Override public void onAllCitiesLoaded(List<Area> allCities) { put("all", allCities); }
        @Override public void onCityRemoved(Area area) { put("removed", area); }
    }

    private CityManager cities;
    private final Recorder recorder = new Recorder();

    @Before
    public void newProcess() throws Exception {
        // The refresher is forgotten along with the manager, so the refresh count in the widget
        // test comes from a new instance.
        AppState.forget(MyFactory.getInstance(), CityManager.class, WeatherRefresher.class);
        cities = MyFactory.companion.getFactory().createInstance(CityManager.class);
        cities.addListener(recorder);
    }

    @SuppressWarnings("unchecked")
    private static Area named(Object areas, String name) {
        for (Area area : (List<Area>) areas) {
            if (name.equals(area.getAddress())) {
                return area;
            }
        }
        // The message lists every name present, to show what came back instead.
        throw new AssertionError("no " + name + " in " + names(areas));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Object areas) {
        List<String> names = new ArrayList<>();
        for (Area area : (List<Area>) areas) {
            names.add(area.getAddress());
        }
        return names;
    }

    private Area add(Area city) throws InterruptedException {
        cities.addCity(city);
        return (Area) recorder.take("added");
    }

    @Test
    public void citiesAreBrowsedAddedOnceKeptAcrossRestartsAndRemoved() throws Exception {
        cities.loadCities();
        Area guangzhou = named(recorder.take("cities"), "广州市");
        cities.loadSubAreas(guangzhou);
        Object districts = recorder.take("subAreas");
        assertEquals(List.of("越秀区", "天河区"), names(districts));
        Area tianhe = named(districts, "天河区");

        assertEquals("天河区", add(tianhe).getDistrict());
        // Adding the same district a second time is refused; onCityAdded reports false, which the
        // recorder stores as null.
        assertEquals(null, add(tianhe));
        cities.loadSavedCities();
        Area saved = named(recorder.take("saved"), "天河区");
        assertTrue(saved.isInMyCity());
        // The saved flag also shows on the same district in getAllCities, not only in the saved
        // list.
        assertTrue(named(cities.getAllCities(), "天河区").isInMyCity());

        // Only CityManager is forgotten, so the new instance must find the saved district from
        // what the first one stored.
        AppState.forget(MyFactory.getInstance(), CityManager.class);
        CityManager restarted = MyFactory.companion.getFactory().createInstance(CityManager.class);
        assertNotSame(cities, restarted);
        restarted.addListener(recorder);
        restarted.loadSavedCities();
        assertEquals(List.of("天河区"), names(recorder.take("saved")));

        restarted.removeCity(saved);
        assertEquals(saved, recorder.take("removed"));
        restarted.loadSavedCities();
        assertTrue(names(recorder.take("saved")).isEmpty());
        // All callbacks of this test, across both instances, arrived on the main thread.
        assertFalse(recorder.offMain);
    }

    @Test
    public void locatedCityTakesBundledCoordinatesElseTheFix() throws Exception {
        LocationBean fix = new LocationBean();
        fix.setAdCode("110108");
        fix.setAddress("北京市海淀区");
        fix.setDistrict("海淀区");
        fix.setLatitude(1);
        fix.setLongitude(2);
        cities.saveLocatedCity(fix);
        Area located = (Area) recorder.take("located");
        assertEquals(110108, located.getCode());
        // For a code the bundled data knows, the latitude comes from that data, 39.9593, and not
        // from the LocationBean's 1.
        assertEquals(39.9593, located.getLat(), 1e-9);
        assertTrue(located.isLocation());
        assertEquals("海淀区", located.getDistrict());
        assertEquals(110108, cities.getCurrentArea().getCode());

        fix.setAdCode("999999");
        // A code with no bundled entry falls back to the LocationBean's own coordinates, 1 and 2.
        cities.saveLocatedCity(fix);
        located = (Area) recorder.take("located");
        assertEquals(1, located.getLat(), 1e-9);
        assertEquals(2, located.getLng(), 1e-9);
        assertFalse(recorder.offMain);
    }

    @Test
    public void changeDefaultCityRefreshesWeatherAndThePlacedWidget() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // A weather widget is placed through the shadow manager first, so the default change has a
        // widget to update.
        int widget = widgets.createWidget(WeatherAppWidget.class, R.layout.widget_weather);
        cities.loadCities();
        Area shenzhen = named(recorder.take("cities"), "深圳市");
        cities.loadSubAreas(shenzhen);
        Area nanshan = add(named(recorder.take("subAreas"), "南山区"));

        cities.changeDefaultCity(nanshan);
        assertEquals(440305, cities.getDefaultArea().getCode());
        WeatherRefresherImpl refresher = (WeatherRefresherImpl) MyFactory.companion.getFactory().createInstance(WeatherRefresher.class);
        // The refresher from the factory counts exactly one refresh after the default changed.
        assertEquals(1, refresher.refreshCount);
        TextView city = widgets.getViewFor(widget).findViewById(R.id.widget_city);
        // The placed widget's city text now names the new default district.
        assertEquals("南山区", city.getText().toString());
    }
}
