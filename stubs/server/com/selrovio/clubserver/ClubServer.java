// The stand-in club server (the real club server can't be had here): HTTP plumbing, web pages and main.
package com.selrovio.clubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.selrovio.clubserver.ClubState.i;
import static com.selrovio.clubserver.ClubState.map;
import static com.selrovio.clubserver.ClubState.s;

/**
 * A small working stand-in of the club server on 127.0.0.1: the JSON API the app calls (see
 * ClubApi), the pages the app opens in web views and the push binding call.
 * Usage: new ClubServer(0).start(); ... getBaseUrl() ...; stop().
 */
public class ClubServer {
    public static final String DEFAULT_SEED = "stubs/server/clubserver-seed.json";
    static final ObjectMapper JSON = new ObjectMapper();
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** One request: its path, query and form parameters, JSON body and headers. */
    static class Req {
        String method, path, base;
        final Map<String, List<String>> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        Map<String, Object> json;
        com.sun.net.httpserver.Headers headers;

        /** A parameter from the form, else from the query; null when absent or empty. */
        String p(String name) {
            List<String> v = form.containsKey(name) ? form.get(name) : query.get(name);
            return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
        }

        Integer n(String name) {
            String v = p(name);
            try {
                return v == null ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "Invalid value for " + name);
            }
        }

        /** The values of a list parameter ("name[]", also accepted without brackets). */
        List<String> all(String name) {
            List<String> r = new ArrayList<>();
            for (Map<String, List<String>> m : List.of(form, query)) {
                for (String k : new String[]{name + "[]", name}) {
                    for (String v : m.getOrDefault(k, List.of())) {
                        for (String part : v.split(",")) {
                            if (!part.trim().isEmpty()) {
                                r.add(part.trim());
                            }
                        }
                    }
                }
            }
            return r;
        }

