/*
 * Part of the server replacement (a stand-in, not the real service): the wellness API that the wellness
 * module (com.am.aspen) calls through its SproutService. The app points at it with the system
 * property "wellness.api.baseUrl". Data: stubs/data/wellness (a member's wellness user, config, question sets
 * with the points of each option, recommended goals, devices, challenges, the miles each questionnaire step
 * earns and each member's credited miles) and the members of
 * stubs/data/member/signin-members.json. What each member changes here (consent, answers, goals, water logs,
 * joined challenges, disconnected devices) is kept while it runs.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves /wellness/v1/...: the session (for the members that the sign-in services know, each with a bearer
 * token afterwards and what they change kept apart), consent,
 * the questionnaire (answers are checked against the required questions and scored from the options'
 * points), the health score and status computed from the stored answers, goals and activity logs, devices
 * and their sync, challenges (joined ones move from available to joined) and the member's own miles history in pages.
 */
final class WellnessHandler implements HttpHandler {

    private static final Pattern STEP = Pattern.compile("/wellness/v1/questionnaire/(\\d+)/(questions|answers)");
    private static final Pattern CHALLENGE = Pattern.compile("/wellness/v1/challenges/(\\d+)(/join)?");
    private static final Pattern DISCONNECT = Pattern.compile("/wellness/v1/devices/(\\d+)/disconnect");

    private final Gson gson = new Gson();
    private final Map<Integer, JsonObject> answers = new HashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final List<Integer> joined = new ArrayList<>();
    private final List<Integer> disconnected = new ArrayList<>();
    private final Map<String, JsonObject> goals = new HashMap<>();
    private Boolean consent;

