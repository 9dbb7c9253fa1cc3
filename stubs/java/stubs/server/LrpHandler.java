package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the loyalty sign-in module's own services (com.jallenex.cxmobile.lrp), under /lrp/:
 * the web single sign-on one-time token (POST /lrp/sso/token with the member's bearer access token
 * that the journey service issued; each token is handed out once, and GET /lrp/sso/redeem?token=
 * tells which member it signs in, once). A token the journey service never issued is refused (401).
 */
public class LrpHandler implements HttpHandler {
    /** one-time token -> member id */
    private final Map<String, String> oneTimeTokens = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/lrp/sso/token") && exchange.getRequestMethod().equals("POST")) {
            StubServer.body(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            String memberId = JourneyHandler.ACCESS_TOKENS.get(bearer);
            if (memberId == null) {
                StubServer.sendJson(exchange, 401, "{\"code\":\"CIAM_SSO_001\",\"message\":\"Unauthorized\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            oneTimeTokens.put(token, memberId);
            StubServer.sendJson(exchange, 200, "{\"oneTimeToken\":\"" + token + "\"}");
            return;
        }
        if (path.equals("/lrp/sso/redeem")) {
            String query = String.valueOf(exchange.getRequestURI().getRawQuery());
            String token = query.startsWith("token=") ? query.substring(6) : "";
            String memberId = oneTimeTokens.remove(token);
            if (memberId == null) {
                StubServer.sendJson(exchange, 404, "{\"code\":\"CIAM_SSO_002\",\"message\":\"Unknown token\"}");
            } else {
                StubServer.sendJson(exchange, 200, "{\"memberId\":\"" + memberId + "\"}");
            }
            return;
        }
        StubServer.sendJson(exchange, 404, "{\"message\":\"Not found\"}");
    }
}
