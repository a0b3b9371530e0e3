package com.melsato.drama.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsato.drama.base.AppHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRunner;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** First launch: agreement, then register/config/store check/ad (no fill) to MainActivity; a later launch skips the agreement. */
    @Test
    public void startSequenceReachesMain() throws Exception {
        TestServer.get();
        AppRunner first = new AppRunner();
        first.launch();
        Activity top = first.settle(1000, 20_000);
        assertTrue(top instanceof SplashActivity);
        assertTrue(first.texts().contains("同意"));

        assertTrue(first.tap("同意"));
        // Umeng looks for an OAID for about 3 s before the device registers (no OAID provider here).
        top = first.settle(5000, 60_000);
        assertEquals(MainActivity.class, top.getClass());
        assertFalse(AppHelp.getInstance().isShowAgreement());
        assertFalse(AppHelp.getInstance().getUuid().isEmpty());

        AppRunner later = new AppRunner();
        later.launch();
        assertFalse(later.texts().contains("同意"));
        assertEquals(MainActivity.class, later.settle(1500, 30_000).getClass());
    }
}
