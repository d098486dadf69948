/*
 * Performs the device login against the editor API and keeps what the server returns. startLogin
 * hands the work to a pool thread from CMLibFactory. performLogin then posts the request
 * synchronously, logs the exchange, and parses the body as a BaseBean wrapping a LoginResult. It
 * stores the access token and the user device id when they are present. Nothing is returned to the
 * caller; the outcome shows only in the log and in the saved values.
 */
package app.login.manager;

import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpResult;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.utils.StringExtKt;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsMMkv;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.base.bean.BaseBean;

import app.common.net.http.HttpHelper;
import app.common.net.http.RequestParams;
import app.magnify.UrlConfig;
import app.login.model.LoginResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LoginManager {
    @NotNull
    public static final LoginManager instance = new LoginManager();

    /**
     * Returns at once; the blocking network call runs on the thread pool, so the caller does not
     * wait for it.
     */
    public final void startLogin() {
        UtilsLog.log("login", "request", null);
        ICMThreadPool pool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        pool.run(new Runnable() {
            @Override
            public final void run() {
                performLogin();
            }
        });
    }

    /**
     * Blocks until the HTTP response arrives, so it belongs off the main thread, as startLogin
     * runs it.
     */
    public static final void performLogin() {
        Map<String, String> para = new LinkedHashMap<String, String>();
        para.put("place", "XIAOMI");
        // The login time is the current epoch time in milliseconds.
        para.put("login_time", String.valueOf(System.currentTimeMillis()));
        para.put("edition", "1");
        String url = UrlConfig.INSTANCE.buildEditorUrl("/api/v1/reading_news_elder/video_editor/login");
        Map params = RequestParams.buildParams(para);
        UtilsLog.logI("requestData", "request:" + url + "\n para:" + params);
        ICMHttpResult result = CMLibFactory.getInstance().createInstance(ICMHttp.class).requestToBufferByPostSync(url, params, null);
        // The logged text is the body when it is non-empty and otherwise the request's exception
        // text; only the body is parsed below.
        String data = StringExtKt.isNotEmpty(HttpHelper.getBody(result)) ? HttpHelper.getBody(result) : result.getException();
        UtilsLog.logI("requestData", "response:" + url + " \n " + data + " ");
        UtilsLog.logJson(data);
        BaseBean baseBean = null;
        try {
            String bodyJson = HttpHelper.getBody(result);
            if (!TextUtils.isEmpty(bodyJson)) {
                // An empty body, or JSON that Gson cannot map, leaves baseBean null, which the
                // steps below treat as a failed login.
                baseBean = new Gson().fromJson(bodyJson, (new TypeToken<BaseBean<LoginResult>>() {
                }).getType());
            }
        } catch (Exception e) {
        }
        if (baseBean != null && baseBean.getCode() != null) {
            baseBean.getCode().intValue();
        }
        Integer code = baseBean == null ? null : baseBean.getCode();
        // Only a code of exactly 1 is logged as success. The token and device id are still saved
        // from any response that carries them, whatever its code.
        UtilsLog.log("login", (code != null && code.intValue() == 1) ? "success" : "failed", null);
        String accessToken = "";
        if (baseBean != null) {
            LoginResult loginResult = (LoginResult) baseBean.getData();
            if (loginResult != null) {
                String access_token = loginResult.getAccessToken();
                if (access_token != null) {
                    accessToken = access_token;
                }
            }
        }
        // An empty or missing token leaves any previously saved token in place.
        if (!TextUtils.isEmpty(accessToken)) {
            HttpHelper.saveAccessToken(accessToken);
        }
        if (baseBean != null) {
            LoginResult loginResult = (LoginResult) baseBean.getData();
            String userDeviceId = null;
            if (loginResult != null) {
                userDeviceId = loginResult.getUserDeviceId();
            }
            // The device id is written to MMKV under "device_id" only when it is non-empty.
            if (!TextUtils.isEmpty(userDeviceId)) {
                UtilsMMkv.putString("device_id", userDeviceId);
            }
        }
    }
}
