// Stand-in for the marketplace site's server, which can't be had here. It serves the three calls
// that the app makes (log in, log out, sync the pending calls) on the JDK's own HTTP server, bound
// to 127.0.0.1, from the users in users.json beside it and what it has been sent since it started.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketplaceServer {
    private final Map<String, JSONObject> usersByMail = new HashMap<>();
    private final Map<String, JSONObject> usersByUid = new HashMap<>();
    private final Set<String> sessions = new HashSet<>();
    /** The stored calls, by "shop_id/uid", each by its id. */
    private final Map<String, Map<String, JSONObject>> calls = new HashMap<>();
    private final HttpServer http;

    /** Loads the users and starts serving on 127.0.0.1 at the port (0 for a free one). */
    public MarketplaceServer(Path usersFile, int port) throws IOException, JSONException {
        JSONArray users = new JSONArray(new String(Files.readAllBytes(usersFile), StandardCharsets.UTF_8));
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            usersByMail.put(user.getString("mail"), user);
            usersByUid.put(user.getString("uid"), user);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/session-login-authentication/", this::login);
        http.createContext("/api/session-logout-authentication/", this::logout);
        http.createContext("/api/call-manager-synchronize-pending-call-automatic-or-manual/", this::sync);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public synchronized boolean hasSession(String uid) {
        return sessions.contains(uid);
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JSONObject user = usersByMail.get(form.get("email"));
        if (user == null || !user.optString("password").equals(form.get("password"))) {
            answer(exchange, false, "Wrong email or password.", null);
            return;
        }
        sessions.add(user.optString("uid"));
        Map<String, Object> data = new HashMap<>();
        for (Iterator<String> keys = user.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("password")) {
                data.put(key, user.opt(key));
            }
        }
        answer(exchange, true, "Logged in.", new JSONObject(data));
    }

    private synchronized void logout(HttpExchange exchange) throws IOException {
        String uid = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        if (!sessions.remove(uid)) {
            answer(exchange, false, "No session for uid " + uid + ".", null);
            return;
        }
        answer(exchange, true, "Logged out.", new JSONObject(Map.of("uid", uid)));
    }

    /** The path holds shop_id/uid/userLabel/, and the label may be empty. */
    private synchronized void sync(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length()).split("/");
        JSONObject user = path.length >= 2 ? usersByUid.get(path[1]) : null;
        if (user == null || !user.optString("shop_id").equals(path[0])) {
            answer(exchange, false, "Unknown shop or uid.", null);
            return;
        }
        JSONArray sent;
        try {
            sent = new JSONArray(form(exchange).getOrDefault("contact_arr", ""));
        } catch (JSONException e) {
            answer(exchange, false, "Malformed contact_arr: " + e.getMessage(), null);
            return;
        }
        Map<String, JSONObject> held = calls.computeIfAbsent(path[0] + "/" + path[1], k -> new HashMap<>());
        JSONArray stored = new JSONArray();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject call = sent.optJSONObject(i);
            if (call != null && call.has("id") && !held.containsKey(call.optString("id"))) {
                held.put(call.optString("id"), call);
                stored.put(call.opt("id"));
            }
        }
        answer(exchange, true, stored.length() + " calls stored.", stored);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, boolean success, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            answer.put("success", success).put("msg", msg).putOpt("data", data);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
