/*
 * Part of the server replacement (a stand-in, not the real platform): the marketing push-tracking
 * platform that com.torvaria.android.v1.Torvaria talks to. Its marketing and tracking hosts are set by
 * the caller (setMarketingHost/setTrackingHost); tests set them to <base>/torvaria/marketing/ and
 * <base>/torvaria/tracking/. Data: stubs/data/torvaria/integration-keys.txt (the keys it knows).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the device registration (POST .../nms/mobile/1/registerAndroid.jssp, answering "Success" or
 * "Error=<code>" on the first line, as the platform does), the open/receipt tracking
 * (GET .../r/?id=h<hex message id>,<recipient key>,<1 receipt | 2 opening>), and
 * GET /torvaria/log, which lists what was registered and tracked, one event a line.
 */
final class TorvariaHandler implements HttpHandler {

    private final List<String> log = new ArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/torvaria/log")) {
            synchronized (log) {
                StubServer.send(exchange, 200, "text/plain; charset=utf-8", String.join("\n", log));
            }
        } else if (path.endsWith("/nms/mobile/1/registerAndroid.jssp") && "POST".equals(exchange.getRequestMethod())) {
            StubServer.send(exchange, 200, "text/plain; charset=utf-8", register(form(StubServer.body(exchange))));
        } else if (path.endsWith("/r/")) {
            String id = form(exchange.getRequestURI().getRawQuery()).get("id");
            String[] parts = id == null ? new String[0] : id.split(",");
            if (parts.length != 3 || !parts[0].startsWith("h") || !(parts[2].equals("1") || parts[2].equals("2"))) {
                StubServer.send(exchange, 400, "text/plain", "");
                return;
            }
            int messageId = Integer.parseInt(parts[0].substring(1), 16);
            record((parts[2].equals("2") ? "opened " : "received ") + messageId + " " + parts[1]);
            StubServer.send(exchange, 200, "image/gif", "");
        } else {
            StubServer.send(exchange, 404, "text/plain", "");
        }
    }

    /** 1: unknown integration key; 2: a parameter is missing. */
    private String register(Map<String, String> params) throws IOException {
        String key = params.get("mobileAppUuid");
        if (key == null || !knownKeys().contains(key)) {
            return "Error=1";
        }
        String token = params.get("registrationToken");
        if (token == null || token.isEmpty() || params.get("deviceImei") == null) {
            return "Error=2";
        }
        record("registered " + key + " " + token + " " + params.get("userKey") + " " + params.get("additionalParams"));
        return "Success";
    }

    private void record(String event) {
        synchronized (log) {
            log.add(event);
        }
    }

    private static List<String> knownKeys() throws IOException {
        Path file = StubServer.data("torvaria/integration-keys.txt");
        List<String> keys = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                keys.add(line.trim());
            }
        }
        return keys;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
