/*
 * Fills every placed instance of this home-screen widget with the default area's district name,
 * taken from the CityManager that MyFactory supplies. onUpdate ignores the ids it is handed and
 * calls updateWidget, which looks the ids up again itself, so the same static method can be called
 * from anywhere with only a Context. hasWidget reports whether any instance is placed.
 */
package com.alvaza.tianqi.weather;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.alvaza.cmmagnify.R;

import app.login.manager.MyFactory;
import app.weather.city.CityManager;

/**
 * Home-screen widget showing the name of the default city.
 */
public class WeatherAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidget(context);
    }

    private static int[] widgetIds(Context context) {
        // Ids are found by this provider's component, so only widgets of this class are touched.
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherAppWidget.class));
    }

    public static boolean hasWidget(Context context) {
        return widgetIds(context).length > 0;
    }

    public static void updateWidget(Context context) {
        CityManager cityManager = MyFactory.companion.getFactory().createInstance(CityManager.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        views.setTextViewText(R.id.widget_city, cityManager.getDistrictName(cityManager.getDefaultArea()));
        // One RemoteViews goes to all ids at once; with no widget placed the id array is empty.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds(context), views);
    }
}
