package com.bravavik.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.bravavik.android.base.config.FoxBaseUrl;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Test stand-in for the TuiA ad server: answers each path with its JSON, keeps the last query of each path. */
public class FoxServer {
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> queries = new ConcurrentHashMap<>();
    private final HttpServer server;
    public final String base;
    /**
     * Starts at 0, so the system picks a free port once; later servers bind that same port.
     */
    private static int port; // one for the JVM: FoxBaseUrl's package info address is read once, as in a process
    private final String before = System.getProperty(FoxBaseUrl.PROPERTY); // the address it had (the app tests' stand-in)

    public FoxServer() throws IOException {
        // Binding the fixed port fails unless the previous server was stopped first.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // A request without a query is stored as "null", so saw() still reports it and param()
            // then returns null.
            queries.put(path, String.valueOf(ex.getRequestURI().getRawQuery()));
            // Unknown paths get "{}", which keeps JSON parsing in the code under test from
            // failing.
            byte[] body = answers.getOrDefault(path, "{}").getBytes("UTF-8");
            // The length must match the bytes written; an empty answer gives 0, which HttpServer
            // sends chunked.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Set only after start, so the address never points at a server that is not listening.
        System.setProperty(FoxBaseUrl.PROPERTY, base);
    }

    public void stop() {
        server.stop(0);
        if (before == null) System.clearProperty(FoxBaseUrl.PROPERTY);
        else System.setProperty(FoxBaseUrl.PROPERTY, before);
    }

    public boolean saw(String path) {
        return queries.containsKey(path);
    }

    /** Param name of the last request to path, or null. */
    public String param(String path, String name) {
        String raw = queries.get(path);
        // The dummy host only lets Uri parse the raw query, which also decodes percent-escapes.
        return raw == null ? null : Uri.parse("http://x/?" + raw).getQueryParameter(name);
    }

    /** FileProvider keeps each authority's roots in a static cache; each Robolectric test has a new data dir. */
    public static void forgetFileProviderRoots() throws Exception {
        // Reflection on a private field name; it throws NoSuchFieldException if the support
        // library renames it.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * At most 500 rounds of idle plus a 10 ms sleep, about 5 s, before failing.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            // Main-looper callbacks run only when idled, while the server answers on its own
            // thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}
