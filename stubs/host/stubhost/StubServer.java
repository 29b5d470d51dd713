/*
 * Stand-in for the app's server: a small HTTP server on this machine (port 8089, the one the app's
 * base_url names) that does the real work of every endpoint the app calls, on the users and items
 * of stub-data.json beside it. Users are kept in memory; start() reloads the file.
 */
package stubhost;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StubServer {
    public static final int PORT = 8089;
    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static Data data;

    static class User {
        String id, name, email, password, mobile, msisdn, provider, socialId, notificationToken;
        boolean premium;
        int push;
    }

    static class Item {
        String id, type, video;
        Map<String, String> title, description;
    }

    static class Data {
        String apiKey;
        List<User> users;
        List<Item> items;
    }

    public static synchronized void start() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/host/stubhost/stub-data.json")),
                StandardCharsets.UTF_8), Data.class);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
    }

    /** Not synchronized: stopping waits for a request in progress, which needs the lock. */
    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        String endpoint = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        Object body;
        try {
            if (!data.apiKey.equals(form.get("key"))) {
                status = 401;
                body = answer(false, "Invalid API key", null);
            } else {
                body = route(endpoint, form, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = answer(false, e.getMessage(), null);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Object route(String endpoint, Map<String, String> form, String baseUrl) {
        User user = find(u -> u.id.equals(form.get("user_id")));
        switch (endpoint) {
            case "premium_user_update": {
                String number = required(form, "number");
                User premium = find(u -> number.equals(u.mobile));
                if (premium == null) {
                    premium = newUser(null, null, null, number);
                }
                premium.msisdn = form.get("msisdn");
                premium.notificationToken = form.get("notification_token");
                premium.premium = true;
                return loggedIn(premium);
            }
            case "login": {
                User found = find(u -> required(form, "email").equalsIgnoreCase(u.email) && required(form, "password").equals(u.password));
                return found == null ? answer(false, "Invalid email or password", null) : loggedIn(found);
            }
            case "forgot_password":
                return find(u -> required(form, "email").equalsIgnoreCase(u.email)) == null
                        ? answer(false, "No account uses this email", null)
                        : answer(true, "A password reset link was sent to " + form.get("email"), null);
            case "register":
                if (find(u -> required(form, "email").equalsIgnoreCase(u.email)) != null) {
                    return answer(false, "This email is already registered", null);
                }
                return loggedIn(newUser(required(form, "name"), form.get("email"), required(form, "password"), required(form, "mobile")));
            case "social_login": {
                User social = find(u -> required(form, "provider").equals(u.provider) && required(form, "social_id").equals(u.socialId));
                if (social == null) {
                    social = newUser(form.get("name"), form.get("email"), null, null);
                    social.provider = form.get("provider");
                    social.socialId = form.get("social_id");
                }
                return loggedIn(social);
            }
            case "settings":
                if (user == null) {
                    return answer(false, "User not found", null);
                }
                user.push = Integer.parseInt(required(form, "push"));
                return answer(true, user.push == 1 ? "Notifications are on" : "Notifications are off", null);
            case "nutrition":
            case "search": {
                if (user == null || !user.premium) {
                    return answer(false, "Your subscription is expired", null);
                }
                String lang = "ar".equals(form.get("lang")) ? "ar" : "en";
                List<Map<String, String>> found = new ArrayList<>();
                for (Item item : data.items) {
                    if (endpoint.equals("nutrition") || item.title.get(lang).toLowerCase().contains(required(form, "query").toLowerCase())) {
                        found.add(Map.of("id", item.id, "type", item.type, "title", item.title.get(lang),
                                "description", item.description.get(lang), "video_url", baseUrl + item.video));
                    }
                }
                if (endpoint.equals("nutrition")) {
                    int limit = Integer.parseInt(required(form, "limit"));
                    int from = Math.min(found.size(), Integer.parseInt(required(form, "offset")) * limit);
                    found = found.subList(from, Math.min(found.size(), from + limit));
                }
                return answer(true, "OK", found);
            }
            case "premium_code":
                // A purchase check: no code passes it.
                return answer(false, "This premium code is not valid", null);
            default:
                throw new IllegalArgumentException("Unknown endpoint " + endpoint);
        }
    }

    private static String required(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " is required");
        }
        return value;
    }

    private static User find(Predicate<User> test) {
        return data.users.stream().filter(test).findFirst().orElse(null);
    }

    private static User newUser(String name, String email, String password, String mobile) {
        User user = new User();
        user.id = String.valueOf(data.users.size() + 1);
        user.name = name;
        user.email = email;
        user.password = password;
        user.mobile = mobile;
        data.users.add(user);
        return user;
    }

    private static Object loggedIn(User user) {
        JsonObject json = gson.toJsonTree(user).getAsJsonObject();
        json.remove("password");
        return answer(true, "OK", Map.of("user", json));
    }

    private static Map<String, Object> answer(boolean success, String message, Object payload) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("success", String.valueOf(success));
        answer.put("message", message);
        answer.put("payload", payload);
        return answer;
    }
}
