// Stand-in for the app's backend servers (app backend, shop, district web API), which can't be had
// here: a small HTTP server on 127.0.0.1 with real state in memory. Tests and the start example run it
// in-process; start() points the app at it through the customer100.server setting.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Backend {
    public static final String SERVER_PROPERTY = "customer100.server";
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
    }

    /** Answers one path: the whole JSON reply. */
    interface Route {
        JsonObject answer(JsonObject body);
    }

    /** A reply that ends a route early. */
    static class Reply extends RuntimeException {
        final JsonObject json;

        Reply(JsonObject json) {
            super(json.toString());
            this.json = json;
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
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS code "sent" to a mobile for a code type ("1" register, "2" forgotten password). */
    public synchronized String lastCode(String mobile, String type) {
        return codes.get(type + ":" + mobile);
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
        String path = exchange.getRequestURI().getPath();
        Route route = null;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (path.endsWith("/" + entry.getKey())) {
                route = entry.getValue();
            }
        }
        byte[] reply;
        int status = 200;
        if (route == null) {
            status = 404;
            reply = ("{\"message\":\"no such path: " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject answer;
            synchronized (this) {
                try {
                    answer = route.answer(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                } catch (Reply r) {
                    answer = r.json;
                }
            }
            reply = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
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

    /** The account whose current token the body carries: 1005 for a token a later login replaced, else 1004. */
    Account user(JsonObject body) {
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
        routes.put("uUserService/user/sendVerifyCode", body -> {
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
        routes.put("uUserService/user/register", body -> {
            String mobile = text(body, "mobile");
            checkCode("1", body, "verifiyCode");
            if (accounts.containsKey(mobile)) {
                throw fail(1001, "该手机号已注册");
            }
            addAccount(mobile, text(body, "password"));
            return ok("注册成功", profile(accounts.get(mobile)));
        });
        routes.put("uUserService/user/login", body -> {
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
        routes.put("uUserService/user/forgetPassword", body -> {
            Account account = accounts.get(text(body, "mobile"));
            checkCode("2", body, "verifyCode");
            account.password = text(body, "pwd");
            return ok("密码重置成功", null);
        });
        routes.put("uUserService/user/getUserInfo", body -> {
            Account account = user(body);
            Map<String, Object> info = new HashMap<>();
            info.put("mobile", account.mobile);
            info.put("nickName", account.nickName);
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
