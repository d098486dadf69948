// Stand-in for the weather server, a host that cannot be had here: a refresh reaches no server.
package app.weather.main.core.service;

/** A refresh is only recorded (how many, and when the last one was). */
public class WeatherRefresherImpl implements WeatherRefresher {

    public int refreshCount;
    public long lastRefreshTime;

    @Override
    public synchronized void refresh() {
        refreshCount++;
        lastRefreshTime = System.currentTimeMillis();
    }
}
