// Stand-in for the maker's SDK (cm.logic): the IConfigMgr that CMLogicFactory creates. It fetches
// the config JSON with ICMHttp (GET) from system property cm.config.url. Without that setting, a
// server, or a JSON object in the answer, the request fails and nothing changes.
package cm.logic.core.config.im;

import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpResult;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.config.in.IConfigMgrListener;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class CMConfigMgr extends CMObserver<IConfigMgrListener> implements IConfigMgr {
    private JSONObject mConfig;

    @Override
    public boolean isConfigLoaded() {
        return mConfig != null;
    }

    @Override
    public JSONObject getConfig() {
        return mConfig;
    }

    @Override
    public void requestConfigAsync(boolean force) {
        if (!force && mConfig != null) {
            postNotifyListener(listener -> listener.onRequestConfigAsyncComplete(false));
            return;
        }
        CMLibFactory.getInstance().createInstance(ICMThreadPool.class).run(new ICMThreadPoolListener() {
            private JSONObject fetched;

            @Override
            public void onRun() {
                String url = System.getProperty("cm.config.url");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                ICMHttpResult result = CMLibFactory.getInstance().createInstance(ICMHttp.class)
                        .requestToBufferByGetSync(url, null, null);
                if (!result.isSuccess() || result.getBuffer() == null) {
                    return;
                }
                try {
                    fetched = new JSONObject(new String(result.getBuffer(), StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onComplete() {
                boolean changed = fetched != null && (mConfig == null || !mConfig.toString().equals(fetched.toString()));
                if (fetched != null) {
                    mConfig = fetched;
                }
                for (IConfigMgrListener listener : mListenerList) {
                    listener.onRequestConfigAsyncComplete(changed);
                }
            }
        });
    }
}
