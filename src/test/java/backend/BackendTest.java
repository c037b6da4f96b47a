package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Talks to the stand-in backend over HTTP, as the app does. */
public class BackendTest {
    private static final String API = "/API/admin/mobile_api/";
    private static Backend backend;

    @BeforeClass public static void up() throws Exception { backend = Backend.start(); }
    @AfterClass public static void down() { backend.stop(); }

    private static int code;
    private static String type;

    private static byte[] call(Backend b, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + b.port() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        code = c.getResponseCode();
        type = c.getContentType();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String get(String apiPath) throws Exception {
        return new String(call(backend, API + apiPath, null), StandardCharsets.UTF_8);
    }

    private static List<String> col(String json, String key) throws Exception {
        JSONArray a = new JSONArray(json);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i).getString(key));
        return out;
    }

    @Test public void pagingTenPerPageThen404() throws Exception {
        assertEquals(10, new JSONArray(get("nowshowing.php?page=1")).length());
        assertEquals(200, code);
        assertTrue(type.startsWith("application/json"));
        assertEquals(2, new JSONArray(get("nowshowing.php?page=2")).length());
        get("nowshowing.php?page=3");
        assertEquals(404, code);
        assertEquals(get("nowshowing.php?page=1"), get("nowshowing.php")); // missing page = page 1
        List<String> news = col(get("news.php?page=1"), "n_id");
        assertEquals("12", news.get(0)); // newest first although stored out of order
        assertEquals("3", news.get(9));
        assertEquals(2, new JSONArray(get("news.php?page=2")).length());
    }

    @Test public void searchFiltersByCityShowsAndName() throws Exception {
        assertEquals(col(get("search-movie.php?cid=1&key=STAR&page=1"), "m_id"), Arrays.asList("2", "6", "10"));
        assertEquals(col(get("search-movie.php?cid=2&key=star&page=1"), "m_id"), Arrays.asList("2", "6"));
        assertEquals(col(get("search-movie.php?cid=1&key=last+star&page=1"), "movie_name"), Arrays.asList("The Last Starling"));
        assertEquals(col(get("search-movie.php?cid=3&key=the%20last&page=1"), "m_id"), Arrays.asList("10"));
        // empty key: all 11 movies shown in city 1, each once (m1 plays in two theaters)
        assertEquals(10, new JSONArray(get("search-movie.php?cid=1&key=&page=1")).length());
        assertEquals(col(get("search-movie.php?cid=1&key=&page=2"), "m_id"), Arrays.asList("12"));
        get("search-movie.php?cid=2&key=lantern+keeper+x&page=1");
        assertEquals(404, code);
    }

    @Test public void joinsAndTheaterFilter() throws Exception {
        assertEquals(col(get("theater-list.php?cid=2"), "t_id"), Arrays.asList("4", "5"));
        JSONArray shows = new JSONArray(get("movie-show.php?mid=1&cid=1"));
        assertEquals(2, shows.length());
        JSONObject s = shows.getJSONObject(1);
        assertEquals("2", s.getString("t_id"));
        assertEquals("Riverside Picturehouse", s.getString("theater_name"));
        assertEquals("4:00 PM, 7:15 PM", s.getString("shows"));
        assertEquals("1", s.getString("c_id"));
        assertEquals(col(get("movie-show.php?mid=1&cid=2"), "theater_name"), Arrays.asList("Granite Screens"));
        JSONArray movies = new JSONArray(get("theater-movie.php?tid=7"));
        assertEquals(col(movies.toString(), "m_id"), Arrays.asList("10", "12"));
        JSONObject m = movies.getJSONObject(0);
        assertEquals("The Last Starling", m.getString("movie_name"));
        assertTrue(m.getString("shows").contains("PM"));
        assertTrue(m.has("screen_name") && m.has("screen_detail") && m.has("movie_poster"));
    }

    @Test public void registrationKeepsIdPerEmail() throws Exception {
        String api = API + "registration.php";
        JSONObject a = new JSONObject(new String(call(backend, api, "name=Ann+Lee&email=ann%40x.test&profileid=7&city=Larkfield&image=a.png"), "UTF-8"));
        assertEquals(200, code);
        assertEquals("Ann Lee", a.getString("Name"));
        assertEquals("ann@x.test", a.getString("Email"));
        JSONObject b = new JSONObject(new String(call(backend, api, "name=Bo&email=bo%40x.test"), "UTF-8"));
        assertNotEquals(a.getString("u_id"), b.getString("u_id"));
        JSONObject again = new JSONObject(new String(call(backend, api, "name=Ann+L&email=ann%40x.test&image=b.png"), "UTF-8"));
        assertEquals(a.getString("u_id"), again.getString("u_id"));
        assertEquals("Ann L", again.getString("Name"));
        assertEquals("b.png", again.getString("ProfileImage"));
        assertTrue(new JSONObject(new String(call(backend, api, "name=Nobody&email="), "UTF-8")).has("error"));
        assertEquals(400, code);
    }

    @Test public void imagesAndUnknownPathsThroughProxy() throws Exception {
        // the app goes through an HTTP proxy: absolute URL in the request line, any host
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", backend.port()));
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.cinema.example/api/images/b1.png").openConnection(proxy);
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        byte[] head = new byte[4];
        try (InputStream in = c.getInputStream()) { assertEquals(4, in.read(head)); }
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
        c = (HttpURLConnection) new URL("http://www.app-backend.example" + API + "city-list.php").openConnection(proxy);
        assertEquals(200, c.getResponseCode());
        call(backend, API + "nothing.php", null);
        assertEquals(404, code);
        call(backend, "/index.html", null);
        assertEquals(404, code);
    }

    @Test public void dataPropertyLoadsAnotherFile() throws Exception {
        File f = File.createTempFile("backend", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), "{\"cities\":[{\"c_id\":9,\"city_name\":\"Testville\"}]}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", f.getPath());
        Backend other = Backend.start();
        try {
            JSONArray cities = new JSONArray(new String(call(other, API + "city-list.php", null), "UTF-8"));
            assertEquals(1, cities.length());
            assertEquals(9, cities.getJSONObject(0).getInt("c_id"));
            call(other, API + "nowshowing.php?page=1", null);
            assertEquals(404, code); // no movies in that file
        } finally {
            System.clearProperty("backend.data");
            other.stop();
        }
    }
}
