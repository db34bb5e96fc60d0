package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on loopback that
 * keeps its state in memory, so a restarted server knows no token.
 * <ul>
 * <li>POST device/register (device_id): issues a token and a refresh token and creates the
 * device's user.</li>
 * <li>POST token/refresh (refresh_token): issues a new pair; the old pair stops working.</li>
 * <li>POST device/info (device_id, sim), with the token header: stores the device report.</li>
 * <li>GET user, with the token header: the token's user (user_id, uid).</li>
 * <li>GET td/config: openNews from the data file's open_news.</li>
 * <li>GET ad/td: the data file's ads, their asset paths made into this server's addresses.</li>
 * <li>GET assets/NAME: the image files beside the data file.</li>
 * </ul>
 * An unknown token or refresh token is answered with HTTP 401 and {"code": 2, "message": ...}.
 */
public class ApiServer {
    public static final int CODE_TOKEN_UNKNOWN = 2;
    private static final String DATA = "apiserver/data.json";

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    /** token -> device id, refresh token -> device id, device id -> its current pair. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> pairs = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> deviceInfo = new ConcurrentHashMap<>();

    private ApiServer(int port, String dataResource) throws IOException {
        InputStream in = ApiServer.class.getClassLoader().getResourceAsStream(dataResource);
        if (in == null) {
            throw new IOException("no data file " + dataResource);
        }
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new Router());
    }

    /**
     * Starts a server on the loopback port (0: any free one) with the data file on the class
     * path.
     */
    public static ApiServer start(int port, String dataResource) throws IOException {
        ApiServer apiServer = new ApiServer(port, dataResource);
        apiServer.server.start();
        return apiServer;
    }

    public static ApiServer start(int port) throws IOException {
        return start(port, DATA);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last report the device uploaded, or null. */
    public String deviceInfo(String deviceId) {
        return deviceInfo.get(deviceId);
    }

    public void stop() {
        server.stop(0);
    }

    private class Router implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                Map<String, String> form = form(exchange);
                if (path.equals("/td/config")) {
                    JsonObject config = new JsonObject();
                    config.addProperty("openNews", data.get("open_news").getAsBoolean());
                    json(exchange, 200, config);
                } else if (path.equals("/ad/td")) {
                    json(exchange, 200, ads());
                } else if (path.startsWith("/assets/")) {
                    asset(exchange, path.substring("/assets/".length()));
                } else if (path.equals("/device/register")) {
                    json(exchange, 200, issue(form.get("device_id")));
                } else if (path.equals("/token/refresh")) {
                    String deviceId = refreshTokens.get(String.valueOf(form.get("refresh_token")));
                    if (deviceId == null) {
                        error(exchange, CODE_TOKEN_UNKNOWN, "refresh token unknown");
                    } else {
                        json(exchange, 200, issue(deviceId));
                    }
                } else {
                    String deviceId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                    if (deviceId == null) {
                        error(exchange, CODE_TOKEN_UNKNOWN, "token unknown");
                    } else if (path.equals("/device/info")) {
                        deviceInfo.put(deviceId, form.get("sim"));
                        JsonObject ok = new JsonObject();
                        ok.addProperty("ok", true);
                        json(exchange, 200, ok);
                    } else if (path.equals("/user")) {
                        json(exchange, 200, users.get(deviceId));
                    } else {
                        error(exchange, 404, "no such path " + path);
                    }
                }
            } finally {
                exchange.close();
            }
        }
    }

    /** A new token pair for the device; its previous pair is revoked. */
    private synchronized JsonObject issue(String deviceId) {
        String[] old = pairs.get(deviceId);
        if (old != null) {
            tokens.remove(old[0]);
            refreshTokens.remove(old[1]);
        }
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        tokens.put(token, deviceId);
        refreshTokens.put(refreshToken, deviceId);
        pairs.put(deviceId, new String[]{token, refreshToken});
        if (!users.containsKey(deviceId)) {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", nextUserId.getAndIncrement());
            user.addProperty("uid", UUID.randomUUID().toString().replace("-", ""));
            users.put(deviceId, user);
        }
        JsonObject pair = new JsonObject();
        pair.addProperty("token", token);
        pair.addProperty("refresh_token", refreshToken);
        return pair;
    }

    private JsonObject ads() {
        JsonObject ads = data.getAsJsonObject("ads").deepCopy();
        for (Map.Entry<String, JsonElement> slot : ads.entrySet()) {
            for (JsonElement ad : slot.getValue().getAsJsonArray()) {
                JsonArray assets = ad.getAsJsonObject().getAsJsonArray("assets");
                for (int i = 0; i < assets.size(); i++) {
                    assets.set(i, new JsonPrimitive(url() + assets.get(i).getAsString()));
                }
            }
        }
        return ads;
    }

    private void asset(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.contains("/") ? null
                : ApiServer.class.getClassLoader().getResourceAsStream("apiserver/assets/" + name);
        if (in == null) {
            error(exchange, 404, "no asset " + name);
            return;
        }
        byte[] bytes = read(in);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(field.substring(0, eq), "UTF-8"), URLDecoder.decode(field.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        json(exchange, code == CODE_TOKEN_UNKNOWN ? 401 : code, body);
    }

    private void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
