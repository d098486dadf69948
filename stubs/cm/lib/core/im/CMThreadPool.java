// Stand-in for the maker's SDK (cm.lib): the ICMThreadPool that CMLibFactory creates.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CMThreadPool implements ICMThreadPool {
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    @Override
    public void run(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    @Override
    public void run(ICMThreadPoolListener listener) {
        mExecutor.execute(() -> {
            listener.onRun();
            new Handler(Looper.getMainLooper()).post(listener::onComplete);
        });
    }
}
