package com.jallazo.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** The stand-in server for the SDK tests (the SDK reads drama.server once), and a wait on the main looper. */
public final class SdkTestServer {
    /** The one stand-in server of the test JVM (testsupport.TestServer); drama.server points at it. */
    public static StandInServer get() throws IOException {
        return testsupport.TestServer.get();
    }

    /** Runs the main looper until done holds (HTTP answers come back through it); fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
