/*
 * Stand-in for the ForgeRock Android SDK (not served): its plain HTTP client for the journey
 * service (the server replacement's stubs.server.JourneyHandler in tests). The service's base URL is
 * the system property "forgerock.url", else the app's string resource "forgerock_url", as the SDK
 * reads its server from the app's resources. Results reach the listener on the main thread.
 */
package org.forgerock.android.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.forgerock.android.auth.callback.AbstractCallback;
import org.forgerock.android.auth.callback.Callback;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class JourneyService {
    private static final String AUTHENTICATE = "/json/realms/root/authenticate";
    private static String base;

    private JourneyService() {
    }

    static void start(Context context, String journey, NodeListener<?> listener) {
        String url = base(context) + AUTHENTICATE + "?authIndexType=service&authIndexValue=" + journey;
        send(url, new Action(Action.START_AUTHENTICATE), new JSONObject(), journey, listener);
    }

    static void next(Context context, Node node, NodeListener<?> listener) {
        try {
            JSONArray callbacks = new JSONArray();
            for (Callback callback : node.getCallbacks()) {
                callbacks.put(((AbstractCallback) callback).getContent());
            }
            JSONObject body = new JSONObject().put("authId", node.getAuthId()).put("callbacks", callbacks);
            String url = base(context) + AUTHENTICATE + "?authIndexType=service&authIndexValue=" + node.getJourney();
            send(url, new Action(Action.AUTHENTICATE), body, node.getJourney(), listener);
        } catch (Exception e) {
            listener.onException(e);
        }
    }

    /**
     * Trades the session token for OAuth tokens in a single POST to the token endpoint, whereas
     * the SDK first obtains an authorization code with PKCE and then redeems it.
     */
    static AccessToken exchangeToken(SSOToken token) throws Exception {
        Request request = RequestInterceptorRegistry.getInstance().apply(
                new Request.Builder().url(base + "/oauth2/access_token").build(), new Action(Action.EXCHANGE_TOKEN));
        String[] reply = post(request, "token=" + token.getValue(), token);
        if (!reply[0].equals("200")) {
            throw new AuthenticationException(Integer.parseInt(reply[0]), reply[1]);
        }
        JSONObject json = new JSONObject(reply[1]);
        return new AccessToken(json.getString("access_token"), json.optString("refresh_token", null),
                json.optString("id_token", null), json.optString("token_type", "Bearer"), json.optLong("expires_in", 3600));
    }

    private static synchronized String base(Context context) {
        String url = System.getProperty("forgerock.url");
        if (url == null && context != null) {
            int id = context.getResources().getIdentifier("forgerock_url", "string", context.getPackageName());
            url = id == 0 ? null : context.getString(id);
        }
        if (url == null) {
            throw new IllegalStateException("forgerock_url is not configured");
        }
        base = url.replaceAll("/+$", "");
        return base;
    }

    private static void send(String url, Action action, JSONObject body, String journey, NodeListener<?> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        FRSession session = FRSession.getCurrentSession();
        new Thread(() -> {
            try {
                Request request = RequestInterceptorRegistry.getInstance().apply(new Request.Builder().url(url).build(), action);
                String[] reply = post(request, body.toString(), session == null ? null : session.getSessionToken());
                JSONObject json = reply[1].isEmpty() ? new JSONObject() : new JSONObject(reply[1]);
                main.post(() -> deliver(reply[0], reply[1], json, journey, listener));
            } catch (Exception e) {
                main.post(() -> listener.onException(e));
            }
        }).start();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(String status, String raw, JSONObject json, String journey, NodeListener listener) {
        if (!status.equals("200")) {
            listener.onException(new AuthenticationException(Integer.parseInt(status), raw));
        } else if (json.has("tokenId")) {
            FRSession session = new FRSession(new SSOToken(json.optString("tokenId")));
            FRSession.setCurrentSession(session);
            listener.onSuccess(session);
        } else {
            List<Callback> callbacks = new ArrayList<>();
            JSONArray array = json.optJSONArray("callbacks");
            for (int i = 0; array != null && i < array.length(); i++) {
                callbacks.add(callback(array.optJSONObject(i)));
            }
            listener.onCallbackReceived(new Node(json.optString("authId"), json.optString("stage", null), journey, callbacks));
        }
    }

    private static Callback callback(JSONObject content) {
        String type = content.optString("type");
        for (String pkg : new String[] {"org.forgerock.android.auth.callback.", "org.forgerock.android.auth."}) {
            try {
                return (Callback) Class.forName(pkg + type).getConstructor(JSONObject.class).newInstance(content);
            } catch (ReflectiveOperationException | ClassCastException ignored) {
                // not in this package
            }
        }
        return new AbstractCallback(content) { };
    }

    /** POSTs the body; returns {status, body}. */
    private static String[] post(Request request, String body, SSOToken session) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) request.url().openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        connection.setRequestProperty("Accept-API-Version", "resource=2.1, protocol=1.0");
        if (session != null) {
            connection.setRequestProperty("Cookie", "iPlanetDirectoryPro=" + session.getValue());
        }
        for (Map.Entry<String, String> header : request.headers().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(bytes);
            }
        }
        return new String[] {String.valueOf(status), bytes.toString(StandardCharsets.UTF_8)};
    }
}
