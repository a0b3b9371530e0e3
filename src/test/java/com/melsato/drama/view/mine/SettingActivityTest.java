package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.jallazo.sdk.bean.AdConfigBean;
import com.jallazo.sdk.net.UpdateClient;
import com.jallazo.sdk.update.dialog.CustomAlertDialog;
import com.melsato.drama.R;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.utils.AppUtils;
import com.melsato.drama.view.mine.ui.BackdoorActivity;
import com.melsato.drama.view.mine.ui.FeedbackActivity;
import com.melsato.drama.view.mine.ui.SettingActivity;
import com.melsato.drama.view.mine.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Cache size and clear; the version row shows the update dialog; six taps open the backdoor with the channel. */
    @Test
    public void cacheVersionAndBackdoor() throws Exception {
        MineTests.signIn();
        SettingActivity setting = open();
        setting.findViewById(R.id.setting_clear_cache).performClick();
        assertEquals("0.0B", ((TextView) setting.findViewById(R.id.cache)).getText().toString());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.version).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        boolean[] loaded = {false};
        new UpdateClient.UpdateRequestBuilder(setting, setting.getPackageName(), 1, "1.0", "u1")
                .setUrl("https://api.example/up.php").build2()
                .checkUpdate(new UpdateClient.UpdateCallback() {
                    public void onUpdateLoaded(AdConfigBean bean) {
                        loaded[0] = true;
                    }

                    public void onUpdateError(int code, String msg) {
                    }
                });
        MineTests.await(() -> loaded[0]);
        setting.findViewById(R.id.version).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);

        app().clearNextStartedActivities();
        for (int i = 0; i < 5; i++) setting.findViewById(R.id.setting_current_version).performClick();
        assertNull(app().getNextStartedActivity());
        setting.findViewById(R.id.setting_current_version).performClick();
        Intent backdoor = app().getNextStartedActivity();
        assertEquals(BackdoorActivity.class.getName(), backdoor.getComponent().getClassName());
        BackdoorActivity shown = Robolectric.buildActivity(BackdoorActivity.class, backdoor).setup().get();
        assertEquals(AppUtils.INSTANCE.getChannel(), ((TextView) shown.findViewById(R.id.tv_channel)).getText().toString());
    }

    /** The dynamic switch hides the watched list from others on the server; sign out ends the session. */
    @Test
    public void dynamicSwitchAndSignOut() throws Exception {
        String me = MineTests.signIn();
        MineTests.call("apis/v1/userVideoOperate.php", me, "type", 5, "operate", 1, "videoId", 101);
        String other = MineTests.newUser("路人");
        assertEquals(1, MineTests.call("apis/v1/upgradeMyHomedynamic.php", other, "type", 2, "otheruuid", me).getAsJsonArray().size());

        SettingActivity setting = open();
        Switch toggle = setting.findViewById(R.id.setting_show_my_dynamic_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        MineTests.await(() -> Integer.valueOf(1).equals(AppHelp.getInstance().getShowFlag()));
        assertEquals("关", ((TextView) setting.findViewById(R.id.show_open)).getText().toString());
        assertEquals(0, MineTests.call("apis/v1/upgradeMyHomedynamic.php", other, "type", 2, "otheruuid", me).getAsJsonArray().size());

        setting.findViewById(R.id.setting_sign_out).performClick();
        assertFalse(AppHelp.getInstance().isLoggedIn());
        assertTrue(setting.isFinishing());
    }

    /** Cancel account deletes the user on the server and signs out. */
    @Test
    public void cancelAccount() throws Exception {
        String me = MineTests.signIn();
        SettingActivity setting = open();
        setting.findViewById(R.id.setting_user_out).performClick();
        MineTests.await(() -> !AppHelp.getInstance().isLoggedIn());
        assertNull(MineTests.call("apis/v1/upgradeGetUserDetails.php", null, "otheruuid", me));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    /** Agreement and privacy open in WebActivity (on the stand-in's pages); feedback, share and rate. */
    @Test
    public void links() throws Exception {
        MineTests.signIn();
        SettingActivity setting = open();
        app().clearNextStartedActivities();
        setting.findViewById(R.id.user_agreement).performClick();
        Intent agreement = app().getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        String loaded = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(TestServer.get().baseUrl() + "web/agreement.php"));

        MineTests.pause();
        setting.findViewById(R.id.privacy_policy).performClick();
        assertTrue(app().getNextStartedActivity().getStringExtra("url").contains("web/private.php"));

        MineTests.pause();
        setting.findViewById(R.id.mine_feedback).performClick();
        Intent feedback = app().getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(5, feedback.getIntExtra("type", 0));

        setting.findViewById(R.id.mine_recommend).performClick();
        MineTests.tapShown(R.id.share_url);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.setting_evaluation_app).performClick();
        Intent market = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + setting.getPackageName(), market.getDataString());
    }
}
