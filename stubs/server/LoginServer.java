// Stands in for the backend's device login endpoint (UrlConfig.LOGIN_PATH): answers a POST with
// {"code":1,"data":{"user_device_id":..,"user_status":1,"access_token":..}} as LoginManager parses it.
// Start: java stubs/server/LoginServer.java <port> [token] [deviceId]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class LoginServer {

    public static final String LOGIN_PATH = "/api/v1/reading_news_elder/video_editor/login/";

    public static HttpServer start(int port, String token, String deviceId) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(LOGIN_PATH, exchange -> {
            // The body is read only to drain it; every POST gets the same success answer, whatever
            // it sends.
            exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            byte[] body = ("{\"code\":1,\"data\":{\"user_device_id\":\"" + deviceId
                    + "\",\"user_status\":1,\"access_token\":\"" + token + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        // A token left off the command line is random for each start.
        String token = args.length > 1 ? args[1] : UUID.randomUUID().toString();
        String deviceId = args.length > 2 ? args[2] : "device-" + UUID.randomUUID();
        HttpServer server = start(Integer.parseInt(args[0]), token, deviceId);
        System.out.println("login server on port " + server.getAddress().getPort()
                + " (token " + token + ", device id " + deviceId + ")");
    }
}
