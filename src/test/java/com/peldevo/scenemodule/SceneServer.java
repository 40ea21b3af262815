/*
 * Runs a loopback HTTP server for the scene module's tests and points four hosts at it through
 * scenemodule.host.* system properties. Tests put a JSON body per path into answers before the
 * code under test calls. The handler stores each request's query, or its body when there is no
 * query, under its path, and params decodes that string. stop must run after each test to free the
 * port and clear the properties. waitFor pumps the main looper while polling a condition, for
 * flows whose results arrive later.
 */
package com.peldevo.scenemodule;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Test server for the quiz and reward hosts: answers each path with its JSON, keeps each request's params. */
public class SceneServer {
    private static final String[] HOSTS = {"api.example", "task.service.example", "reward.example", "tasks.example"};
    /**
     * Maps a path to its response body; a path with no entry gets 404 and an empty body. Both maps
     * are concurrent because handler threads use them while the test thread reads.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private final HttpServer server;
    public final String base;

    public SceneServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            // An empty body yields no token, so hasNext guards next() and form becomes "".
            String form = in.hasNext() ? in.next() : "";
            String query = ex.getRequestURI().getRawQuery();
            // Only the last request per path is kept; a later call to the same path overwrites it.
            requests.put(path, query != null ? query : form);
            String answer = answers.get(path);
            byte[] body = (answer == null ? "" : answer).getBytes("UTF-8");
            // -1 tells HttpServer that no body follows; a length of 0 would instead mean a chunked
            // body.
            ex.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String host : HOSTS) System.setProperty("scenemodule.host." + host, base);
    }

    public void stop() {
        server.stop(0);
        for (String host : HOSTS) System.clearProperty("scenemodule.host." + host);
    }

    /** The decoded params of the last request to path, or null. */
    public Map<String, String> params(String path) {
        String raw = requests.get(path);
        if (raw == null) return null;
        // The dummy host lets Uri parse the raw string as a query, so GET queries and form bodies
        // decode the same way. A repeated name keeps its first value.
        Uri uri = Uri.parse("http://x/?" + raw);
        Map<String, String> map = new ConcurrentHashMap<>();
        for (String name : uri.getQueryParameterNames()) map.put(name, uri.getQueryParameter(name));
        return map;
    }

    /**
     * Up to 300 rounds of 10 ms looper time plus 10 ms sleep, about six seconds, checking after
     * each idle; fails the test on timeout.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
