/*
 * Part of the server replacement: a plain stand-in for the chatbot prototype's socket.io server (the app's
 * chatbot.ChatbotActivity, socket.io-client 0.6.0). It speaks engine.io protocol 3 over long polling only (the
 * handshake offers no upgrade) and socket.io's packets on top: on connect it greets ("greet", asking for an
 * acknowledgement, as the app's listener expects), and each "message" {chatId, text} it acknowledges and answers
 * with a "message" {chatId, text} chosen from stubs/data/chatbot/replies.json by the first keyword the text contains.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Serves /socket.io/?EIO=3&amp;transport=polling[&amp;sid=]: GET polls, POST sends. */
final class ChatbotHandler implements HttpHandler {

    /** The packets waiting for each session's next poll. */
    private final Map<String, BlockingQueue<String>> sessions = new ConcurrentHashMap<>();
    private int ackIds;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = MemberHandler.query(exchange.getRequestURI().getRawQuery());
        if (!"polling".equals(q.get("transport"))) {
            error(exchange, 0, "Transport unknown");
            return;
        }
        String sid = q.get("sid");
        if (sid == null) {
            open(exchange);
            return;
        }
        BlockingQueue<String> out = sessions.get(sid);
        if (out == null) {
            error(exchange, 1, "Session ID unknown");
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            for (String packet : decode(body)) {
                receive(sid, out, packet);
            }
            StubServer.send(exchange, 200, "text/html", "ok");
            return;
        }
        List<String> packets = new ArrayList<>();
        try {
            String first = out.poll(20, TimeUnit.SECONDS);
            packets.add(first == null ? "6" : first);
            out.drainTo(packets);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            packets.add("6");
        }
        if (packets.contains("1")) {
            sessions.remove(sid);
        }
        send(exchange, packets);
    }

    /** The handshake: a session, no upgrades; socket.io's connect for the default namespace, then the greeting. */
    private void open(HttpExchange exchange) throws IOException {
        String sid = UUID.randomUUID().toString().replace("-", "");
        BlockingQueue<String> out = new LinkedBlockingQueue<>();
        sessions.put(sid, out);
        JsonObject handshake = new JsonObject();
        handshake.addProperty("sid", sid);
        handshake.add("upgrades", new JsonArray());
        handshake.addProperty("pingInterval", 25000);
        handshake.addProperty("pingTimeout", 60000);
        JsonObject greeting = new JsonObject();
        greeting.addProperty("chatId", sid);
        greeting.addProperty("text", replies().get("greeting").getAsString());
        List<String> packets = new ArrayList<>();
        packets.add("0" + handshake);
        packets.add("40");
        packets.add(event("greet", greeting, true));
        send(exchange, packets);
    }

    /** One engine.io packet from the app: ping, close, or a socket.io packet in a message. */
    private void receive(String sid, BlockingQueue<String> out, String packet) throws IOException {
        if (packet.startsWith("2")) {
            out.add("3" + packet.substring(1));
        } else if (packet.startsWith("1") || packet.startsWith("41")) {
            out.add("1");
        } else if (packet.startsWith("42")) {
            int json = packet.indexOf('[');
            String ackId = packet.substring(2, json);
            JsonArray args = JsonParser.parseString(packet.substring(json)).getAsJsonArray();
            if (!ackId.isEmpty()) {
                out.add("43" + ackId + "[]");
            }
            if ("message".equals(args.get(0).getAsString()) && args.size() > 1 && args.get(1).isJsonObject()) {
                JsonObject message = args.get(1).getAsJsonObject();
                JsonObject reply = new JsonObject();
                reply.addProperty("chatId", message.has("chatId") && !message.get("chatId").isJsonNull()
                        ? message.get("chatId").getAsString() : sid);
                reply.addProperty("text", reply(message.has("text") ? message.get("text").getAsString() : ""));
                out.add(event("message", reply, true));
            }
        }
    }

    /** The answer to a text: the first entry whose keyword the text contains, else the fallback. */
    private static String reply(String text) throws IOException {
        JsonObject replies = replies();
        String lower = text.toLowerCase(Locale.ROOT);
        for (JsonElement entry : replies.getAsJsonArray("answers")) {
            for (JsonElement keyword : entry.getAsJsonObject().getAsJsonArray("keywords")) {
                if (lower.contains(keyword.getAsString().toLowerCase(Locale.ROOT))) {
                    return entry.getAsJsonObject().get("text").getAsString();
                }
            }
        }
        return replies.get("fallback").getAsString();
    }

    private static JsonObject replies() throws IOException {
        return JsonParser.parseString(Files.readString(StubServer.data("chatbot/replies.json"))).getAsJsonObject();
    }

    /** A socket.io event in an engine.io message, with an acknowledgement id when one is asked for. */
    private synchronized String event(String name, JsonObject data, boolean ack) {
        JsonArray args = new JsonArray();
        args.add(name);
        args.add(data);
        return "42" + (ack ? String.valueOf(ackIds++) : "") + args;
    }

    /** Reads a payload: binary (the client's form: 0 for a string, the length's digits, 255, the UTF-8 bytes) or text
     * (length:packet). */
    static List<String> decode(byte[] body) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        if (body.length > 0 && body[0] >= '0') {
            String text = new String(body, StandardCharsets.UTF_8);
            while (i < text.length()) {
                int colon = text.indexOf(':', i);
                int length = Integer.parseInt(text.substring(i, colon));
                packets.add(text.substring(colon + 1, colon + 1 + length));
                i = colon + 1 + length;
            }
            return packets;
        }
        while (i < body.length) {
            boolean string = body[i++] == 0;
            int length = 0;
            while ((body[i] & 0xff) != 255) {
                length = length * 10 + body[i++];
            }
            i++;
            if (string) {
                packets.add(new String(body, i, length, StandardCharsets.UTF_8));
            }
            i += length;
        }
        return packets;
    }

    /** Writes a text payload; characters beyond ASCII go as JSON escapes, so lengths count bytes and characters alike. */
    private static void send(HttpExchange exchange, List<String> packets) throws IOException {
        StringBuilder payload = new StringBuilder();
        for (String packet : packets) {
            StringBuilder ascii = new StringBuilder();
            for (char c : packet.toCharArray()) {
                ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
            }
            payload.append(ascii.length()).append(':').append(ascii);
        }
        StubServer.send(exchange, 200, "text/plain; charset=UTF-8", payload.toString());
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        StubServer.sendJson(exchange, 400, "{\"code\":" + code + ",\"message\":\"" + message + "\"}");
    }
}
