/*
 * Part of the server replacement: the award finder's miles service (AfrMilesApi, a stand-in for that server), which
 * prices a route for the travel landing's grab-and-fly offers, computed from stubs/data/award/routes.json.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * /afr/searchpanel/searchoptions/{language}.{origin}.{destination}.{tripType}.{ticketType}.{airline}.json: the miles
 * of the route from origin to destination of that airline for the trip type and ticket type (the route's fare
 * tripType + ticketType, such as RTEC), as {"miles": n}; a route, airline or fare the data doesn't price is a 404.
 */
final class AfrHandler implements HttpHandler {

    private static final Pattern PATH = Pattern.compile(
            "^/afr/searchpanel/searchoptions/[^.]+\\.([^.]+)\\.([^.]+)\\.([^.]+)\\.([^.]+)\\.([^.]+)\\.json$");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        if (m.matches()) {
            String fare = (m.group(3) + m.group(4)).toUpperCase();
            JsonObject data = JsonParser.parseString(Files.readString(StubServer.data("award").resolve("routes.json"))).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("routes")) {
                JsonObject route = e.getAsJsonObject();
                if (m.group(1).equalsIgnoreCase(route.get("origin").getAsString())
                        && m.group(2).equalsIgnoreCase(route.get("destination").getAsString())
                        && m.group(5).equalsIgnoreCase(route.get("carrier").getAsString())
                        && route.getAsJsonObject("fares").has(fare)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("miles", route.getAsJsonObject("fares").get(fare).getAsLong());
                    StubServer.sendJson(exchange, 200, out.toString());
                    return;
                }
            }
        }
        StubServer.sendJson(exchange, 404, "{}");
    }
}
