package com.quadanex.yuedu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quadanex.yuedu.stubserver.StubServer;

import java.util.function.BooleanSupplier;

/** Shared by the tests: the server stand-in on a free port, and waiting for posted results. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the server stand-in once per run and points the app at it. */
    public static void startServer() throws Exception {
        if (System.getProperty("yuedu.server") == null) {
            System.setProperty("yuedu.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
        }
    }

    /** Lets the main looper run until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
