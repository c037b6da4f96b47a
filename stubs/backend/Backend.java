package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in: the app's PHP backend (the mobile_api), which can't be had here; the app reaches it
 * through the JVM's HTTP proxy settings. Serves /API/admin/mobile_api/*.php from JSON data (the
 * bundled resource /backend/data.json, or the file named by the system property backend.data), and
 * a small PNG for each image name the data holds. Requests may carry an absolute URL (proxy style);
 * only the URI's path and query matter, never the host. The same routes are served over TLS, reached
 * as an HTTPS proxy (CONNECT) at tunnelPort(), with a certificate made at start for HOST that ssl()
 * trusts.
 */
public final class Backend {
    private static final String API = "/API/admin/mobile_api/";
    private static final String[] IMAGE_ROOTS = {"/API/mec/", "/API/images/", "/API/media/", "/api/images/"};
    private static final int PAGE_SIZE = 10;
    private static final String HOST = "www.app-backend.example";
    private static final char[] STORE_PASSWORD = "backend".toCharArray();

    /** An answer other than 200: status code plus message, sent as {"error": message}. */
    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final JSONObject data;
    private final Set<String> images;
    private final byte[] png;
    private final HttpServer server;
    private final SSLContext ssl;
    private final HttpsServer tls;
    private final ServerSocket tunnel;
    private final ExecutorService pool;
    private final Map<String, JSONObject> users = new HashMap<>(); // by lower-cased email
    private int nextUserId = 1;

