/*
 * Part of the server replacement (a stand-in, not the real service): the metadata that the modules'
 * MetadataApiService downloads, GET /metadata/<app type>/translations/<locale> (the translations of
 * an app type in one locale). Data: stubs/data/metadata/<app type>/TRANSLATION_<locale>.json, one
 * document of keys and their texts, lists and switches. A locale without one is served its region's
 * English document, as the content server falls back to English; with neither, 404.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MetadataHandler implements HttpHandler {

    private static final Pattern TRANSLATIONS = Pattern.compile("/metadata/([A-Z_]+)/translations/([A-Za-z_]+)");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher call = TRANSLATIONS.matcher(exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod()) || !call.matches()) {
            StubServer.send(exchange, 404, "text/plain", "");
            return;
        }
        java.nio.file.Path document = StubServer.data("metadata/" + call.group(1) + "/TRANSLATION_" + call.group(2) + ".json");
        if (!java.nio.file.Files.exists(document)) {
            document = StubServer.data("metadata/" + call.group(1) + "/TRANSLATION_en" + call.group(2).replaceFirst("^[a-z]+", "") + ".json");
        }
        StubServer.sendFile(exchange, document, "application/json; charset=utf-8");
    }
}
