package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting helpers for the flow tests: background work answers on the main looper. */
public final class FlowTestSupport {
    private FlowTestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most about ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") its callbacks
     * run on the main thread, on this JVM they would not. Run before the first Retrofit use, it
     * lets Retrofit take its Android platform, as on a device; OkHttp's own platform is settled
     * first, on this JVM.
     */
    public static void androidRetrofit() {
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Lets the given time pass on the main looper's clock. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