        List<Integer> ids(String name) {
            List<Integer> r = new ArrayList<>();
            for (String v : all(name)) {
                r.add(i(v));
            }
            return r;
        }
    }

    /** A refusal: the HTTP status and the server's error envelope. */
    static class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Fail(int status, String error) {
            super(error);
            this.status = status;
            this.body = map("success", false, "error", error, "loginRequired", status == 401);
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    final ClubState state;
    private final ClubApi api;

    public ClubServer(int port) throws IOException {
        this(port, DEFAULT_SEED);
    }

    public ClubServer(int port, String seedPath) throws IOException {
        state = new ClubState(seedPath);
        api = new ClubApi(state);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "club-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public ClubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL the app's custom-server setting takes, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Starts the server: args [port (default 8080)] [seed file (default stubs/server/clubserver-seed.json)]. */
    public static void main(String[] args) throws IOException {
        ClubServer s = new ClubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : DEFAULT_SEED).start();
        System.out.println("Club server listening on " + s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            String path = r.path.replaceAll("/+", "/").replaceAll("(.)/$", "$1");
            if (path.startsWith("/api/") || path.equals("/oauth/token")) {
                Object out;
                int status = 200;
                try {
                    synchronized (state) {
                        out = api.call(r.method + " " + path, r);
                    }
                } catch (Fail f) {
                    status = f.status;
                    out = f.body;
                }
                send(ex, status, "application/json", JSON.writeValueAsBytes(out));
            } else {
                synchronized (state) {
                    page(ex, r, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", JSON.writeValueAsBytes(map("success", false, "error", "Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        r.base = "http://" + (r.headers.getFirst("Host") == null ? "127.0.0.1" : r.headers.getFirst("Host")) + "/";
        decode(ex.getRequestURI().getRawQuery(), r.query);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = s(r.headers.getFirst("Content-Type"));
        if (type.contains("json") && !body.isBlank()) {
            r.json = JSON.readValue(body, Map.class);
        } else {
            decode(body, r.form);
        }
        return r;
    }

    private static void decode(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---- web pages ----

    private void page(HttpExchange ex, Req r, String path) throws IOException {
        String club = s(state.seed.get("clubName"));
        switch (path) {
            case "/":
                html(ex, 200, club, "<p>Welcome to " + club + ".</p><p><a href='login/sso?ssoMobileAction=true'>Sign in</a> &middot; "
                        + "<a href='member-portal/create-account/'>Create an account</a></p>");
                return;
            case "/login/sso":
                if ("POST".equals(r.method)) {
                    ClubState.Account a = state.byLogin(r.p("login"));
                    if (a != null && a.password.equals(r.p("password"))) {
                        redirect(ex, r.base + "login/mobile-callback?ssoAuth=true&ssoUserId=" + a.ssoUserId);
                        return;
                    }
                }
                html(ex, 200, "Sign in", ("POST".equals(r.method) ? "<p class='msg'>Wrong login or password.</p>" : "")
                        + "<form method='post' action='" + r.base + "login/sso'><label>Login <input name='login'></label><br>"
                        + "<label>Password <input name='password' type='password'></label><br><button type='submit'>Sign in</button></form>");
                return;
            case "/login/mobile-callback":
                html(ex, 200, "Signed in", "<p>" + ("true".equals(r.p("ssoAuth")) ? "You are signed in." : "Sign-in failed.") + "</p>");
                return;
            case "/member-portal/create-account":
                createAccount(ex, r);
                return;
            case "/capacity-status":
                StringBuilder t = new StringBuilder("<table><tr><th>Location</th><th>Check-ins today</th><th>Capacity</th></tr>");
                for (Map<String, Object> l : state.locations) {
                    long in = state.checkIns.stream().filter(c -> i(c.get("locationId")) == i(l.get("id"))
                            && ((LocalDateTime) c.get("dateTime")).toLocalDate().equals(state.today)).count();
                    t.append("<tr><td>").append(esc(s(l.get("title")))).append("</td><td>").append(in)
                            .append("</td><td>").append(i(l.get("capacity"))).append("</td></tr>");
                }
                html(ex, 200, "Club capacity", t + "</table>");
                return;
            case "/terms":
                html(ex, 200, "Terms", s(state.seed.get("terms")));
                return;
            case "/payment/card-form":
                html(ex, 200, "Add a card", "<p>Card numbers are entered on the payment processor's own form, "
                        + "which is not reachable from here.</p><p><a href='" + esc(addQuery(s(r.p("returnUrl")),
                        "error", "Card processing is not available.")) + "'>Continue</a> &middot; <a href='"
                        + esc(s(r.p("cancelUrl"))) + "'>Cancel</a></p>");
                return;
            case "/register-binding-club":
                Map<String, Object> b = r.json == null ? map() : r.json;
                if (s(b.get("identity")).isEmpty() || s(b.get("Address")).isEmpty()) {
                    send(ex, 400, "application/json", JSON.writeValueAsBytes(map("message", "identity and Address are required")));
                    return;
                }
                state.bindings.removeIf(x -> s(x.get("identity")).equals(s(b.get("identity"))));
                state.bindings.add(new LinkedHashMap<>(b));
                send(ex, 200, "application/json", JSON.writeValueAsBytes(map("endpoint", s(b.get("endpoint")))));
                return;
            default:
                if (path.startsWith("/static/")) {
                    send(ex, 200, "image/png", PIXEL);
                } else {
                    html(ex, 404, "Not found", "<p>No page at " + esc(path) + ".</p>");
                }
        }
    }

    private void createAccount(HttpExchange ex, Req r) throws IOException {
        String msg = "";
        if ("POST".equals(r.method)) {
            String login = s(r.p("login")).trim(), pwd = s(r.p("password")), email = s(r.p("email")).trim();
            if (login.isEmpty() || s(r.p("firstName")).isEmpty() || s(r.p("lastName")).isEmpty()) {
                msg = "Please fill in your name and a login.";
            } else if (state.byLogin(login) != null) {
                msg = "That login is taken.";
            } else if (pwd.length() < 6) {
                msg = "The password needs at least 6 characters.";
            } else if (!email.contains("@")) {
                msg = "Please enter a valid email address.";
            } else {
                state.register(login, pwd, r.p("firstName").trim(), r.p("lastName").trim(), email);
                html(ex, 200, "Account created", "<p>Your account was created. Sign in with the login "
                        + esc(login) + ".</p><p><a href='" + r.base + "'>Continue</a></p>");
                return;
            }
        }
        html(ex, 200, "Create an account", (msg.isEmpty() ? "" : "<p class='msg'>" + esc(msg) + "</p>")
                + "<form method='post' action='" + r.base + "member-portal/create-account/'>"
                + "<label>First name <input name='firstName'></label><br><label>Last name <input name='lastName'></label><br>"
                + "<label>Email <input name='email'></label><br><label>Login <input name='login'></label><br>"
                + "<label>Password <input name='password' type='password'></label><br><button type='submit'>Create account</button></form>");
    }

    private static String addQuery(String url, String key, String value) {
        return url + (url.contains("?") ? "&" : "?") + key + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static void redirect(HttpExchange ex, String to) throws IOException {
        ex.getResponseHeaders().set("Location", to);
        send(ex, 302, "text/html", new byte[0]);
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        send(ex, status, "text/html", ("<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
