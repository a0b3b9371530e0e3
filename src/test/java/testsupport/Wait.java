package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.Supplier;

/** Waits for the app's own threads (OkHttp, coroutines' IO) while running the main looper, where results are delivered. */
public final class Wait {
    private Wait() {
    }

    /** Runs the main looper until value gives non-null; fails after 10 s. */
    public static <T> T forValue(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("no value within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
