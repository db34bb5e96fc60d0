package com.tornenor.wuxian.browser;

import android.os.Looper;

import com.tornenor.wuxian.browser.data.http.api.ApiClient;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the API server stand-in the app is pointed at, and running the main looper
 * while the app's requests are answered on other threads.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in on a free loopback port with the given data file and points the app at it. */
    public static ApiServer startServer(String dataResource) throws IOException {
        // Port 0 picks a free port, so tests never clash over a fixed one.
        ApiServer server = ApiServer.start(0, dataResource);
        ApiClient.setBaseUrl(server.url());
        return server;
    }

    public static ApiServer startServer() throws IOException {
        return startServer("apiserver/data.json");
    }

    /** Runs the main looper, 10 ms of its clock at a time, until the condition holds; fails after 10 s. */
    public static void runUntil(Callable<Boolean> condition) throws Exception {
        // The 10 s limit is wall-clock time, not looper time; the short real sleep lets the
        // request threads progress.
        long end = System.currentTimeMillis() + 10000;
        // Checked before the looper runs, so a condition already true returns at once without
        // advancing the clock.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
