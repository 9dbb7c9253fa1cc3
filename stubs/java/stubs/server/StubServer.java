/*
 * The server replacement: a small HTTP server on 127.0.0.1 that answers the calls the app and its
 * modules make to servers that can't be reached here. It is a stand-in, not the real servers. Each area
 * (content, member, campaigns, the modules' servers, the legacy pages) is a handler of its own in this
 * package, computing its answers from the request and the data under stubs/data.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class StubServer {

    private static StubServer running;

    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Each area registers its path prefix here.
        register("/dining/", new DiningHandler());
        register("/gateway/", new GatewayHandler());
        register("/wellness/", new WellnessHandler());
        register("/am/", new LegacyPagesHandler());
        register("/torvaria/", new TorvariaHandler());
        register("/inmobile/", new DeviceRiskHandler());
        register("/mlc2/", new SignInHandler());
        register("/journey/", new JourneyHandler());
        register("/lrp/", new LrpHandler());
        register("/lrp/v1/signup/", new SignUpHandler());
        register("/lrp/v1/member/login", new MemberLoginHandler());
        register("/content/", new PartnersHandler(new ContentHandler()));
        register("/amskong/", new RecoveryHandler(new ToolsHandler(new MemberHandler())));
        CampaignHandler campaigns = new CampaignHandler();
        register("/campaign-mgmt/", campaigns);
        register("/blc-services/", campaigns);
        AuthHandler gateways = new AuthHandler();
        register("/apigw-auth/", gateways);
        register("/v2/login", gateways);
        register("/refresh", gateways);
        register("/logout", gateways);
        register("/maps/api/directions/", new DirectionsHandler());
        register("/optimizely/", new OptimizelyHandler());
        register("/profile/", new ProfileHandler());
        register("/metadata/", new MetadataHandler());
        register("/threeds/", new ThreeDsHandler());
        PromotionHandler promotion = new PromotionHandler();
        register("/promotion/", promotion);
        register("/ams/v2/", promotion);
        register("/content/finance/", new FinanceHandler());
        register("/amskong/award-search/", new AwardHandler());
        register("/afr/", new AfrHandler());
        register("/socket.io/", new ChatbotHandler());
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server once per process, on the port given (0 for any free one), and returns it. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("server replacement on " + server.baseUrl());
    }

    /** The base URL that the app's settings point at, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    void register(String pathPrefix, HttpHandler handler) {
        http.createContext(pathPrefix, handler);
    }

    /** The data folder: stubs/data, or the folder that -Dstubs.data names. */
    static Path data(String relative) {
        return Paths.get(System.getProperty("stubs.data", "stubs/data")).resolve(relative);
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json);
    }

    static void sendFile(HttpExchange exchange, Path file, String contentType) throws IOException {
        if (!Files.isRegularFile(file)) {
            sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        send(exchange, 200, contentType, Files.readString(file));
    }
}
