// Stand-in for the maker's SDK (cm.lib): runs work off the main thread.
package cm.lib.core.in;

public interface ICMThreadPool extends ICMMgr {
    void run(Runnable runnable);

    /** onRun runs on a pool thread, then onComplete on the main thread. */
    void run(ICMThreadPoolListener listener);
}
