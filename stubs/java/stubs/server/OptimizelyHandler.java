/*
 * Part of the server replacement (a stand-in, not the real service): the feature-flag CDN that the
 * Optimizely SDK downloads its datafile from, GET /optimizely/datafiles/<sdkKey>.json. Tests point
 * the SDK at it with DatafileConfig.defaultHost = <base>/optimizely. Data: one datafile per SDK key
 * under stubs/data/optimizely; an unknown key gets 403, as the CDN answers.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

final class OptimizelyHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String prefix = "/optimizely/datafiles/";
        String name = path.startsWith(prefix) ? path.substring(prefix.length()) : "";
        if (!"GET".equals(exchange.getRequestMethod()) || !name.matches("[A-Za-z0-9_-]+\\.json")) {
            StubServer.send(exchange, 404, "text/plain", "");
            return;
        }
        Path file = StubServer.data("optimizely/" + name);
        if (!Files.isRegularFile(file)) {
            StubServer.sendJson(exchange, 403, "{\"message\":\"no datafile for this SDK key\"}");
            return;
        }
        StubServer.sendFile(exchange, file, "application/json");
    }
}