    /** What each member changes, kept apart: a handler of their own, by member id. */
    private final Map<String, WellnessHandler> members = new HashMap<>();
    /** Session token -> member id. */
    private final Map<String, String> sessions = new HashMap<>();

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/wellness/v1/session")) {
            JsonObject member = user(text(bodyObject(exchange), "memberId"));
            if (member == null) {
                StubServer.sendJson(exchange, 401, "{\"error\":\"unknown member\"}");
                return;
            }
            String token = "wellness-" + member.get("userId").getAsString();
            sessions.put(token, member.get("memberId").getAsString());
            JsonObject session = new JsonObject();
            session.addProperty("accessToken", token);
            session.addProperty("userId", member.get("userId").getAsString());
            session.addProperty("expiresAt", System.currentTimeMillis() + 3_600_000L);
            StubServer.sendJson(exchange, 200, session.toString());
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String memberId = auth == null || !auth.startsWith("Bearer ") ? null : sessions.get(auth.substring(7));
        if (memberId == null) {
            StubServer.sendJson(exchange, 401, "{\"error\":\"no session\"}");
            return;
        }
        members.computeIfAbsent(memberId, k -> new WellnessHandler()).serve(exchange, user(memberId));
    }

    /**
     * The wellness user of a member that the sign-in services know (stubs/data/member/signin-members.json):
     * the record of member.json for its member, else a new user with its language and no consent yet; null
     * for anyone else.
     */
    private static JsonObject user(String memberId) throws IOException {
        JsonObject record = data("member.json").getAsJsonObject();
        if (record.get("memberId").getAsString().equals(memberId)) {
            return record;
        }
        JsonObject known = JsonParser.parseString(new String(Files.readAllBytes(StubServer.data("member/signin-members.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : known.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                JsonObject user = new JsonObject();
                user.addProperty("memberId", memberId);
                user.addProperty("userId", "w-" + memberId);
                user.add("language", record.get("language"));
                user.addProperty("consent", false);
                return user;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange, JsonObject member) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher m;
        if (path.equals("/wellness/v1/user")) {
            JsonObject user = new JsonObject();
            user.add("userId", member.get("userId"));
            user.add("language", member.get("language"));
            ok(exchange, user);
        } else if (path.equals("/wellness/v1/config")) {
            ok(exchange, data("config.json"));
        } else if (path.equals("/wellness/v1/consent")) {
            if (method.equals("PUT")) {
                consent = bodyObject(exchange).get("active").getAsBoolean();
            }
            JsonObject c = new JsonObject();
            c.add("memberId", member.get("memberId"));
            c.addProperty("active", consent != null ? consent : member.get("consent").getAsBoolean());
            ok(exchange, c);
        } else if (path.equals("/wellness/v1/miles")) {
            ok(exchange, data("miles.json"));
        } else if ((m = STEP.matcher(path)).matches()) {
            int step = Integer.parseInt(m.group(1));
            JsonElement set = data("questions.json").getAsJsonObject().get(String.valueOf(step));
            if (set == null) {
                StubServer.sendJson(exchange, 404, "{\"error\":\"no such step\"}");
            } else if (m.group(2).equals("questions")) {
                ok(exchange, set);
            } else {
                submit(exchange, step, set.getAsJsonArray());
            }
        } else if (path.equals("/wellness/v1/health/score")) {
            healthScore(exchange);
        } else if (path.equals("/wellness/v1/health/assessment")) {
            int score = score();
            JsonObject a = new JsonObject();
            a.addProperty("score", score);
            a.addProperty("state", score < 0 ? null : state(score));
            a.add("ageGenderAvg", data("config.json").getAsJsonObject().get("ageGenderAverage"));
            ok(exchange, a);
        } else if (path.equals("/wellness/v1/health/status") || path.equals("/wellness/v1/health/profile")) {
            int score = score();
            JsonObject s = new JsonObject();
            if (score >= 0) {
                s.addProperty("healthScore", score);
            }
            s.add("avgHealthScore", data("config.json").getAsJsonObject().get("averageHealthScore"));
            s.addProperty("showLastWeekDifference", false);
            ok(exchange, s);
        } else if (path.equals("/wellness/v1/goals/recommended")) {
            JsonArray goals = data("recommended.json").getAsJsonArray();
            for (JsonElement g : goals) {
                JsonObject goal = g.getAsJsonObject();
                goal.addProperty("registered", this.goals.containsKey(text(goal, "activitySlug")));
            }
            ok(exchange, goals);
        } else if (path.equals("/wellness/v1/goals")) {
            JsonObject body = bodyObject(exchange);
            String slug = text(body, "activitySlug");
            for (JsonElement g : data("recommended.json").getAsJsonArray()) {
                if (slug != null && slug.equals(text(g.getAsJsonObject(), "activitySlug"))) {
                    JsonObject goal = g.getAsJsonObject();
                    goal.addProperty("registered", true);
                    goals.put(slug, goal);
                    ok(exchange, goal);
                    return;
                }
            }
            StubServer.sendJson(exchange, 404, "{\"error\":\"no such goal\"}");
        } else if (path.equals("/wellness/v1/activities/logs")) {
            if (method.equals("POST")) {
                JsonObject log = bodyObject(exchange);
                log.addProperty("logId", logs.size() + 1);
                double perUnit = data("config.json").getAsJsonObject().get("pointsPerUnit").getAsDouble();
                log.addProperty("pointsPerUnit", perUnit);
                log.addProperty("points", perUnit * log.get("quantity").getAsDouble());
                logs.add(log);
                ok(exchange, log);
            } else {
                JsonArray inRange = new JsonArray();
                String from = query.getOrDefault("from", "");
                String to = query.getOrDefault("to", "9999");
                for (JsonObject log : logs) {
                    String date = text(log, "date");
                    if (date != null && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                        inRange.add(log);
                    }
                }
                ok(exchange, inRange);
            }
        } else if (path.equals("/wellness/v1/devices")) {
            ok(exchange, devices());
        } else if (path.equals("/wellness/v1/devices/sync")) {
            JsonArray devices = devices();
            JsonArray synced = new JsonArray();
            for (JsonElement d : devices) {
                if (d.getAsJsonObject().get("connected").getAsBoolean()) {
                    synced.add(d.getAsJsonObject().get("vendorId"));
                }
            }
            JsonObject s = new JsonObject();
            s.add("deviceArrayList", devices);
            s.add("syncVendorList", synced);
            ok(exchange, s);
        } else if ((m = DISCONNECT.matcher(path)).matches()) {
            int vendor = Integer.parseInt(m.group(1));
            for (JsonElement d : devices()) {
                if (d.getAsJsonObject().get("vendorId").getAsInt() == vendor) {
                    disconnected.add(vendor);
                    d.getAsJsonObject().addProperty("connected", false);
                    ok(exchange, d);
                    return;
                }
            }
            StubServer.sendJson(exchange, 404, "{\"error\":\"no such device\"}");
        } else if (path.equals("/wellness/v1/challenges")) {
            challenges(exchange, query.getOrDefault("status", "available"));
        } else if ((m = CHALLENGE.matcher(path)).matches()) {
            int id = Integer.parseInt(m.group(1));
            JsonObject challenge = challenge(id);
            if (challenge == null) {
                StubServer.sendJson(exchange, 404, "{\"error\":\"no such challenge\"}");
                return;
            }
            if (m.group(2) != null) {
                if (challenge.get("isCompleted").getAsBoolean()) {
                    StubServer.sendJson(exchange, 409, "{\"error\":\"challenge ended\"}");
                    return;
                }
                if (!joined.contains(id)) {
                    joined.add(id);
                }
                challenge.addProperty("isJoined", true);
            }
            ok(exchange, challenge);
        } else if (path.equals("/wellness/v1/miles/history")) {
            history(exchange, member, intOf(query.get("page"), 0), intOf(query.get("size"), 10));
        } else {
            StubServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    /**
     * Stores a step's answers when every required question has one and each option named is one of its
     * question's options; otherwise answers 400 with the ids that are missing or wrong.
     */
    private void submit(HttpExchange exchange, int step, JsonArray questions) throws IOException {
        JsonObject given = bodyObject(exchange);
        JsonArray missing = new JsonArray();
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            String id = question.get("id").getAsString();
            JsonElement answer = given.get(id);
            boolean required = question.has("required") && question.get("required").getAsBoolean();
            if (answer == null || answer.isJsonNull() || answer.getAsString().isEmpty()) {
                if (required) {
                    missing.add(id);
                }
            } else if (question.has("options") && !allOptions(question, answer.getAsString())) {
                missing.add(id);
            }
        }
        if (missing.size() > 0) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "incomplete answers");
            error.add("questions", missing);
            StubServer.sendJson(exchange, 400, error.toString());
            return;
        }
        answers.put(step, given);
        JsonObject saved = new JsonObject();
        saved.addProperty("id", "answers-" + step);
        saved.addProperty("completed", "true");
        saved.addProperty("updated", java.time.LocalDate.now().toString());
        ok(exchange, saved);
    }

    /** Every option named in the answer (one id, or several joined with commas) is one of the question's. */
    private static boolean allOptions(JsonObject question, String answer) {
        for (String optionId : answer.split(",")) {
            if (option(question, optionId.trim()) == null) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject option(JsonObject question, String optionId) {
        for (JsonElement o : question.getAsJsonArray("options")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(optionId)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The health score: the points of the options chosen over the most points that the answered
     * questions could give, as a whole percentage; -1 before any scored step is answered.
     */
    private int score() throws IOException {
        JsonObject sets = data("questions.json").getAsJsonObject();
        double points = 0;
        double max = 0;
        for (Map.Entry<Integer, JsonObject> step : answers.entrySet()) {
            for (JsonElement q : sets.getAsJsonArray(String.valueOf(step.getKey()))) {
                JsonObject question = q.getAsJsonObject();
                JsonElement answer = step.getValue().get(question.get("id").getAsString());
                if (!question.has("options") || answer == null || answer.isJsonNull()) {
                    continue;
                }
                double best = 0;
                for (JsonElement o : question.getAsJsonArray("options")) {
                    best = Math.max(best, o.getAsJsonObject().get("points").getAsDouble());
                }
                // Several choices score as the best of them.
                double chosenPoints = 0;
                for (String optionId : answer.getAsString().split(",")) {
                    JsonObject chosen = option(question, optionId.trim());
                    chosenPoints = Math.max(chosenPoints, chosen == null ? 0 : chosen.get("points").getAsDouble());
                }
                points += chosenPoints;
                max += best;
            }
        }
        return max == 0 ? -1 : (int) Math.round(100 * points / max);
    }

    /** The band of a score, as HealthCategory names them: poor below 40, then every 15 points up. */
    private static String state(int score) {
        if (score < 40) return "POOR";
        if (score < 55) return "FAIR";
        if (score < 70) return "GOOD";
        if (score < 85) return "VERY_GOOD";
        return "EXCELLENT";
    }

    private void healthScore(HttpExchange exchange) throws IOException {
        int score = score();
        JsonArray items = new JsonArray();
        if (score >= 0) {
            JsonObject item = new JsonObject();
            item.addProperty("id", "overall");
            item.addProperty("slug", "overall");
            item.addProperty("label", "Health score");
            item.addProperty("score", score);
            item.addProperty("state", state(score));
            item.addProperty("created", java.time.LocalDate.now().toString());
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("data", items);
        ok(exchange, result);
    }

    private JsonArray devices() throws IOException {
        JsonArray devices = data("devices.json").getAsJsonArray();
        for (JsonElement d : devices) {
            if (disconnected.contains(d.getAsJsonObject().get("vendorId").getAsInt())) {
                d.getAsJsonObject().addProperty("connected", false);
            }
        }
        return devices;
    }

    private JsonObject challenge(int id) throws IOException {
        for (JsonElement c : data("challenges.json").getAsJsonArray()) {
            JsonObject challenge = c.getAsJsonObject();
            if (challenge.get("challengeId").getAsInt() == id) {
                if (joined.contains(id)) {
                    challenge.addProperty("isJoined", true);
                }
                return challenge;
            }
        }
        return null;
    }

    /** joined: joined and not completed; available: neither; history: completed. */
    private void challenges(HttpExchange exchange, String status) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement c : data("challenges.json").getAsJsonArray()) {
            JsonObject challenge = challenge(c.getAsJsonObject().get("challengeId").getAsInt());
            boolean completed = challenge.get("isCompleted").getAsBoolean();
            boolean isJoined = challenge.get("isJoined").getAsBoolean();
            if (status.equalsIgnoreCase("history") ? completed
                    : status.equalsIgnoreCase("joined") ? isJoined && !completed
                    : !isJoined && !completed) {
                list.add(challenge);
            }
        }
        JsonObject result = new JsonObject();
        result.add("challenges", list);
        ok(exchange, result);
    }

    /** The miles credited to the member (history.json, by member id; none for a member it lacks), newest first, cut
     * to the page asked for. */
    private void history(HttpExchange exchange, JsonObject member, int page, int size) throws IOException {
        JsonElement records = data("history.json").getAsJsonObject().get(member.get("memberId").getAsString());
        JsonArray all = records == null ? new JsonArray() : records.getAsJsonArray();
        List<JsonElement> sorted = new ArrayList<>();
        all.forEach(sorted::add);
        sorted.sort((a, b) -> text(b.getAsJsonObject(), "date").compareTo(text(a.getAsJsonObject(), "date")));
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(sorted.size(), (page + 1) * size); i++) {
            items.add(sorted.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("page", page);
        result.addProperty("hasMore", (page + 1) * size < sorted.size());
        ok(exchange, result);
    }

    private void ok(HttpExchange exchange, JsonElement body) throws IOException {
        StubServer.sendJson(exchange, 200, gson.toJson(body));
    }

    private static JsonElement data(String name) throws IOException {
        Path file = StubServer.data("wellness/" + name);
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static JsonObject bodyObject(HttpExchange exchange) throws IOException {
        String body = StubServer.body(exchange);
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }
}
