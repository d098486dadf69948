// Stand-in for the maker's SDK (cm.lib): the ICMHttp that CMLibFactory creates, on HttpURLConnection.
// System property cm.http.redirect = "host=newhost:port[,host2=newhost2:port2]" sends requests for
// a host to another host and port instead, over plain http, which the stand-in servers on this
// machine speak (so runs and tests reach no outside server).
package cm.lib.core.im;

import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class CMHttp implements ICMHttp {

    @Override
    public ICMHttpResult requestToBufferByPostSync(String url, Map<String, String> params, Map<String, String> headers) {
        return request("POST", url, encode(params), headers);
    }

    @Override
    public ICMHttpResult requestToBufferByGetSync(String url, Map<String, String> params, Map<String, String> headers) {
        String query = encode(params);
        if (!query.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        return request("GET", url, null, headers);
    }

    private static String encode(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(String.valueOf(entry.getKey()), StandardCharsets.UTF_8))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
            }
        }
        return builder.toString();
    }

    /** Applies the cm.http.redirect setting to the url. */
    private static URL redirect(URL url) throws Exception {
        String setting = System.getProperty("cm.http.redirect");
        if (setting == null) {
            return url;
        }
        for (String rule : setting.split(",")) {
            String[] parts = rule.trim().split("=", 2);
            if (parts.length == 2 && parts[0].trim().equalsIgnoreCase(url.getHost())) {
                String[] target = parts[1].trim().split(":", 2);
                int port = target.length == 2 ? Integer.parseInt(target[1]) : -1;
                return new URL("http", target[0], port, url.getFile());
            }
        }
        return url;
    }

    private static ICMHttpResult request(String method, String url, String body, Map<String, String> headers) {
        Result result = new Result();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) redirect(new URL(url)).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            result.code = connection.getResponseCode();
            InputStream in = result.code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[8192];
                    int n;
                    while ((n = stream.read(chunk)) > 0) {
                        buffer.write(chunk, 0, n);
                    }
                }
            }
            result.buffer = buffer.toByteArray();
            if (!result.isSuccess()) {
                result.exception = "HTTP " + result.code;
            }
        } catch (Exception e) {
            result.exception = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    static class Result implements ICMHttpResult {
        int code = -1;
        byte[] buffer;
        String exception;

        @Override
        public boolean isSuccess() {
            return code >= 200 && code < 300;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public byte[] getBuffer() {
            return buffer;
        }

        @Override
        public String getException() {
            return exception;
        }
    }
}
