/*
 * Part of the server replacement (a stand-in, not the real server): the device-risk SDK's server
 * (com.belnevio), which registers devices and issues their licence (entitlements and expiry). It is
 * a licence server, so this stand-in always refuses: no device is ever registered and no licence is
 * ever issued. The SDK takes its server URL as an argument (initiate(..., serverUrl)); tests pass
 * <base>/inmobile/.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every call under /inmobile/ with 403 and the SDK's error body (ServerErrorsResponse:
 * result, code, description, errorId), naming the object type the payload asked for.
 */
final class DeviceRiskHandler implements HttpHandler {

    private static final Pattern TYPE = Pattern.compile("\"type\"\\s*:\\s*\"([^\"]+)\"");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = StubServer.body(exchange);
        Matcher m = TYPE.matcher(body);
        String type = m.find() ? m.group(1) : "unknown";
        String errorId = Integer.toHexString(body.hashCode());
        StubServer.sendJson(exchange, 403, "{\"result\":\"FAILURE\",\"code\":\"LICENSE_NOT_GRANTED\","
                + "\"description\":\"No licence is issued for this account: " + type + " refused\","
                + "\"errorId\":\"" + errorId + "\"}");
    }
}
