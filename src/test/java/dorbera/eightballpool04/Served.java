/*
 * Test helper. serve starts a JDK HttpServer on a free loopback port that answers every path with
 * status 200 and the given body, and returns its URL. runUntil interleaves real sleeps, which let
 * Volley's threads work, with main looper idles, which deliver their posted results. hits counts
 * the requests served.
 */
package dorbera.eightballpool04;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test helper: serves a body over HTTP on this machine, and runs the main looper until Volley's answer lands. */
class Served {
    /**
     * Incremented on the server's thread and read on the test thread, hence volatile. It counts
     * requests across every server started by serve.
     */
    static volatile int hits;

    static String serve(String body) throws IOException {
        // Port 0 makes the system pick a free port; a backlog of 0 leaves the queue length to the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits++;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s of real time; the condition is checked before each
        // round.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }
}
