/*
 * Callbacks for config loading and manual-default flag changes.
 */
package app.weather.config.listener;

public interface ConfigListener {

    void onLoaded();

    void onManualDefaultChanged(boolean status);
}
