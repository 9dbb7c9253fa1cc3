/*
 * Part of the server replacement: a plain stand-in for the walking-directions service
 * (DirectionsApi). It computes a walking time from the straight-line distance between the two
 * points, at 5 km/h, in the shape of a directions answer (routes, legs, distance, duration).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/** Serves /maps/api/directions/json?origin=lat,lng&amp;destination=lat,lng&amp;mode=walking&amp;language=. */
final class DirectionsHandler implements HttpHandler {

    private static final double WALKING_METRES_PER_SECOND = 5000.0 / 3600.0;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Only origin, destination and language are read: mode is ignored, so answers are always
        // walking times, whereas the Directions API honours mode and defaults to driving, and no
        // API key is checked.
        Map<String, String> q = MemberHandler.query(exchange.getRequestURI().getRawQuery());
        double[] from = point(q.get("origin"));
        double[] to = point(q.get("destination"));
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        if (from == null || to == null) {
            answer.addProperty("status", "INVALID_REQUEST");
        } else {
            long metres = Math.round(metres(from[0], from[1], to[0], to[1]));
            long seconds = Math.round(metres / WALKING_METRES_PER_SECOND);
            boolean chinese = q.getOrDefault("language", "en").startsWith("zh");
            // The leg has only distance and duration; real Directions API legs also carry steps,
            // addresses and locations.
            JsonObject leg = new JsonObject();
            leg.add("distance", value(metres, metres >= 1000 ? String.format("%.1f km", metres / 1000.0) : metres + " m"));
            long minutes = Math.max(1, Math.round(seconds / 60.0));
            String text = minutes >= 60 ? (minutes / 60) + (chinese ? " 小時 " : " hour ") + (minutes % 60) + (chinese ? " 分鐘" : " mins")
                    : minutes + (chinese ? " 分鐘" : (minutes == 1 ? " min" : " mins"));
            leg.add("duration", value(seconds, text));
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            routes.add(route);
            answer.addProperty("status", "OK");
        }
        answer.add("routes", routes);
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    private static JsonObject value(long value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("text", text);
        return o;
    }

    private static double[] point(String s) {
        if (s == null) {
            return null;
        }
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
