// Stand-in for the maker's SDK (cm.logic): fetches the remote config JSON.
package cm.logic.core.config.in;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import org.json.JSONObject;

public interface IConfigMgr extends ICMMgr, ICMObserver<IConfigMgrListener> {
    /** True once a request has brought a config. */
    boolean isConfigLoaded();

    /** The last config fetched, or null. */
    JSONObject getConfig();

    /**
     * Fetches the config from the URL in system property cm.config.url. Without force, a loaded
     * config is kept and the request ends at once unchanged.
     */
    void requestConfigAsync(boolean force);
}
