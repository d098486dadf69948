/*
 * Adds the device id to a copy of a request's form parameters.
 */
package app.common.net.http;

import java.util.LinkedHashMap;
import java.util.Map;

import app.magnify.UrlConfig;

/**
 * Builds the form of a backend request: the caller's parameters, in their order, and the device id.
 */
public final class RequestParams {

    public static Map<String, String> buildParams(Map<String, String> params) {
        // Copying leaves the caller's map unchanged. If the map already has the device id key,
        // that entry keeps its place but takes the current id.
        Map<String, String> result = new LinkedHashMap<>(params);
        result.put(UrlConfig.DEVICE_ID_KEY, UrlConfig.INSTANCE.getDeviceId());
        return result;
    }
}
