/*
 * Part of the server replacement: the earn partners' content. It answers, under /content/, the
 * documents whose names carry the member's location or an offer id, computed from
 * stubs/data/content/partners; every other content path goes on to ContentHandler.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What it computes:
 * <ul>
 * <li>the earn categories (brands.mobile-landing{v}.{location}.json): those of categories.json offered in the
 * location (a category with "regions" only where a part of the location code is one of them);</li>
 * <li>a category's partners (brands.mobile{v}.{category}.{offset}.{amount}.{location}.json): the
 * partners of partners.json whose "pillar" is the category, from offset, at most amount of them; a
 * category without partners answers an empty list; without offset and amount (as the keyword search asks), all of them;
 * a partner with "regions" only in those locations, as a category;</li>
 * <li>the dining partners (brands.mobile-category{v}.{category}.{offset}.{cuisines}.{location}.json): the partners of
 * that pillar from offset, in pages of 16, whose "cuisine_code" is one of the cuisines ("|"-joined, "all" for any),
 * offered in the location as above; as {"count", "brands"}; the filter's count (brands.mobile-category-count{v}...) is that answer too;</li>
 * <li>an earn offer (earn-offer-detail.mobile{v}.json/{offerId}): the offer of earn-offers.json with
 * that id, or 404;</li>
 * <li>a partner's details (brands-details.mobile{v}.{category}.{partnerId}[.{location}].json): the partner
 * of partners.json with that id, or 404;</li>
 * <li>an airline's details (brands-details.mobile{v}.air.{airlineId}.json): the airline of the language's airline
 * list (content/apps/{language}/brands.mobile{v}.air.json, or English's) with that id, or 404;</li>
 * <li>a branch in a language (content/branches/{language}/{branchId}.mobile{v}.{location}.json): the branch of
 * branches.{language}.json with that id, whatever the location (empty too), or 404;</li>
 * <li>a dining or retail partner's page (content/partners/{name}.mobile{v}.{location}.json): the document
 * {name}.mobile{v}.json, whatever the location, or 404;</li>
 * <li>the grab-and-fly destinations (content-list/destination-list.web.{location}.json/...): those of
 * destinations.json offered in the location (as a category), as {"destinations"}.</li>
 * </ul>
 */
final class PartnersHandler implements HttpHandler {

    private static final Pattern LANDING = Pattern.compile("^/content/apps/[^/]+/brands\\.mobile-landing[^.]*\\.([^/]+)\\.json$");
    private static final Pattern PARTNERS = Pattern.compile("^/content/apps/[^/]+/brands\\.mobile(-v\\d+)?\\.([\\w-]+)\\.(\\d*)\\.(\\d*)\\.([^/]*)\\.json$");
    private static final Pattern DINE = Pattern.compile("^/content/apps/[^/]+/brands\\.mobile-category(?:-count)?(-v\\d+)?\\.([\\w-]+)\\.(\\d+)\\.([^./]+)\\.([^/]*)\\.json$");
    private static final Pattern AIR_DETAILS = Pattern.compile("^/content/apps/([^/]+)/brands-details\\.mobile([^.]*)\\.air\\.([\\w-]+)\\.json$");
    private static final Pattern DETAILS = Pattern.compile("^/content/apps/[^/]+/brands-details\\.mobile[^.]*\\.[\\w-]+\\.(.+)\\.json$");
    private static final Pattern BRANCH = Pattern.compile("^/content/branches/([\\w-]+)/[^/]+\\.mobile[^./]*\\.[^/]*\\.json$");
    private static final Pattern PARTNER_PAGE = Pattern.compile("^/content/partners/([\\w-]+)\\.mobile(-v\\d+)?\\.[^/]+\\.json$");
    private static final Pattern EARN_OFFER = Pattern.compile("^/content/apps/[^/]+/earn-offer-detail\\.mobile[^.]*\\.json/(.+)$");
    private static final Pattern DESTINATIONS = Pattern.compile("^/content/apps/[^/]+/content-list/destination-list\\.web\\.([^/]+)\\.json/.*$");

    private final HttpHandler next;

