package com.jallazo.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jallazo.sdk.SdkTestServer;
import com.melsato.drama.R;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.view.main.ContentAllianceActivity;
import com.melsato.drama.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The content services on stand-ins: the VIDEO tab's Baidu channel list and the Kuaishou content page from Mine. */
@RunWith(RobolectricTestRunner.class)
public class ContentServiceTest {
    private MainActivity main() throws Exception {
        SdkTestServer.get();
        AppHelp.getInstance().setReady(false); // the VIDEO tab is there while the store check says not ready
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The VIDEO tab asks for the channel list; the stand-in has none, so the tab says loading failed. */
    @Test
    public void videoTabChannelList() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tab_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    /** Mine's video entry opens ContentAllianceActivity, which shows the Kuaishou content page's fragment. */
    @Test
    public void contentAllianceFromMine() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mine_video).performClick();
        Intent open = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ContentAllianceActivity.class.getName(), open.getComponent().getClassName());
        ContentAllianceActivity page = Robolectric.buildActivity(ContentAllianceActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.fl_container));
    }
}
