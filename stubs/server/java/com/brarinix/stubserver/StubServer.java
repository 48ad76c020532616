// The stand-in for the app's backend (the real one cannot be had here): a small HTTP server on this
// machine that keeps its state in memory, seeded from stubserver/seed.json, and answers the app's
// endpoints in the backend's envelope {"code":20000,"message":..,"data":..}. Requests change its
// state and later answers show the change.
package com.brarinix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int SUCCESS = 20000;
    /** the token is missing or unknown */
    public static final int NOT_LOGGED_IN = 40100;
    /** the request is refused */
    public static final int REFUSED = 50000;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer running;

    private final HttpServer http;
    private final String url;
    private final Map<String, Route> routes = new HashMap<>();
    /** the whole state: the seed's sections, changed by the requests */
    JsonObject data;
    /** token → userCode */
    final Map<String, String> tokens = new HashMap<>();
    /** phone → the last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    private int serial;

    public interface Route {
        /**
         * @return the answer's data (any Gson-serialisable value, or null)
         */
        Object handle(Call call) throws Refusal;
    }

    /** A refused request: answered with its code and message instead of 20000. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::serve);
        AuthApi.register(this);
        CartApi.register(this);
        CheckoutApi.register(this);
        CatalogApi.register(this);
        MsgApi.register(this);
        MineApi.register(this);
        MaterialApi.register(this);
        OrderApi.register(this);
        reset();
        http.start();
    }

    /**
     * Starts the server once per process; port 0 takes a free one.
     */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
        }
        return running;
    }

    /** Registers the test routes (TestApi); the tests' BackendListener does, the server alone does not. */
    public void openTestRoutes() {
        TestApi.register(this);
    }

    public String url() {
        return url;
    }

    /** Puts every piece of state back to the seed. */
    public synchronized void reset() {
        String seed = read(StubServer.class.getResourceAsStream("/stubserver/seed.json"));
        data = JsonParser.parseString(seed.replace("${server}", url)).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
        serial = 1000;
    }

    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A new unique number, for codes and ids the server makes. */
    int nextSerial() {
        return ++serial;
    }

    /** The section of the seed that is a list. */
    JsonArray list(String section) {
        return data.getAsJsonArray(section);
    }

    /** The element of a list section whose field equals value, or null. */
    JsonObject find(String section, String field, String value) {
        for (JsonElement e : list(section)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(this, exchange);
            JsonObject answer = new JsonObject();
            synchronized (this) {
                try {
                    Object result = route.handle(call);
                    answer.addProperty("code", SUCCESS);
                    answer.addProperty("message", "success");
                    answer.add("data", GSON.toJsonTree(result));
                } catch (Refusal refusal) {
                    answer.addProperty("code", refusal.code);
                    answer.addProperty("message", refusal.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain square in a colour of its own for every image name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One request: its parameters from the query, a form or a JSON body, and its user. */
    public static class Call {
        private final StubServer server;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final String token;
        private JsonObject json;

        Call(StubServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.token = exchange.getRequestHeaders().getFirst("accessToken");
            parse(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
                json = JsonParser.parseString(body).getAsJsonObject();
            } else {
                parse(body);
            }
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The JSON body, or an empty object. */
        public JsonObject json() {
            return json == null ? new JsonObject() : json;
        }

        /** A parameter from the query, the form or the JSON body (numbers and strings alike), or null. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String param(String name, String otherwise) {
            String value = param(name);
            return value == null ? otherwise : value;
        }

        /** The signed-in user, or null when the accessToken header is missing or unknown. */
        public JsonObject user() {
            String userCode = token == null ? null : server.tokens.get(token);
            return userCode == null ? null : server.find("users", "userCode", userCode);
        }

        public JsonObject requireUser() throws Refusal {
            JsonObject user = user();
            if (user == null) {
                throw new Refusal(NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }
    }

    /** Runs the server alone: java com.brarinix.stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url() + " (app setting: -Dmaoyes.server=" + server.url() + ")");
    }
}
