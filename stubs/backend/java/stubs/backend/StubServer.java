// Stand-in for the app's two HTTP backends: the event platform (app/api/*.kt) and the account service
// (network/AuthApi.kt, network/LocationApi.kt). A stand-in, not the real service: small seed data, state in
// memory only, loopback 127.0.0.1 only.
//
// Start:  java -cp <classes>:moshi-1.15.2.jar:okio-jvm-3.7.0.jar:kotlin-stdlib-2.1.0.jar stubs.backend.StubServer [port]
//         (default port 8099; 0 = any free port). Prints one line with the base URL.
// Paths:  event platform  http://127.0.0.1:PORT/event/    (Retrofit base URL for the app/api interfaces)
//         account service http://127.0.0.1:PORT/account/  (Retrofit base URL for AuthApi / LocationApi)
//         uploaded and placeholder images are served under http://127.0.0.1:PORT/media/
// Data:   seed JSON is read from the folder named by the system property "stubs.data", default
//         "stubs/backend/data" relative to the working directory (the repository root). Nothing is written.
//         In seed strings "@-90m", "@+2h", "@+3d" mean now plus that offset, and "$MEDIA/x.png" a placeholder image URL.
// Tests:  StubServer s = StubServer.start(0); s.eventBaseUrl(); s.accountBaseUrl(); s.pushTokens(); s.stop();
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final Pattern REL_TIME = Pattern.compile("@([+-]\\d+)([mhd])");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Object lock = new Object();
    private final Map<String, Object[]> media = new HashMap<>(); // id -> {bytes, content type}
    private final Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
    private final String base;
    final AccountService accounts;
    final EventPlatform events;

    private StubServer(int port, Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        accounts = new AccountService(this, load(dataDir, "accounts.json"));
        events = new EventPlatform(this, accounts, load(dataDir, "events.json"), load(dataDir, "participants.json"),
                load(dataDir, "content.json"), load(dataDir, "profiles.json"));
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the seed data from the default folder. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubs.data", "stubs/backend/data")));
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return base; }
    public String eventBaseUrl() { return base + "event/"; }
    public String accountBaseUrl() { return base + "account/"; }

    /** Registered push tokens: maps with token, device, app, owner, registered_at. */
    public List<Map<String, Object>> pushTokens() { synchronized (lock) { return Json.copy(events.pushTokens()); } }
    /** Selfies uploaded so far: maps with id, event_id, owner, image_url, published_from. */
    public List<Map<String, Object>> uploadedSelfies() { synchronized (lock) { return Json.copy(events.selfies()); } }
    /** E-mail addresses for which a password reset was requested. */
    public List<String> passwordResetRequests() { synchronized (lock) { return new ArrayList<>(accounts.resets); } }
    /** Makes every issued access token expired, so the next authorised call gets 401 and the app refreshes. */
    public void expireAccessTokens() { synchronized (lock) { accounts.expireAll(); } }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stub backends at " + s.baseUrl() + " (event platform " + s.eventBaseUrl()
                + ", account service " + s.accountBaseUrl() + ")");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getRawPath();
            Req req = new Req(ex);
            synchronized (lock) {
                if (path.startsWith("/event/")) out = events.router.dispatch(req.at(path.substring(7)));
                else if (path.startsWith("/account/")) out = accounts.router.dispatch(req.at(path.substring(9)));
                else if (path.startsWith("/media/") && ex.getRequestMethod().equals("GET")) out = media(path.substring(7));
                else throw new ApiError(404, "Not found: " + ex.getRequestMethod() + " " + path);
            }
            if (out instanceof Created c) { status = 201; out = c.body; }
        } catch (ApiError e) {
            status = e.status;
            out = e.body();
        } catch (RuntimeException | IOException e) {
            status = e instanceof IllegalArgumentException ? 400 : 500;
            out = Json.map("message", String.valueOf(e), "status", status);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out instanceof Object[] raw) {
            bytes = (byte[]) raw[0];
            type = (String) raw[1];
        } else {
            bytes = Json.write(out == null ? Json.map() : out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object media(String id) {
        if (id.startsWith("seed/")) return new Object[]{PLACEHOLDER_PNG, "image/png"};
        Object[] m = media.get(id);
        if (m == null) throw new ApiError(404, "No such image: " + id);
        return m;
    }

    /** Keeps uploaded bytes in memory and returns the URL they are served at. */
    String putMedia(byte[] data, String contentType) {
        String id = (media.size() + 1) + ".img";
        media.put(id, new Object[]{data, contentType == null ? "application/octet-stream" : contentType});
        return base + "media/" + id;
    }

    Instant now() { return Instant.now(); }

    private Map<String, Object> load(Path dir, String name) throws IOException {
        Object data = Json.parse(Files.readAllBytes(dir.resolve(name)));
        return Json.obj(resolve(data));
    }

    /** Turns "@-90m"-style times into ISO instants relative to start-up, and "$MEDIA/" into placeholder URLs. */
    @SuppressWarnings("unchecked")
    private Object resolve(Object v) {
        if (v instanceof Map) ((Map<String, Object>) v).replaceAll((k, x) -> resolve(x));
        else if (v instanceof List) ((List<Object>) v).replaceAll(this::resolve);
        else if (v instanceof String s) {
            Matcher m = REL_TIME.matcher(s);
            if (m.matches()) {
                long n = Long.parseLong(m.group(1));
                ChronoUnit unit = switch (m.group(2)) { case "m" -> ChronoUnit.MINUTES; case "h" -> ChronoUnit.HOURS; default -> ChronoUnit.DAYS; };
                return now.plus(n, unit).toString();
            }
            if (s.startsWith("$MEDIA/")) return base + "media/seed/" + s.substring(7);
        }
        return v;
    }

    // ---- small types shared by both services ----

    /** An error answered in the body shape the app's NetworkError adapter reads: message, errors, status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Map<String, Object> errors;

        ApiError(int status, String message) { this(status, message, null); }

        ApiError(int status, String message, Map<String, Object> errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }

        /** A 422 validation error for one field. */
        static ApiError invalid(String field, String message) {
            return new ApiError(422, message, Json.map(field, List.of(message)));
        }

        Map<String, Object> body() {
            Map<String, Object> m = Json.map("message", getMessage());
            if (errors != null) m.put("errors", errors);
            m.put("status", status);
            return m;
        }
    }

    /** Wraps a response body that is answered with 201 Created. */
    record Created(Object body) {}

    /** One multipart part. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    interface Handler { Object handle(Req r) throws IOException; }

    /** Matches "a/{x}/b" patterns against request paths; literal routes must be added before variable ones. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        Router on(String method, String pattern, Handler h) {
            routes.add(new Object[]{method, pattern.split("/"), h});
            return this;
        }

        Object dispatch(Req r) throws IOException {
            boolean pathKnown = false;
            for (Object[] route : routes) {
                Map<String, String> vars = match((String[]) route[1], r.segments);
                if (vars == null) continue;
                pathKnown = true;
                if (!route[0].equals(r.method)) continue;
                r.vars = vars;
                return ((Handler) route[2]).handle(r);
            }
            if (pathKnown) throw new ApiError(405, "Method not allowed: " + r.method + " " + r.fullPath);
            throw new ApiError(404, "Not found: " + r.method + " " + r.fullPath);
        }

        private static Map<String, String> match(String[] pattern, String[] segments) {
            if (pattern.length != segments.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                else if (!pattern[i].equals(segments[i])) return null;
            }
            return vars;
        }
    }

    /** A request: method, path below the service prefix, query, headers, body (JSON or multipart). */
    static final class Req {
        final String method, fullPath;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        private final HttpExchange ex;
        String path;
        String[] segments;
        Map<String, String> vars = Map.of();
        private Map<String, Object> json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            fullPath = ex.getRequestURI().getPath();
            body = ex.getRequestBody().readAllBytes();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
                query.putIfAbsent(k, v);
            }
        }

        Req at(String rawPath) {
            String p = rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
            segments = p.isEmpty() ? new String[0] : p.split("/");
            for (int i = 0; i < segments.length; i++) segments[i] = dec(segments[i]);
            path = String.join("/", segments);
            return this;
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The bearer token the app's interceptor sends, or null. */
        String bearer() {
            String h = header("Authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer", 0, 6)) return null;
            String t = h.substring(6).trim();
            return t.isEmpty() ? null : t;
        }

        long id(String var) {
            try {
                return Long.parseLong(vars.get(var));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found: " + method + " " + fullPath);
            }
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        int qInt(String name, int def) {
            String v = q(name);
            try {
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw ApiError.invalid(name, "The " + name + " must be a number.");
            }
        }

        /** The JSON object body (empty map when there is none). */
        Map<String, Object> json() throws IOException {
            if (json == null) {
                if (body.length == 0) return json = new LinkedHashMap<>();
                Object o;
                try {
                    o = Json.parse(body);
                } catch (IOException | RuntimeException e) {
                    throw new ApiError(400, "The request body is not valid JSON.");
                }
                if (!(o instanceof Map)) throw new ApiError(400, "The request body must be a JSON object.");
                json = Json.obj(o);
            }
            return json;
        }

        boolean isMultipart() {
            String ct = header("Content-Type");
            return ct != null && ct.toLowerCase().startsWith("multipart/");
        }

        /** Parses a multipart/form-data body. */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String ct = header("Content-Type");
            Matcher bm = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (bm == null || !bm.find()) return parts;
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // CRLF before the next delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                String name = null, filename = null, type = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                        if (n.find()) name = n.group(1);
                        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                        if (f.find()) filename = f.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                parts.add(new Part(name, filename, type, data));
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
