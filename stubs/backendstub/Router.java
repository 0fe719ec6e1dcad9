// Stand-in for the app's REST backend, which can't be had: request routing and the small
// request/reply/error types used by BackendServer. Plain JDK plus Gson, no framework.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Matches "METHOD path" against patterns such as "api/v3/orders/{id}/shipping_info". */
final class Router {

    interface Handler {
        Reply handle(Request request);
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
    }

    /** A known path with another method gives 405, an unknown path 404. */
    Reply dispatch(Request request) {
        String[] parts = split(request.path);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, parts);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(request.method)) continue;
            request.params = params;
            return route.handler.handle(request);
        }
        throw new ApiError(pathKnown ? 405 : 404, detail(pathKnown ? "Method not allowed." : "Not found."));
    }

    /** Leading and trailing slashes do not matter, so "api/v3/cart/" and "/api/v3/cart" are one path. */
    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
            else if (!pattern[i].equals(parts[i])) return null;
        }
        return params;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static JsonObject detail(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", text);
        return o;
    }

    /** One HTTP request: path parameters, query, cookies, JSON body and the session it runs in. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> cookies;
        final JsonElement body;
        Map<String, String> params = Map.of();
        /** The caller's session; handlers replace it on login, logout or a first anonymous cart add. */
        BackendServer.Session session;

        Request(String method, String path, Map<String, String> query, Map<String, String> cookies, JsonElement body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.cookies = cookies;
            this.body = body;
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            String value = query.get(name);
            return value == null || value.isBlank() ? null : value.trim();
        }

        /** The body as an object; an absent body counts as "{}", any other JSON is rejected. */
        JsonObject json() {
            if (body == null || body.isJsonNull()) return new JsonObject();
            if (!body.isJsonObject()) throw ApiError.codes(400, BackendServer.INVALID);
            return body.getAsJsonObject();
        }
    }

    /** Status and JSON body (none for 204); BackendServer adds the cookies. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An error reply: ["E_1234"], {"field": ["E_1234"]} or {"detail": "..."}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }

        static ApiError codes(int status, String code) {
            JsonArray array = new JsonArray();
            array.add(code);
            return new ApiError(status, array);
        }

        static ApiError field(String field, String code) {
            return new FieldErrors().add(field, code).error();
        }
    }

    /** Collects field errors so a form gets all of them in one reply. */
    static final class FieldErrors {
        private final Map<String, String> errors = new LinkedHashMap<>();

        FieldErrors add(String field, String code) {
            errors.putIfAbsent(field, code);
            return this;
        }

        boolean has(String field) {
            return errors.containsKey(field);
        }

        /** The trimmed text of a field; a missing or blank one is recorded as required. */
        String required(JsonObject o, String field) {
            String value = text(o, field);
            if (value == null) add(field, BackendServer.REQUIRED);
            return value;
        }

        /** Required text of min..max characters. */
        String length(JsonObject o, String field, int min, int max) {
            String value = required(o, field);
            if (value != null && value.length() < min) add(field, BackendServer.TOO_SHORT);
            if (value != null && value.length() > max) add(field, BackendServer.TOO_LONG);
            return value;
        }

        /** Required text that must be one of the given values. */
        String choice(JsonObject o, String field, String... allowed) {
            String value = required(o, field);
            if (value != null && !List.of(allowed).contains(value)) add(field, BackendServer.INVALID);
            return value;
        }

        ApiError error() {
            JsonObject body = new JsonObject();
            errors.forEach((field, code) -> {
                JsonArray array = new JsonArray();
                array.add(code);
                body.add(field, array);
            });
            return new ApiError(400, body);
        }

        void throwIfAny() {
            if (!errors.isEmpty()) throw error();
        }
    }

    /** A primitive member as trimmed text; null when missing, JSON null, not a primitive or blank. */
    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || !e.isJsonPrimitive()) return null;
        String value = e.getAsString().trim();
        return value.isEmpty() ? null : value;
    }

    static Boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : null;
    }
}
