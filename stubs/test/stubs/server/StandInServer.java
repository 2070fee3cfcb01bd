// Stand-in for the app's server and its push endpoint, which cannot be had here: a small HTTP
// server (JDK) and a WebSocket server (Java-WebSocket) on this machine, answering from stubs/data/server.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Serves what the app asks at the addresses of the settings app.server, app.news and app.push (the
 * pom sets them to this machine), and records each request. settings.json holds the device-check
 * switches and the ad config.
 */
public final class StandInServer {
    private static StandInServer running;

    /** One request as the server saw it: its path, its form parameters or JSON body. */
    public static final class Received {
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Received(String path, Map<String, String> params, String body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }
    }

    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    public final List<String> pushMessages = Collections.synchronizedList(new ArrayList<>());
    public JSONObject deviceInfo;
    public JSONObject adConfig;
    public JSONObject news;
    public JSONObject tools;
    public int feedbackCode = 0;
    /** While true, every request is dropped without an answer, as by a server that is down. */
    public boolean down;
    /** Each answer waits this long first, as a slow network does. */
    public long delayMillis;
    private final PushServer push;

    private StandInServer(URI base, URI newsBase, URI pushUri) throws Exception {
        reset();
        serve(base);
        if (!newsBase.getAuthority().equals(base.getAuthority())) {
            serve(newsBase);
        }
        push = new PushServer(new InetSocketAddress(pushUri.getHost(), pushUri.getPort()));
        push.setReuseAddr(true);
        push.start();
        push.started.await(10, TimeUnit.SECONDS);
    }

    private void serve(URI address) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once, at the addresses of the settings app.server, app.news and app.push. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            running = new StandInServer(URI.create(System.getProperty("app.server")),
                    URI.create(System.getProperty("app.news")), URI.create(System.getProperty("app.push")));
        }
        return running;
    }

    /** Settings and data back to the files, records cleared. */
    public void reset() throws Exception {
        JSONObject settings = json("settings.json");
        deviceInfo = settings.getJSONObject("deviceInfo");
        adConfig = settings.getJSONObject("adConfig");
        news = json("news.json");
        tools = json("tools.json");
        feedbackCode = 0;
        down = false;
        delayMillis = 0;
        received.clear();
        pushMessages.clear();
    }

    public List<Received> requests(String pathEnd) {
        List<Received> found = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) {
                if (r.path.endsWith(pathEnd)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    /** Sends a text message to every open push connection. */
    public void pushToAll(String message) {
        push.broadcast(message);
    }

    /** Closes every push connection from the server's side. */
    public void closePushConnections() {
        for (WebSocket connection : push.getConnections()) {
            connection.close();
        }
    }

    private static JSONObject json(String name) throws Exception {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubs/server/" + name)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.close();
            return;
        }
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try {
            respond(exchange);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void respond(HttpExchange exchange) throws IOException, org.json.JSONException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        parseForm(query, params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        received.add(new Received(path, params, body));
        String type = "application/json; charset=utf-8";
        String answer;
        if (path.endsWith("/h5/api/deviceInfo")) {
            answer = new JSONObject().put("code", 0).put("data", deviceInfo).toString();
        } else if (path.endsWith("/h5/api/adConfig")) {
            answer = new JSONObject().put("code", 0).put("data", adConfig).toString();
        } else if (path.endsWith("/h5/api/report") || path.endsWith("/h5/api/reportAdInfo")
                || path.endsWith("/h5/api/deviceBlock")) {
            answer = new JSONObject().put("code", 0).put("msg", "ok").toString();
        } else if (path.endsWith("/h5/api/feedback")) {
            answer = feedback(body);
        } else if (path.endsWith("/h5/agreement")) {
            type = "text/html; charset=utf-8";
            answer = "<html><body><h1>" + params.get("linkFlag") + "</h1><p>channel "
                    + params.get("channel") + "</p></body></html>";
        } else if (path.startsWith("/system/")) {
            Object rows = news.opt(path.split("/")[2]);
            answer = rows instanceof String ? (String) rows
                    : new JSONObject().put("code", 200).put("rows", rows == null ? new JSONArray() : rows).toString();
        } else if (path.endsWith("/h5/api/tools/groupByType")) {
            answer = tools.toString();
        } else {
            byte[] missing = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, missing.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(missing);
            }
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String feedback(String body) throws org.json.JSONException {
        JSONObject request = new JSONObject(body.isEmpty() ? "{}" : body);
        for (String key : new String[]{"feedbackContent", "tel"}) {
            if (request.optString(key).isEmpty()) {
                return new JSONObject().put("code", 1).put("msg", "缺少" + key).toString();
            }
        }
        return new JSONObject().put("code", feedbackCode).put("msg", feedbackCode == 0 ? "提交成功" : "提交失败").toString();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The push endpoint: accepts /webSocketServers/<clientId>, answers heartbeats, records messages. */
    private final class PushServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        PushServer(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            pushMessages.add("open " + handshake.getResourceDescriptor());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            pushMessages.add(message);
            if (message.replace(" ", "").contains("\"type\":\"1\"")) {
                conn.send("{\"type\":\"1\",\"msg\":\"pong\"}");
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
