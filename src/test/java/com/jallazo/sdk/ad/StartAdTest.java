package com.jallazo.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jallazo.sdk.SdkTestServer;
import com.jallazo.sdk.ad.manager.SceneControlManager;
import com.jallazo.sdk.bean.Ration;
import com.jallazo.sdk.utils.AdConfigStore;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.view.main.MainActivity;
import com.melsato.drama.view.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import standin.server.AdSeed;
import standin.server.StandInServer;
import testsupport.AppRunner;

/** The ads of the app's start: config, registration, the splash ad and the hot-start splash. */
@RunWith(RobolectricTestRunner.class)
public class StartAdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static long errors(StandInServer server, String posId) {
        return server.adReports().stream().filter(r -> "AD_ERROR".equals(r.get("adtype")) && posId.equals(r.get("platslotid"))).count();
    }

    private static AppRunner startApp() {
        AppRunner runner = new AppRunner();
        runner.launch();
        runner.settle(1000, 20_000);
        runner.tap("同意"); // shown on a first launch only
        Activity top = runner.settle(1500, 30_000);
        for (long end = System.currentTimeMillis() + 20_000; !(top instanceof MainActivity) && System.currentTimeMillis() < end; ) {
            top = runner.settle(1500, 30_000);
        }
        assertEquals(runner.texts() + " " + AdConfigStore.getInstance().getPosConfigList(RuntimeEnvironment.getApplication()).size(),
                MainActivity.class, top.getClass());
        return runner;
    }

    /**
     * The start registers the device, fetches the rations, scene control and app list (read back from
     * the store), shows the splash ad of position 1-1 (no fill, reported with the device fields) and opens MainActivity.
     */
    @Test
    public void splashAdAfterConfig() throws Exception {
        StandInServer server = SdkTestServer.get();
        long before = errors(server, "splash");
        startApp();
        assertFalse(AppHelp.getInstance().getUuid().isEmpty());
        List<Ration> splash = RationConfigLoader.getRationList(app, "1-1");
        assertEquals(1, splash.size());
        assertEquals(2, splash.get(0).platformId);
        assertEquals("splash", splash.get(0).posId);
        assertNotNull(SceneControlManager.getInstance().getSceneControlConfig().data.hotStart);
        assertEquals("小说阅读", AdConfigStore.getInstance().getAppList(app).get(0).title);

        assertEquals(before + 1, errors(server, "splash"));
        Map<String, Object> report = server.adReports().stream().filter(r -> "splash".equals(r.get("platslotid"))).findFirst().get();
        assertEquals("SPLASH", report.get("slotid"));
        assertEquals(app.getPackageName(), report.get("packageName"));
    }

    /**
     * With hot start switched on: in the background the splash is preloaded; back after the interval the
     * hot-start splash opens over the app, shows the ad (no fill) and closes back to MainActivity.
     */
    @Test
    public void hotStartSplash() throws Exception {
        StandInServer server = SdkTestServer.get();
        AdSeed.scene(server, "hotStart", true, 1);
        AppRunner runner = startApp();
        long shown = errors(server, "splash");

        ActivityController<? extends Activity> main = runner.topController();
        main.pause().stop();
        SdkTestServer.await(() -> errors(server, "splash") == shown + 1);

        Thread.sleep(1100); // away longer than the interval (the app reads the wall clock)
        main.restart().resume();
        Intent hot = shadowOf(app).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra(SplashActivity.HOT_START, false));
        assertEquals(MainActivity.class, runner.settle(1500, 30_000).getClass());
        assertTrue(errors(server, "splash") >= shown + 2); // the preload, then the hot-start splash's own load
    }

    /** The hot-start preload runs on whichever screen stopped last, a plain Activity too: its GDT splash is asked for (no fill) without a crash. */
    @Test
    public void splashPreloadOnPlainActivity() throws Exception {
        StandInServer server = SdkTestServer.get();
        long before = errors(server, "gdt-splash");
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AdDispatcher.preLoadSplash(plain, List.of(new Ration("gdt-app", "gdt-splash", 1, 4)), null);
        SdkTestServer.await(() -> errors(server, "gdt-splash") == before + 1);
    }

    /** A splash position whose only entry is platform 3, which no loader serves, ends in the "no platform" error the splash goes on from. */
    @Test
    public void splashOfUnservedPlatformEndsInError() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        int[] code = {0};
        AdDispatcher.showSplashAd(plain, List.of(new Ration("bd-app", "bd-splash", 1, 3)), null, new AdCallbacks.MinimalAdListener() {
            @Override
            public void onError(int c, String message) { code[0] = c; }
            @Override
            public void onSuccess() {}
            @Override
            public void onADClosed() {}
        });
        assertEquals(-9999, code[0]);
    }
}
