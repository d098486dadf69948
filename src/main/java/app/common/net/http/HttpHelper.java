/*
 * Turns ICMHttp results into text and stores the API access token in cm.lib's key-value store.
 */
package app.common.net.http;

import cm.lib.core.in.ICMHttpResult;
import cm.lib.utils.UtilsMMkv;

import java.nio.charset.StandardCharsets;

/**
 * Reads answers of ICMHttp requests and keeps the API access token.
 */
public final class HttpHelper {

    public static final String ACCESS_TOKEN_KEY = "access_token";

    /** The body of a successful answer as UTF-8 text, or null when the request failed. */
    public static String getBody(ICMHttpResult result) {
        // A success flag with no buffer also yields null, so callers check only one value.
        if (!result.isSuccess() || result.getBuffer() == null) {
            return null;
        }
        // The body is decoded as UTF-8, whatever charset the server declared.
        return new String(result.getBuffer(), StandardCharsets.UTF_8);
    }

    /** Kept in cm.lib's store under "access_token". */
    public static void saveAccessToken(String accessToken) {
        UtilsMMkv.putString(ACCESS_TOKEN_KEY, accessToken);
    }
}
