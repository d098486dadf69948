// Stand-in for the maker's SDK (cm.logic): config manager events, called on the main thread.
package cm.logic.core.config.in;

public interface IConfigMgrListener {
    void onLoadConfigAsyncComplete(boolean changed);

    /** A request ended; changed is true when a new config came in, false on failure or no change. */
    void onRequestConfigAsyncComplete(boolean changed);
}