    PartnersHandler(HttpHandler next) {
        this.next = next;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "/");
        Matcher landing = LANDING.matcher(path);
        if (landing.matches()) {
            StubServer.sendJson(exchange, 200, categories(landing.group(1)));
            return;
        }
        Matcher partners = PARTNERS.matcher(path);
        if (partners.matches()) {
            StubServer.sendJson(exchange, 200, partners(partners.group(2), partners.group(3).isEmpty() ? 0 : Integer.parseInt(partners.group(3)),
                    partners.group(4).isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(partners.group(4)), partners.group(5)));
            return;
        }
        Matcher dine = DINE.matcher(path);
        if (dine.matches()) {
            StubServer.sendJson(exchange, 200, dine(dine.group(2), Integer.parseInt(dine.group(3)), dine.group(4), dine.group(5)));
            return;
        }
        Matcher destinations = DESTINATIONS.matcher(path);
        if (destinations.matches()) {
            JsonArray offered = new JsonArray();
            for (JsonElement e : read("destinations.json").getAsJsonArray("destinations")) {
                if (offeredIn(e.getAsJsonObject(), destinations.group(1))) {
                    offered.add(e);
                }
            }
            JsonObject out = new JsonObject();
            out.add("destinations", offered);
            StubServer.sendJson(exchange, 200, out.toString());
            return;
        }
        Matcher offer = EARN_OFFER.matcher(path);
        if (offer.matches()) {
            JsonObject found = byId(read("earn-offers.json").getAsJsonArray("offers"), offer.group(1).replaceFirst("^/+", ""));
            if (found == null) {
                StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            } else {
                StubServer.sendJson(exchange, 200, found.toString());
            }
            return;
        }
        Matcher branch = BRANCH.matcher(path);
        if (branch.matches()) {
            JsonObject found = null;
            if (Files.isRegularFile(data("branches." + branch.group(1) + ".json"))) {
                found = byId(read("branches." + branch.group(1) + ".json").getAsJsonArray("branches"), path.substring(0, path.indexOf(".mobile")));
            }
            StubServer.sendJson(exchange, found == null ? 404 : 200, found == null ? "{\"error\":\"not found\"}" : found.toString());
            return;
        }
        Matcher page = PARTNER_PAGE.matcher(path);
        if (page.matches()) {
            Path document = data(page.group(1) + ".mobile" + (page.group(2) == null ? "" : page.group(2)) + ".json");
            if (Files.isRegularFile(document)) {
                StubServer.sendFile(exchange, document, "application/json; charset=utf-8");
            } else {
                StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            }
            return;
        }
        Matcher air = AIR_DETAILS.matcher(path);
        if (air.matches()) {
            Path list = ContentHandler.find("apps/" + air.group(1) + "/brands.mobile" + air.group(2) + ".air.json");
            JsonObject found = list == null ? null
                    : byId(JsonParser.parseString(Files.readString(list)).getAsJsonObject().getAsJsonArray("partners"), air.group(3));
            StubServer.sendJson(exchange, found == null ? 404 : 200, found == null ? "{\"error\":\"not found\"}" : found.toString());
            return;
        }
        Matcher details = DETAILS.matcher(path);
        if (details.matches()) {
            for (JsonElement e : read("partners.json").getAsJsonArray("partners")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                if (details.group(1).equals(id) || details.group(1).startsWith(id + ".")) {
                    StubServer.sendJson(exchange, 200, e.toString());
                    return;
                }
            }
        }
        next.handle(exchange);
    }

    private static String categories(String location) throws IOException {
        JsonObject doc = read("categories.json");
        JsonArray offered = new JsonArray();
        for (JsonElement e : doc.getAsJsonArray("categories")) {
            if (offeredIn(e.getAsJsonObject(), location)) {
                offered.add(e);
            }
        }
        doc.add("categories", offered);
        return doc.toString();
    }

    /** Offered everywhere without "regions", else where a part of the location code ("asia.hk") is one of them. */
    private static boolean offeredIn(JsonObject item, String location) {
        JsonArray regions = item.getAsJsonArray("regions");
        java.util.List<String> parts = java.util.Arrays.asList(location.toLowerCase(java.util.Locale.ROOT).split("\\."));
        for (int i = 0; regions != null && i < regions.size(); i++) {
            if (parts.contains(regions.get(i).getAsString().toLowerCase(java.util.Locale.ROOT))) {
                return true;
            }
        }
        return regions == null;
    }

    private static String partners(String category, int offset, int amount, String location) throws IOException {
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement e : read("partners.json").getAsJsonArray("partners")) {
            JsonObject partner = e.getAsJsonObject();
            if (!partner.has("pillar") || !category.equalsIgnoreCase(partner.get("pillar").getAsString()) || !offeredIn(partner, location)) {
                continue;
            }
            if (index++ >= offset && page.size() < amount) {
                page.add(partner);
            }
        }
        JsonObject out = new JsonObject();
        out.add("partners", page);
        out.addProperty("total", index);
        out.addProperty("offset", offset);
        return out.toString();
    }

    private static String dine(String category, int offset, String cuisines, String location) throws IOException {
        java.util.List<String> wanted = java.util.Arrays.asList(cuisines.split("\\|"));
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement e : read("partners.json").getAsJsonArray("partners")) {
            JsonObject partner = e.getAsJsonObject();
            if (!partner.has("pillar") || !category.equalsIgnoreCase(partner.get("pillar").getAsString()) || !offeredIn(partner, location)
                    || !cuisines.equals("all") && !(partner.has("cuisine_code") && wanted.contains(partner.get("cuisine_code").getAsString()))) {
                continue;
            }
            if (index++ >= offset && page.size() < 16) {
                page.add(partner);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", index);
        out.add("brands", page);
        return out.toString();
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && id.equals(o.get("id").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static Path data(String name) {
        return StubServer.data("content").resolve("partners").resolve(name);
    }

    private static JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(data(name))).getAsJsonObject();
    }
}
