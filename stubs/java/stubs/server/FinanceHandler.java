/*
 * Part of the server replacement: the finance pillar's content documents (a stand-in for the content
 * host's finance folder), computed from stubs/data/finance.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Under /content/finance/:
 * <ul>
 * <li>brands{filter}.{region}.json: the brands of brands.json offered in the region (a brand without
 * "regions" is offered everywhere), sorted by name; the filter ".new" keeps new brands, ".offer"
 * brands with offers, any other filter (".all") keeps all. The header's featured cards are those of
 * the brands kept;</li>
 * <li>brand-details.{id}{filter}{region}.json: the brand with that id, or 404;</li>
 * <li>card-details.json?title=T: the details of cards.json whose card_id is T, or 404.</li>
 * </ul>
 */
final class FinanceHandler implements HttpHandler {

    private static final Pattern BRANDS = Pattern.compile("^/content/finance/brands(\\.[a-z]+)?\\.([^./]*)\\.json$");
    private static final Pattern BRAND = Pattern.compile("^/content/finance/brand-details\\.([^./]+)(\\.[a-z]+)?(\\.[^./]+)?\\.json$");
    private static final String CARD = "/content/finance/card-details.json";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "/");
        Matcher brands = BRANDS.matcher(path);
        Matcher brand = BRAND.matcher(path);
        if (brands.matches()) {
            StubServer.sendJson(exchange, 200, brands(brands.group(1), brands.group(2)));
        } else if (brand.matches()) {
            JsonObject found = find(read("brands.json").getAsJsonArray("brands"), "id", brand.group(1));
            send(exchange, found);
        } else if (path.equals(CARD)) {
            String title = query(exchange.getRequestURI().getRawQuery(), "title");
            send(exchange, title == null ? null : find(read("cards.json").getAsJsonArray("cards"), "card_id", title));
        } else {
            StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private static String brands(String filter, String region) throws IOException {
        JsonObject data = read("brands.json");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (offeredIn(b, region) && passes(b, filter)) {
                kept.add(b);
            }
        }
        kept.sort((a, b) -> a.get("name").getAsString().compareToIgnoreCase(b.get("name").getAsString()));
        JsonArray brandArray = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonObject b : kept) {
            brandArray.add(b);
            ids.add(b.get("id").getAsString());
        }
        JsonArray featured = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("featured")) {
            JsonObject card = e.getAsJsonObject();
            if (ids.contains(card.get("brand_id").getAsString())) {
                featured.add(card);
            }
        }
        JsonObject header = new JsonObject();
        header.add("items", featured);
        JsonObject list = new JsonObject();
        list.add("brands", brandArray);
        JsonObject out = new JsonObject();
        out.add("header", header);
        out.add("brand_list", list);
        return out.toString();
    }

    private static boolean offeredIn(JsonObject brand, String region) {
        if (!brand.has("regions")) {
            return true;
        }
        for (JsonElement r : brand.getAsJsonArray("regions")) {
            if (r.getAsString().equalsIgnoreCase(region)) {
                return true;
            }
        }
        return false;
    }

    private static boolean passes(JsonObject brand, String filter) {
        if (".new".equals(filter)) {
            return brand.has("new_brand") && brand.get("new_brand").getAsBoolean();
        } else if (".offer".equals(filter)) {
            return brand.has("has_offer") && brand.get("has_offer").getAsBoolean();
        }
        return true;
    }

    private static void send(HttpExchange exchange, JsonObject found) throws IOException {
        if (found == null) {
            StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
        } else {
            StubServer.sendJson(exchange, 200, found.toString());
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    static String query(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(StubServer.data("finance").resolve(name))).getAsJsonObject();
    }
}