    private Backend(JSONObject data) throws IOException {
        this.data = data;
        this.images = imageNames();
        this.png = makePng();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        ssl = makeSsl();
        tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
        tls.setExecutor(pool);
        tls.createContext("/", this::handle);
        tunnel = new ServerSocket(0, 50, tls.getAddress().getAddress());
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend(loadData());
        backend.server.start();
        backend.tls.start();
        backend.pool.execute(backend::acceptTunnels);
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The HTTPS proxy's port: a CONNECT to any host is tunnelled to the TLS server. */
    public int tunnelPort() {
        return tunnel.getLocalPort();
    }

    /** Holds the TLS server's key and trusts its certificate, for a client of the TLS server. */
    public SSLContext ssl() {
        return ssl;
    }

    /** A key and a certificate for HOST, made by the JDK's keytool, valid for a day. */
    private static SSLContext makeSsl() throws IOException {
        try {
            File store = File.createTempFile("backend", ".p12");
            store.delete();
            store.deleteOnExit();
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "1", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                    "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", new String(STORE_PASSWORD))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, STORE_PASSWORD);
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("backend", keys.getCertificate("backend"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("no TLS: " + e, e);
        }
    }

    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads a CONNECT request's head, answers 200, then relays bytes both ways to the TLS server. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket(tls.getAddress().getAddress(), tls.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int ends = 0, b; ends < 4 && (b = in.read()) >= 0; ) {
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            pool.execute(() -> relay(server, c));
            relay(c, server);
        } catch (IOException e) {
            // the connection ended
        }
    }

    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    private static JSONObject loadData() throws IOException {
        String file = System.getProperty("backend.data");
        InputStream in = file != null && !file.isEmpty()
                ? new FileInputStream(file) : Backend.class.getResourceAsStream("/backend/data.json");
        if (in == null) {
            throw new IOException("resource /backend/data.json not found");
        }
        try (InputStream s = in) {
            return new JSONObject(new String(readAll(s), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException("bad backend data: " + e.getMessage(), e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] makePng() throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                img.setRGB(x, y, 0x3A6EA5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The image names the data holds: movie image and poster, news images, banner images. */
    private Set<String> imageNames() {
        Set<String> out = new HashSet<>();
        List<JSONObject> owners = new ArrayList<>(rows("movies"));
        owners.addAll(rows("news"));
        if (data.optJSONObject("banner") != null) {
            owners.add(data.optJSONObject("banner"));
        }
        String[] keys = {"movie_image", "movie_poster", "image", "img1", "img2", "img3", "img4", "img5"};
        for (JSONObject row : owners) {
            for (String k : keys) {
                if (!row.optString(k).isEmpty()) {
                    out.add(row.optString(k));
                }
            }
        }
        return out;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (String root : IMAGE_ROOTS) {
                if (path.startsWith(root)) {
                    if (!images.contains(path.substring(root.length()))) {
                        throw new Fail(404, "no such image: " + path);
                    }
                    send(ex, 200, "image/png", png);
                    return;
                }
            }
            if (!path.startsWith(API)) {
                throw new Fail(404, "not found: " + path);
            }
            Object answer = route(path.substring(API.length()), parseForm(ex.getRequestURI().getRawQuery()), ex);
            sendJson(ex, 200, answer);
        } catch (Fail f) {
            sendJson(ex, f.code, error(f.getMessage()));
        } catch (Exception e) {
            sendJson(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private Object route(String name, Map<String, String> q, HttpExchange ex) throws Exception {
        switch (name) {
            case "city-list.php":
                return list("cities");
            case "banner.php":
                return json(Collections.singletonList(
                        data.optJSONObject("banner") != null ? data.getJSONObject("banner") : new JSONObject()));
            case "nowshowinglist-home.php":
                return json(movies("now", false));
            case "upcominglist-home.php":
                return json(movies("upcoming", false));
            case "trailer-home.php":
                return json(movies(null, true));
            case "nowshowing.php":
                return page(movies("now", false), q);
            case "upcoming.php":
                return page(movies("upcoming", false), q);
            case "trailer.php":
                return page(movies(null, true), q);
            case "news-home.php":
            case "news.php":
                return page(news(), q);
            case "search-movie.php":
                return page(search(q.get("cid"), q.get("key")), q);
            case "theater-list.php": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject t : rows("theaters")) {
                    if (eq(t, "c_id", q.get("cid"))) {
                        out.add(t);
                    }
                }
                return json(out);
            }
            case "movie-show.php":
                return movieShows(q.get("mid"), q.get("cid"));
            case "theater-movie.php":
                return json(theaterMovies(q.get("tid")));
            case "help.php":
                return json(Collections.singletonList(new JSONObject().put("help", data.optString("help"))));
            case "registration.php":
                return register(ex);
            default:
                throw new Fail(404, "no such API: " + name);
        }
    }

    private static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---- data ----

    private List<JSONObject> rows(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = data.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i) != null) {
                out.add(a.optJSONObject(i));
            }
        }
        return out;
    }

    private JSONArray list(String key) {
        return json(rows(key));
    }

    private static JSONArray json(List<JSONObject> rows) {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) {
            a.put(r);
        }
        return a;
    }

    /** Field equals a request value; numbers and strings compare by text ("1" == 1). */
    private static boolean eq(JSONObject row, String key, String value) {
        return value != null && row.has(key) && row.optString(key).trim().equals(value.trim());
    }

    private JSONObject find(String table, String key, String value) {
        for (JSONObject r : rows(table)) {
            if (eq(r, key, value)) {
                return r;
            }
        }
        return null;
    }

    /** A movie row as answered: every key but the internal "status". */
    private static JSONObject movieRow(JSONObject m) throws Exception {
        JSONObject out = new JSONObject();
        for (Iterator<String> it = m.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("status")) {
                out.put(k, m.get(k));
            }
        }
        return out;
    }

    private List<JSONObject> movies(String status, boolean withTrailer) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows("movies")) {
            if (status != null && !status.equals(m.optString("status"))) {
                continue;
            }
            if (withTrailer && m.optString("movie_trailer").trim().isEmpty()) {
                continue;
            }
            out.add(movieRow(m));
        }
        return out;
    }

    private List<JSONObject> news() {
        List<JSONObject> out = rows("news");
        Collections.sort(out, (a, b) -> newsDate(b).compareTo(newsDate(a))); // stable: newest first
        return out;
    }

    private static String newsDate(JSONObject n) {
        String d = n.optString("n_created_on");
        return d.isEmpty() ? n.optString("dated") : d;
    }

    /** Page "page" (from 1) of the rows, PAGE_SIZE a page; 404 past the end. */
    private static JSONArray page(List<JSONObject> rows, Map<String, String> q) throws Fail {
        int from = (Integer.parseInt(q.get("page").trim()) - 1) * PAGE_SIZE;
        if (from < 0 || from >= rows.size()) {
            throw new Fail(404, "No more rows");
        }
        return json(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** Movies with a show in a theater of city cid whose name contains key (case-insensitive), each once. */
    private List<JSONObject> search(String cid, String key) throws Exception {
        Set<String> theaters = new LinkedHashSet<>();
        Set<String> movieIds = new LinkedHashSet<>();
        for (JSONObject t : rows("theaters")) {
            if (eq(t, "c_id", cid)) {
                theaters.add(t.optString("t_id").trim());
            }
        }
        for (JSONObject s : rows("shows")) {
            if (theaters.contains(s.optString("t_id").trim())) {
                movieIds.add(s.optString("m_id").trim());
            }
        }
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows("movies")) {
            if (movieIds.contains(m.optString("m_id").trim())
                    && m.optString("movie_name").toLowerCase(Locale.ROOT).contains(k)) {
                out.add(movieRow(m));
            }
        }
        return out;
    }

    /** The movie's shows in theaters of city cid; 404 when it has none there. */
    private JSONArray movieShows(String mid, String cid) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows("shows")) {
            if (!eq(s, "m_id", mid)) {
                continue;
            }
            JSONObject t = find("theaters", "t_id", s.optString("t_id"));
            if (t == null || !eq(t, "c_id", cid)) {
                continue;
            }
            JSONObject row = new JSONObject();
            for (String k : new String[] {"m_id", "t_id", "screen_name", "shows", "screen_detail"}) {
                row.put(k, s.optString(k));
            }
            for (String k : new String[] {"c_id", "theater_name", "theater_detail"}) {
                row.put(k, t.optString(k));
            }
            out.add(row);
        }
        if (out.isEmpty()) {
            throw new Fail(404, "No shows");
        }
        return json(out);
    }

    private List<JSONObject> theaterMovies(String tid) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows("shows")) {
            if (!eq(s, "t_id", tid)) {
                continue;
            }
            JSONObject m = find("movies", "m_id", s.optString("m_id"));
            if (m == null) {
                continue;
            }
            JSONObject row = movieRow(m);
            for (String k : new String[] {"screen_name", "shows", "screen_detail"}) {
                row.put(k, s.optString(k));
            }
            out.add(row);
        }
        return out;
    }

    private JSONObject register(HttpExchange ex) throws Exception {
        Map<String, String> f = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        String email = f.containsKey("email") ? f.get("email").trim() : "";
        synchronized (users) {
            JSONObject old = users.get(email.toLowerCase(Locale.ROOT));
            String id = old != null ? old.getString("u_id") : String.valueOf(nextUserId++);
            JSONObject user = new JSONObject().put("u_id", id).put("Email", email)
                    .put("Name", f.containsKey("name") ? f.get("name") : "")
                    .put("ProfileImage", f.containsKey("image") ? f.get("image") : "");
            users.put(email.toLowerCase(Locale.ROOT), user);
            return user;
        }
    }
}
