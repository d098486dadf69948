package app.weather.main.core.service;

/**
 * The weather server is not part of this app: a refresh is only recorded (how many, and when the
 * last one was).
 */
public class WeatherRefresherImpl implements WeatherRefresher {

    public int refreshCount;
    public long lastRefreshTime;

    @Override
    public synchronized void refresh() {
        refreshCount++;
        lastRefreshTime = System.currentTimeMillis();
    }
}
