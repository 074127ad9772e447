// Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
// (JDK HttpServer, free port). It holds no answers of its own. For a path given data with
// answer(..) or loadFolder(..) it answers HTTP 200 {"code":200,"msg":"success","data":<data>};
// answerEnvelope(..) sets another code and msg, answerStatus(..) an HTTP error status; any other
// path gets HTTP 200 {"code":404,"msg":"no data for <path>","data":null}. Every request is
// recorded (method, path, query, form fields, body, headers) for a run to read.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class BackendStandIn {

    /** One request as the server saw it. Header names are case-insensitive. */
    public record Recorded(String method, String path, Map<String, String> query, Map<String, String> form,
                           String body, Map<String, String> headers) {

        /** A sent param by name: query string, then form field, then top-level JSON body member. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            JsonElement json = json();
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement value = json.getAsJsonObject().get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return null;
        }

        /** The body parsed as JSON, or null when it is not JSON. */
        public JsonElement json() {
            try {
                return body.isEmpty() ? null : new JsonParser().parse(body);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    private record Answer(int status, String body) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Answers path with code 200, msg "success" and the given data (JSON text; "null" for none). */
    public BackendStandIn answer(String path, String dataJson) {
        return answer(path, new JsonParser().parse(dataJson));
    }

    public BackendStandIn answer(String path, JsonElement data) {
        return put(path, 200, envelope(200, "success", data));
    }

    /** Answers path with the given envelope code and msg and no data (e.g. a failure code). */
    public BackendStandIn answerEnvelope(String path, int code, String msg) {
        return put(path, 200, envelope(code, msg, JsonNull.INSTANCE));
    }

    /** Answers path with an HTTP error status and an empty body. */
    public BackendStandIn answerStatus(String path, int httpStatus) {
        return put(path, httpStatus, "");
    }

    /**
     * Loads every "*.json" file under dir as the data for the path it names: the file
     * qiutx-support/v1/app/getAppChannelAuthority.json answers /qiutx-support/v1/app/getAppChannelAuthority.
     * Returns the number of paths loaded.
     */
    public int loadFolder(File dir) throws IOException {
        Path root = dir.toPath();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".json") && Files.isRegularFile(p)).toList();
        }
        for (Path file : files) {
            String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
            String path = "/" + relative.substring(0, relative.length() - ".json".length());
            String text = Files.readString(file, StandardCharsets.UTF_8);
            try {
                answer(path, new JsonParser().parse(text));
            } catch (RuntimeException e) {
                throw new IOException("not JSON: " + file, e);
            }
        }
        return files.size();
    }

    /** Starts the server on a free port and returns its base URL, http://127.0.0.1:<port>. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Every request so far, oldest first. */
    public List<Recorded> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** The latest request for path, or null. */
    public Recorded lastRequest(String path) {
        String key = normalize(path);
        for (int i = requests.size() - 1; i >= 0; i--) {
            Recorded request = requests.get(i);
            if (request.path().equals(key)) {
                return request;
            }
        }
        return null;
    }

    public void clearRequests() {
        requests.clear();
    }

    private BackendStandIn put(String path, int status, String body) {
        answers.put(normalize(path), new Answer(status, body));
        return this;
    }

    private static String envelope(int code, String msg, JsonElement data) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("msg", msg);
        object.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(object);
    }

    private static String normalize(String path) {
        int query = path.indexOf('?');
        String bare = query >= 0 ? path.substring(0, query) : path;
        return bare.startsWith("/") ? bare : "/" + bare;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(",", values)));
            String contentType = headers.getOrDefault("Content-Type", "");
            Map<String, String> form = new LinkedHashMap<>();
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                form = parsePairs(body);
            } else if (contentType.startsWith("multipart/form-data")) {
                form = parseMultipart(body, contentType);
            }
            requests.add(new Recorded(exchange.getRequestMethod(), path,
                    parsePairs(exchange.getRequestURI().getRawQuery()), form, body, headers));

            Answer answer = answers.get(path);
            if (answer == null) {
                answer = new Answer(200, envelope(404, "no data for " + path, JsonNull.INSTANCE));
            }
            byte[] bytes = answer.body().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer.status(), bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parsePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    /** Text parts by name; a file part by name with its file name as the value. */
    private static Map<String, String> parseMultipart(String body, String contentType) {
        Map<String, String> parts = new LinkedHashMap<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher matcher = PART_NAME.matcher(part.substring(0, split));
            if (!matcher.find()) {
                continue;
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(matcher.group(1), matcher.group(2) != null ? matcher.group(2) : content);
        }
        return parts;
    }
}
