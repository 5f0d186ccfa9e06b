// Stand-in for the app's backend servers (app backend, shop, district web API), which can't be had
// here: a small HTTP server on 127.0.0.1 with real state in memory. Tests and the start example run it
// in-process; start() points the app at it through the customer100.server setting.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Backend {
    public static final String SERVER_PROPERTY = "customer100.server";
    /** The token the app sends after "have a look": a guest, who may browse but owns nothing. */
    static final String GUEST_TOKEN = "GUEST_TOKEN_PLACEHOLDER";
    private static Backend shared;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accounts = new HashMap<>();   // by mobile
    private final Map<String, Account> tokens = new HashMap<>();     // every token ever given
    private final Map<String, String> codes = new HashMap<>();       // "type:mobile" -> last code sent
    private int nextUserId = 1;

    /** A user of the app backend. */
    static class Account {
        String mobile;
        String password;
        int userId;
        String nickName;
        String token;
        // the profile getUserInfo shows: the mine routes set these; the counts and the balance are
        // kept up to date by the areas that own follows, signings and the wallet
        String headUrl;
        String name;
        String sex;
        String birthday;
        String authorized = "1";   // real-name verification: 1 none, 2 applied, 3 passed, 4 rejected
        int attentionCount;
        int signCount;
        double balance;
    }

    /** One request as a route sees it. */
    static class Request {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Headers headers;
        final byte[] raw;
        /** The body when it is a JSON object, else empty. */
        final JsonObject body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            raw = readAll(exchange.getRequestBody());
            JsonObject parsed = new JsonObject();
            String type = headers.getFirst("Content-Type");
            if (type != null && type.contains("json") && raw.length > 0) {
                JsonElement element = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    parsed = element.getAsJsonObject();
                }
            }
            body = parsed;
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        /** The path's last segment, e.g. the id of orders/{id}. */
        String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** Answers one path pattern ("*" stands for one segment): the whole JSON reply. */
    interface Route {
        JsonElement answer(Request request);
    }

    /** A reply that ends a route early, with its HTTP status. */
    static class Reply extends RuntimeException {
        final JsonElement json;
        final int status;

        Reply(int status, JsonElement json) {
            super(json.toString());
            this.status = status;
            this.json = json;
        }

        Reply(JsonObject json) {
            this(200, json);
        }
    }

    /** A reply of raw bytes (e.g. an uploaded image served back) instead of JSON: throw it from a route. */
    static class Bytes extends Reply {
        final byte[] bytes;
        final String type;

        Bytes(byte[] bytes, String type) {
            super(200, JsonNull.INSTANCE);
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** The one server of this JVM, started on a free port of 127.0.0.1 on first use. */
    public static synchronized Backend start() throws IOException {
        if (shared == null) {
            shared = new Backend();
            System.setProperty(SERVER_PROPERTY, shared.url());
        }
        return shared;
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        accountRoutes();
        byte[] picture;
        try (InputStream in = Backend.class.getResourceAsStream("img.png")) {
            picture = readAll(in);
        }
        // every picture of the seed data is the one plain placeholder img.png
        route("img/*", r -> {
            throw new Bytes(picture, "image/png");
        });
        new ShopRoutes(this);
        new HomeRoutes(this);
        new HealthRoutes(this);
        new MineRoutes(this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS code "sent" to a mobile for a code type ("1" register, "2" forgotten password). */
    public synchronized String lastCode(String mobile, String type) {
        return codes.get(type + ":" + mobile);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** A seed data file beside this class, its pictures (http://127.0.0.1/img/...) at this server's address. */
    String seed(String name) {
        return new JsonParser().parse(new InputStreamReader(Backend.class.getResourceAsStream(name), StandardCharsets.UTF_8))
                .toString().replace("http://127.0.0.1/img/", url() + "/img/");
    }

    /** Adds the answer of one path; the area classes beside this one call it. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The account of a mobile, or null. */
    Account account(String mobile) {
        return accounts.get(mobile);
    }

    /** An account as if registered from the app; the password as the app sends it (its MD5). */
    public synchronized void addAccount(String mobile, String password) {
        Account account = new Account();
        account.mobile = mobile;
        account.password = password;
        account.userId = nextUserId++;
        account.nickName = "用户" + mobile.substring(7);
        accounts.put(mobile, account);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Route route = null;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (request.path.matches(".*/" + entry.getKey().replace("*", "[^/]+"))) {
                route = entry.getValue();
            }
        }
        int status = 200;
        JsonElement answer;
        Bytes bytes = null;
        if (route == null) {
            status = 404;
            answer = error("no such path: " + request.path);
        } else {
            synchronized (this) {
                try {
                    answer = route.answer(request);
                } catch (Reply r) {
                    status = r.status;
                    answer = r.json;
                    bytes = r instanceof Bytes ? (Bytes) r : null;
                }
            }
        }
        byte[] reply = bytes != null ? bytes.bytes : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", bytes != null ? bytes.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The body of a failed (non-2xx) reply: {"message": ...}. */
    static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        return json;
    }

    static JsonObject ok(String msg, Object result) {
        JsonObject json = message(1000, msg);
        json.add("result", new Gson().toJsonTree(result));
        return json;
    }

    static Reply fail(int code, String msg) {
        JsonObject json = message(code, msg);
        json.add("result", null);
        return new Reply(json);
    }

    private static JsonObject message(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("resultCode", code);
        json.addProperty("resultMsg", msg);
        return json;
    }

    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The account of the body's token for paths that guests may read too: null for a guest. */
    Account visitor(JsonObject body) {
        return GUEST_TOKEN.equals(text(body, "token")) ? null : user(body);
    }

    /** The account whose current token the body carries: 1005 for a token a later login replaced, else 1004. */
    Account user(JsonObject body) {
        if (GUEST_TOKEN.equals(text(body, "token"))) {
            throw fail(1006, "请先登录");
        }
        Account account = tokens.get(text(body, "token"));
        if (account == null) {
            throw fail(1004, "登录已失效，请重新登录");
        }
        if (!text(body, "token").equals(account.token)) {
            throw fail(1005, "您的账号已在其他地方登陆");
        }
        return account;
    }

    private void checkCode(String type, JsonObject body, String field) {
        String key = type + ":" + text(body, "mobile");
        if (!codes.containsKey(key) || !codes.get(key).equals(text(body, field))) {
            throw fail(1003, "验证码错误");
        }
        codes.remove(key);
    }

    private void accountRoutes() {
        routes.put("uUserService/user/sendVerifyCode", request -> {
            JsonObject body = request.body;
            String mobile = text(body, "mobile");
            String type = text(body, "type");
            if (!mobile.matches("1\\d{10}")) {
                throw fail(1001, "手机号格式错误");
            }
            if (type.equals("1") && accounts.containsKey(mobile)) {
                throw fail(1001, "该手机号已注册");
            }
            if (type.equals("2") && !accounts.containsKey(mobile)) {
                throw fail(1001, "该手机号未注册");
            }
            codes.put(type + ":" + mobile, String.format("%06d", random.nextInt(1000000)));
            return ok("验证码已发送", null);
        });
        routes.put("uUserService/user/register", request -> {
            JsonObject body = request.body;
            String mobile = text(body, "mobile");
            checkCode("1", body, "verifiyCode");
            if (accounts.containsKey(mobile)) {
                throw fail(1001, "该手机号已注册");
            }
            addAccount(mobile, text(body, "password"));
            return ok("注册成功", profile(accounts.get(mobile)));
        });
        routes.put("uUserService/user/login", request -> {
            JsonObject body = request.body;
            Account account = accounts.get(text(body, "mobile"));
            if (account == null) {
                throw fail(1002, "该手机号未注册");
            }
            if (!account.password.equals(text(body, "password"))) {
                throw fail(1002, "密码错误");
            }
            account.token = UUID.randomUUID().toString();
            tokens.put(account.token, account);
            JsonObject json = ok("登录成功", profile(account));
            json.addProperty("token", account.token);
            return json;
        });
        routes.put("uUserService/user/forgetPassword", request -> {
            JsonObject body = request.body;
            Account account = accounts.get(text(body, "mobile"));
            checkCode("2", body, "verifyCode");
            account.password = text(body, "pwd");
            return ok("密码重置成功", null);
        });
        routes.put("uUserService/user/getUserInfo", request -> {
            JsonObject body = request.body;
            Account account = user(body);
            Map<String, Object> info = new HashMap<>();
            info.put("mobile", account.mobile);
            info.put("nickName", account.nickName);
            info.put("headUrl", account.headUrl);
            info.put("name", account.name);
            info.put("sex", account.sex);
            info.put("birthday", account.birthday);
            info.put("authorized", account.authorized);
            info.put("attentionCount", account.attentionCount);
            info.put("signCount", account.signCount);
            info.put("balance", account.balance);
            return ok("成功", info);
        });
    }

    private static Map<String, Object> profile(Account account) {
        Map<String, Object> result = new HashMap<>();
        result.put("userId", String.valueOf(account.userId));
        result.put("mobile", account.mobile);
        result.put("nickName", account.nickName);
        result.put("easeUserName", "u" + account.userId);
        return result;
    }
}
