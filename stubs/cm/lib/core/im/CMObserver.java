// Stand-in for the maker's SDK (cm.lib): a listener list whose notifications run on the main thread.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cm.lib.core.in.ICMObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CMObserver<T> implements ICMObserver<T> {

    public interface ICMNotifyListener<T> {
        void onNotify(T listener);
    }

    protected final List<T> mListenerList = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(T listener) {
        if (listener != null && !mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }
    }

    @Override
    public void addListener(LifecycleOwner owner, T listener) {
        addListener(listener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeListener(listener);
            }
        });
    }

    @Override
    public void removeListener(T listener) {
        mListenerList.remove(listener);
    }

    /** Calls every listener later on the main thread. */
    public void postNotifyListener(ICMNotifyListener<T> notifyListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (T listener : mListenerList) {
                notifyListener.onNotify(listener);
            }
        });
    }
}
