// Stand-in for the maker's SDK (cm.lib): a CMObserver that notifies at once when on the main thread.
package cm.lib.core.im;

import android.os.Looper;

public class CMObserverIntelligence<T> extends CMObserver<T> {

    /** Calls every listener now when on the main thread, else later on it. */
    public void notifyListener(ICMNotifyListener<T> notifyListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (T listener : mListenerList) {
                notifyListener.onNotify(listener);
            }
        } else {
            postNotifyListener(notifyListener);
        }
    }
}
