package com.obrera.digitalvrl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helpers shared by the parts: the stand-in server on a test's own data folder, reply files,
 * and idling the main looper until Volley's reply has been handled.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in on dataDir and points this JVM's proxy settings at it. */
    public static StandInServer startServer(Path dataDir) throws IOException {
        return StandInServer.start(dataDir).useAsProxy();
    }

    /** Writes a data file, e.g. reply(dir, "MobileApp-Job/DWNLDVEH.txt", "...~"). */
    public static void reply(Path dataDir, String file, String text) throws IOException {
        Path p = dataDir.resolve(file);
        Files.createDirectories(p.getParent());
        Files.write(p, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Idles the main looper, with short sleeps, until the condition holds (at most 10 s). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
