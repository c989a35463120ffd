/*
 * A stand-in for Facebook's Graph API (v2.3), used by the app's launcher and tests in place of
 * graph.facebook.com. It serves nodes ("me", pages, groups) and their edges ("videos", "groups",
 * "likes") computed from stubs/graph-data.json, checks the access token as Graph does and writes
 * each video's source and thumbnail URL against its own address (/media/<id>.mp4 and .jpg;
 * the media bytes themselves are not served).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GraphServer {

    private static final String DATA_FILE = "stubs/graph-data.json";
    private static final String PREFIX = "/v2.3/";
    private static final String DEFAULT_FIELDS = "id,name,description";

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;

    private GraphServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "graph-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static GraphServer start() {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            GraphServer graph = new GraphServer(new Gson().fromJson(reader, JsonObject.class));
            graph.server.start();
            return graph;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public String token() {
        return data.getAsJsonObject("user").get("token").getAsString();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject body;
        try {
            body = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    parseQuery(exchange.getRequestURI().getRawQuery()));
        } catch (GraphError e) {
            status = e.status;
            body = e.toJson();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String method, String path, Map<String, String> query) throws GraphError {
        String[] parts = path.startsWith(PREFIX) ? path.substring(PREFIX.length()).split("/") : new String[0];
        // Only GET is answered here; Graph also accepts POST and DELETE on many paths, which this
        // server answers with a 404.
        if (parts.length == 0 || parts.length > 2 || parts[0].isEmpty() || !"GET".equals(method)) {
            throw new GraphError(404, 2500, "Unknown path components: " + path);
        }
        // The token is read only from the access_token query parameter; Graph also accepts it in
        // an Authorization header, which this server ignores, answering error 190.
        if (!token().equals(query.get("access_token"))) {
            throw new GraphError(400, 190, "Invalid OAuth access token.");
        }
        JsonObject node = node(parts[0]);
        if (node == null) {
            throw new GraphError(404, 803, "(#803) Some of the aliases you requested do not exist: " + parts[0]);
        }
        String fields = query.containsKey("fields") ? query.get("fields") : DEFAULT_FIELDS;
        if (parts.length == 1) {
            return select(node, fields);
        }
        JsonElement edge = node.get(parts[1]);
        if (edge == null || !edge.isJsonObject()) {
            throw new GraphError(404, 2500, "Unknown path components: /" + parts[1]);
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : edge.getAsJsonObject().getAsJsonArray("data")) {
            items.add(select(item.getAsJsonObject(), fields));
        }
        return wrap(items);
    }

    /** The whole node with all its fields and edges, or null when the id is unknown. */
    private JsonObject node(String id) {
        JsonObject user = data.getAsJsonObject("user");
        if (id.equals("me") || id.equals(user.get("id").getAsString())) {
            JsonObject me = summary(user.get("id").getAsString(), user);
            me.add("likes", summaries(user.getAsJsonArray("likes"), data.getAsJsonObject("pages")));
            me.add("groups", summaries(user.getAsJsonArray("groups"), data.getAsJsonObject("groups")));
            return me;
        }
        for (String kind : new String[] {"pages", "groups"}) {
            JsonElement entry = data.getAsJsonObject(kind).get(id);
            if (entry != null) {
                JsonObject node = summary(id, entry.getAsJsonObject());
                JsonArray videos = new JsonArray();
                for (JsonElement video : entry.getAsJsonObject().getAsJsonArray("videos")) {
                    videos.add(video(video.getAsJsonObject()));
                }
                node.add("videos", wrap(videos));
                return node;
            }
        }
        return null;
    }

    private JsonObject video(JsonObject stored) {
        String media = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/" + stored.get("id").getAsString();
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("uri", media + ".jpg");
        JsonArray thumbnails = new JsonArray();
        thumbnails.add(thumbnail);
        JsonObject video = stored.deepCopy();
        video.addProperty("source", media + ".mp4");
        video.add("thumbnails", wrap(thumbnails));
        return video;
    }

    private static JsonObject summary(String id, JsonObject entry) {
        JsonObject summary = new JsonObject();
        summary.addProperty("id", id);
        summary.add("name", entry.get("name"));
        return summary;
    }

    private static JsonObject summaries(JsonArray ids, JsonObject entries) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(summary(id.getAsString(), entries.getAsJsonObject(id.getAsString())));
        }
        return wrap(list);
    }

    /** {"data": items}, the shape of every Graph list. */
    private static JsonObject wrap(JsonArray items) {
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", items);
        return wrapped;
    }

    /** The id and each requested field the object has; Graph leaves out fields without a value. */
    private static JsonObject select(JsonObject object, String fields) {
        JsonObject selected = new JsonObject();
        selected.add("id", object.get("id"));
        for (String field : fields.split(",")) {
            JsonElement value = object.get(field.trim());
            if (value != null && !value.isJsonNull()) {
                selected.add(field.trim(), value);
            }
        }
        return selected;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static class GraphError extends Exception {

        final int status;
        final int code;

        GraphError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        /**
         * Graph's error objects also carry an fbtrace_id, which this body leaves out.
         */
        JsonObject toJson() {
            JsonObject error = new JsonObject();
            error.addProperty("message", getMessage());
            error.addProperty("type", "OAuthException");
            error.addProperty("code", code);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return body;
        }
    }
}
