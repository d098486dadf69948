// Stand-in for the maker's SDK (cm.lib): an object that keeps a list of listeners.
package cm.lib.core.in;

import androidx.lifecycle.LifecycleOwner;

public interface ICMObserver<T> {
    void addListener(T listener);

    /** The listener is removed when the owner is destroyed. */
    void addListener(LifecycleOwner owner, T listener);

    void removeListener(T listener);
}
