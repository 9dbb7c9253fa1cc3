/*
 * Part of the server replacement: the app's content server (ContentApi, MainApiService). It answers
 * /content/... from the JSON documents under stubs/data/content, chosen by the path the app asks for.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves /content/. The path names the document: content/apps/{language}/..., content/shared/{language}/...,
 * content/am-admin/..., content/dam/.... What it computes:
 * <ul>
 * <li>a document missing in the language asked for is served in English (the server's fallback);</li>
 * <li>list pages: a name with an offset and an amount ("brands.mobile-v3.dining.20.10.HK.json") is cut
 * from the whole list ("brands.mobile-v3.dining.HK.json"): the first JSON array in it, from offset,
 * at most amount items, with "total" and "offset" set; a name with an offset only takes the rest;</li>
 * <li>the kill switch (am-admin/version/android.mobile.{language}.json) is the document of that
 * language, or English;</li>
 * <li>nearby branches (branches.mobile-nearby*.{category}.json?latitude=&amp;longitude=) are the
 * language's branches.json whose category matches, nearest first, each with its "distance_in_meter" (the name the app's Branch reads);</li>
 * <li>the inspire-me list (inspire-me-list.mobile{v}.{category}.{location}.json/...homepage-inspire-me) is the
 * language's inspire-me-list.json with the categories of that name.</li>
 * </ul>
 * A document that is nowhere is a 404, as the server answers.
 */
final class ContentHandler implements HttpHandler {

    private static final Pattern LANGUAGE = Pattern.compile("^(apps|shared)/([A-Za-z_-]+)/(.*)$");
    private static final Pattern PAGED = Pattern.compile("^(.*?)\\.(\\d+)\\.(\\d+)(\\.[^/]+?)?\\.json$");
    private static final Pattern OFFSET = Pattern.compile("^(.*?)\\.(\\d+)(\\.[^.]+)?\\.json$");
    private static final Pattern KILL_SWITCH = Pattern.compile("^(am-admin/version/android\\.mobile\\.)[^./]+\\.json$");
    private static final Pattern NEARBY = Pattern.compile("^(apps/[^/]+/)branches\\.mobile-nearby[^.]*\\.([^.]+)\\.json$");
    private static final Pattern INSPIRE_ME = Pattern.compile("^(apps/[^/]+/)inspire-me-list\\.mobile[^.]*\\.([^.]+)\\.[^/]+\\.json/.*$");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String rel = exchange.getRequestURI().getPath().replaceFirst("^/+content/", "");
        Map<String, String> query = MemberHandler.query(exchange.getRequestURI().getRawQuery());
        Matcher nearby = NEARBY.matcher(rel);
        if (nearby.matches() && query.containsKey("latitude") && query.containsKey("longitude")) {
            Path branches = find(nearby.group(1) + "branches.json");
            if (branches == null) {
                StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            StubServer.sendJson(exchange, 200, nearby(branches, nearby.group(2),
                    Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude"))));
            return;
        }
        Matcher inspireMe = INSPIRE_ME.matcher(rel);
        Path list = inspireMe.matches() ? find(inspireMe.group(1) + "inspire-me-list.json") : null;
        if (list != null) {
            JsonObject out = new JsonObject();
            JsonArray categories = new JsonArray();
            for (JsonElement e : JsonParser.parseString(Files.readString(list)).getAsJsonObject().getAsJsonArray("categories")) {
                if (inspireMe.group(2).equals(e.getAsJsonObject().get("name").getAsString())) categories.add(e);
            }
            out.add("categories", categories);
            StubServer.sendJson(exchange, 200, out.toString());
            return;
        }
        Path file = find(rel);
        if (file != null) {
            StubServer.sendFile(exchange, file, rel.endsWith(".json") ? "application/json; charset=utf-8"
                    : rel.endsWith(".html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
            return;
        }
        Matcher paged = PAGED.matcher(rel);
        if (paged.matches()) {
            Path whole = find(paged.group(1) + (paged.group(4) == null ? "" : paged.group(4)) + ".json");
            if (whole != null) {
                StubServer.sendJson(exchange, 200, slice(whole, Integer.parseInt(paged.group(2)), Integer.parseInt(paged.group(3))));
                return;
            }
        }
        Matcher offset = OFFSET.matcher(rel);
        if (offset.matches()) {
            Path whole = find(offset.group(1) + (offset.group(3) == null ? "" : offset.group(3)) + ".json");
            if (whole != null) {
                StubServer.sendJson(exchange, 200, slice(whole, Integer.parseInt(offset.group(2)), Integer.MAX_VALUE));
                return;
            }
        }
        StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
    }

    /** The document under stubs/data/content, or its English one; null when there is neither. */
    static Path find(String rel) {
        Path file = StubServer.data("content").resolve(rel).normalize();
        if (!file.startsWith(StubServer.data("content").normalize())) {
            return null;
        }
        if (Files.isRegularFile(file)) {
            return file;
        }
        Matcher m = LANGUAGE.matcher(rel);
        if (m.matches() && !m.group(2).equals("en")) {
            Path english = StubServer.data("content").resolve(m.group(1) + "/en/" + m.group(3));
            if (Files.isRegularFile(english)) {
                return english;
            }
        }
        Matcher k = KILL_SWITCH.matcher(rel);
        if (k.matches()) {
            Path english = StubServer.data("content").resolve(k.group(1) + "en.json");
            if (Files.isRegularFile(english)) {
                return english;
            }
        }
        return null;
    }

    private static String slice(Path whole, int offset, int amount) throws IOException {
        JsonElement doc = JsonParser.parseString(Files.readString(whole));
        JsonObject out = doc.isJsonObject() ? doc.getAsJsonObject().deepCopy() : new JsonObject();
        String key = null;
        JsonArray list = doc.isJsonArray() ? doc.getAsJsonArray() : null;
        if (list == null) {
            for (Entry<String, JsonElement> e : out.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    key = e.getKey();
                    list = e.getValue().getAsJsonArray();
                    break;
                }
            }
        }
        if (list == null) {
            return doc.toString();
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < list.size() && page.size() < amount; i++) {
            page.add(list.get(i));
        }
        if (key == null) {
            return page.toString();
        }
        out.add(key, page);
        out.addProperty("total", list.size());
        out.addProperty("offset", offset);
        return out.toString();
    }

    private static String nearby(Path branchesFile, String category, double lat, double lng) throws IOException {
        JsonObject doc = JsonParser.parseString(Files.readString(branchesFile)).getAsJsonObject();
        JsonArray all = doc.getAsJsonArray("branches");
        java.util.List<JsonObject> hits = new java.util.ArrayList<>();
        for (JsonElement e : all) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            if (!"all".equals(category) && b.has("category") && !category.equalsIgnoreCase(b.get("category").getAsString())) {
                continue;
            }
            b.addProperty("distance_in_meter", Math.round(DirectionsHandler.metres(lat, lng,
                    b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
            hits.add(b);
        }
        hits.sort((a, b) -> Long.compare(a.get("distance_in_meter").getAsLong(), b.get("distance_in_meter").getAsLong()));
        JsonArray out = new JsonArray();
        hits.forEach(out::add);
        JsonObject result = new JsonObject();
        result.add("branches", out);
        return result.toString();
    }
}
