package com.belnenor.hxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnenor.hxc.utils.Event_URL;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import server.BackendServer;

/**
 * Starts the backend stand-in once on 127.0.0.1 and points Event_URL's settings at it; waits for
 * replies that come from its socket by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static HttpServer fixed;
    private static volatile String fixedBody;
    /** Requests that replying()'s address has answered. */
    protected static final AtomicInteger replied = new AtomicInteger();

    @Before
    public void pointAtBackend() throws Exception {
        // One server serves every test in this JVM, so its state carries over between tests.
        if (server == null) {
            server = BackendServer.start();
        }
        // Reset before every test, so a test that changes one of these addresses doesn't affect
        // the next test.
        Event_URL.URL_HEARD = Event_URL.URL_HEARD_login = Event_URL.URL_ALL = Event_URL.URL_IMAGE = server.base();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 20 ms sleep give the ten-second limit.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // A final check, so a timeout fails with a message instead of returning quietly.
        assertTrue("timed out", condition.call());
    }

    /** The next screen the activity starts (waits for it), checked to be the given one. */
    protected static Intent next(Activity a, Class<?> screen) throws Exception {
        Intent[] i = new Intent[1];
        // The array lets the lambda hand the started intent back.
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An address on 127.0.0.1 that answers every request with 200 and the given body. */
    protected static String replying(String body) throws Exception {
        // Set on every call, so a later call changes what the same address answers.
        fixedBody = body;
        if (fixed == null) {
            // Port 0 picks a free port. The server is created once and reused.
            fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fixed.createContext("/", x -> {
                byte[] b = fixedBody.getBytes(StandardCharsets.UTF_8);
                // -1 tells HttpServer there is no body; 0 would mean a chunked body.
                x.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
                x.getResponseBody().write(b);
                x.close();
                // Counted after the exchange is closed, so a waiting test sees the full reply
                // already sent.
                replied.incrementAndGet();
            });
            fixed.start();
        }
        return "http://127.0.0.1:" + fixed.getAddress().getPort() + "/";
    }

    /** Waits until every OkHttpUtils request sent so far has been answered on the main thread. */
    protected static void answered() throws Exception {
        // Counts only running calls; calls still queued are not included.
        waitFor(() -> OkHttpUtils.client().dispatcher().runningCallsCount() == 0);
        // One more idle runs the callbacks posted to the main thread as the calls finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An address on 127.0.0.1 where nothing listens. */
    protected static String closedPort() throws Exception {
        // The socket closes on return, so the port is left with nothing listening and requests to
        // it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
    }
}
