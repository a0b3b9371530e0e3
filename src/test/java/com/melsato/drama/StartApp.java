package com.melsato.drama;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import testsupport.AppRunner;
import testsupport.TestServer;

/**
 * The start command (README "Start"): starts the stand-in server, launches the manifest's launcher
 * activity the way the system does, and lets the app run to its main screen. Each screen reached is
 * printed with its visible texts and saved as a PNG. On a first launch the user's taps given in
 * start.taps (default: 同意, the agreement) are made when the app waits for them.
 *
 * mvn -o -B -q -pl app test -Dtest=StartApp [-Dstart.out=DIR] [-Dstart.port=N] [-Dstart.taps=A,B]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + TestServer.get().baseUrl());
        File out = new File(System.getProperty("start.out", "target/start-screens")).getAbsoluteFile();
        String[] taps = System.getProperty("start.taps", "同意").split(",");
        AppRunner runner = new AppRunner();
        runner.launch();
        String shown = null;
        int screen = 0, tap = 0;
        while (true) {
            Activity top = runner.settle(5000, 60_000);
            if (top == null) break;
            List<String> texts = runner.texts();
            String now = top.getClass().getName() + texts;
            if (!now.equals(shown)) {
                shown = now;
                screen++;
                File png = new File(out, String.format("%02d-%s.png", screen, top.getClass().getSimpleName()));
                runner.screenshot(png);
                System.out.println("screen " + screen + ": " + top.getClass().getName()
                        + (runner.windows().size() > 1 ? " (+" + (runner.windows().size() - 1) + " window)" : ""));
                System.out.println("  texts: " + texts);
                System.out.println("  png:   " + png);
            }
            if (tap < taps.length && !taps[tap].isEmpty() && runner.tap(taps[tap].trim())) {
                System.out.println("user taps: " + taps[tap].trim());
                tap++;
                continue;
            }
            break;
        }
        System.out.println("screens in " + out);
    }
}
