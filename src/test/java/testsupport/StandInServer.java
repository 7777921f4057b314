package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A loopback HTTP server standing in for the app's API, content and ads hosts in tests. It starts
 * once (the app's URL constants keep the port for the whole run) and points the settings
 * api_base_url, content_base_url and ads_base_url at itself through system properties. Replies are
 * queued per endpoint (the last path segment); the last one queued repeats; others get 404. A reply
 * set for an endpoint and Authorization header (replyTo) answers those calls first.
 */
public final class StandInServer {
    private static StandInServer instance;
    private final HttpServer server;
    private final Map<String, Deque<String[]>> replies = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();

    /** One request the app made: endpoint name, Authorization header and body. */
    public record Call(String endpoint, String authorization, String body) {
    }

    private StandInServer() throws IOException {
        // Port 0 lets the system pick a free port, and the server listens on loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the last path segment is used, so the same name under the api base and the ads
            // base shares one queue.
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            calls.add(new Call(endpoint, exchange.getRequestHeaders().getFirst("Authorization"), body));
            // A reply set for the endpoint and its Authorization header comes first. A missing
            // header yields the key "endpoint null".
            Deque<String[]> queue = replies.getOrDefault(endpoint + " " + exchange.getRequestHeaders().getFirst("Authorization"),
                    replies.get(endpoint));
            String[] reply;
            // The size check and the poll happen together, so two calls cannot both take the last
            // reply.
            synchronized (this) {
                reply = queue == null || queue.isEmpty() ? new String[] {"404", "{}"}
                        : queue.size() > 1 ? queue.poll() : queue.peek();
            }
            byte[] bytes = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The declared length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Points the host settings at this server (a JVM-wide setting; each Robolectric sandbox has its own server). */
    private void point() {
        // The port is read at run time because it is chosen only when the server starts.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("api_base_url", base + "api/public/api/");
        System.setProperty("content_base_url", base + "content/");
        System.setProperty("ads_base_url", base + "ads/api/public/api/");
    }

    /** The running server with no replies or calls left from an earlier test. */
    public static synchronized StandInServer get() throws IOException {
        if (instance == null) {
            instance = new StandInServer();
        }
        // Re-pointed on every get because the system properties are JVM-wide, and another
        // sandbox's server may have set them since.
        instance.point();
        // Each test starts with no queued replies and no recorded calls.
        instance.replies.clear();
        instance.calls.clear();
        return instance;
    }

    /** Queues a reply for the endpoint (e.g. "doLoginForGuest"). */
    public StandInServer reply(String endpoint, int status, String json) {
        replies.computeIfAbsent(endpoint, k -> new ArrayDeque<>()).add(new String[] {String.valueOf(status), json});
        return this;
    }

    /** The reply for every call to the endpoint that carries this Authorization header (e.g. "Bearer tok"). */
    public StandInServer replyTo(String endpoint, String authorization, int status, String json) {
        // The key has to match the "endpoint header" lookup in the handler.
        return reply(endpoint + " " + authorization, status, json);
    }

    /** The calls made so far to the endpoint, oldest first. */
    public List<Call> calls(String endpoint) {
        List<Call> list = new ArrayList<>();
        // Iterates over a snapshot, so handler threads can keep adding calls meanwhile.
        for (Call call : calls) {
            if (call.endpoint().equals(endpoint)) {
                list.add(call);
            }
        }
        return list;
    }

    /**
     * Runs the main looper (where Volley delivers; 10 ms of its clock a turn, so layout passes and
     * short delays run too) until the condition holds; fails after 10 s.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The 10 s limit uses the wall clock, not the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            // Each turn moves the looper clock 10 ms and also sleeps 10 ms, so the server and
            // Volley threads get real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
