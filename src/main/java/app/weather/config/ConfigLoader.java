/*
 * Makes sure remote configuration is available before running a callback. If config is not loaded
 * yet, it registers a one-shot listener with the config manager and starts an asynchronous
 * request; otherwise it calls back at once.
 */
package app.weather.config;

import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.config.in.IConfigMgrListener;

public class ConfigLoader {

    /**
     * Created lazily on the first getInstance call.
     */
    public static ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /**
     * A null callback is allowed; the config request is still started when needed.
     */
    public void requestConfig(final ConfigCallback callback) {
        IConfigMgr configMgr = CMLogicFactory.getInstance().createInstance(IConfigMgr.class);
        // When config is already loaded, the callback runs at once.
        if (!configMgr.isConfigLoaded()) {
            // Only request completion matters here; the listener removes itself first so the
            // callback fires once per requestConfig call.
            configMgr.addListener(new IConfigMgrListener() {
                @Override
                public void onLoadConfigAsyncComplete(boolean changed) {
                }

                @Override
                public void onRequestConfigAsyncComplete(boolean changed) {
                    configMgr.removeListener(this);
                    if (callback != null) {
                        callback.onConfigReady();
                    }
                }
            });
            configMgr.requestConfigAsync(true);
        } else if (callback != null) {
            callback.onConfigReady();
        }
    }

    public interface ConfigCallback {

        void onConfigReady();
    }
}
