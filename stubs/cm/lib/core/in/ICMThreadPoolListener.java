// Stand-in for the maker's SDK (cm.lib): work for ICMThreadPool, onRun off the main thread, onComplete on it.
package cm.lib.core.in;

public interface ICMThreadPoolListener {
    void onRun();

    void onComplete();
}
