package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsato.drama.R;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.view.fancier.ui.ReleaseActivity;
import com.melsato.drama.view.gold.GoldShopActivity;
import com.melsato.drama.view.login.OneClickLoginActivity;
import com.melsato.drama.view.main.ContentAllianceActivity;
import com.melsato.drama.view.main.MainActivity;
import com.melsato.drama.view.mine.ui.AttentionListActivity;
import com.melsato.drama.view.mine.ui.DownloadActivity;
import com.melsato.drama.view.mine.ui.HisListActivity;
import com.melsato.drama.view.mine.ui.MessageActivity;
import com.melsato.drama.view.mine.ui.MyLikeListActivity;
import com.melsato.drama.view.mine.ui.PersonalHomeActivity;
import com.melsato.drama.view.mine.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity openMineTab() throws Exception {
        AppHelp.getInstance().setReady(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        MineTests.await(() -> main.findViewById(R.id.mine_settting) != null && main.findViewById(R.id.mine_settting).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static void opens(Activity main, int id, Class<?> screen) throws Exception {
        MineTests.pause();
        main.findViewById(id).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** A guest sees no name and is sent to login from the entries that need an account. */
    @Test
    public void guestIsSentToLogin() throws Exception {
        MineTests.signOut();
        MainActivity main = openMineTab();
        assertEquals("未登录", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        opens(main, R.id.mine_history, OneClickLoginActivity.class);
        opens(main, R.id.mine_settting, SettingActivity.class);
    }

    /** A signed-in user sees name and gold; each entry opens its screen. */
    @Test
    public void headerAndEntries() throws Exception {
        MineTests.signIn("小明");
        AppHelp.getInstance().setGoldCount(120);
        MainActivity main = openMineTab();
        assertEquals("小明", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("120", ((TextView) main.findViewById(R.id.gold_count)).getText().toString());
        opens(main, R.id.mine_settting, SettingActivity.class);
        opens(main, R.id.mine_download, DownloadActivity.class);
        opens(main, R.id.mine_history, HisListActivity.class);
        opens(main, R.id.mine_like, MyLikeListActivity.class);
        opens(main, R.id.mine_message, MessageActivity.class);
        opens(main, R.id.mine_attention, AttentionListActivity.class);
        opens(main, R.id.personal_home, PersonalHomeActivity.class);
        opens(main, R.id.mine_video, ContentAllianceActivity.class);
        opens(main, R.id.mine_gold_shop, GoldShopActivity.class);

        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
        ViewPager tabs = mine.findViewById(R.id.vp);
        assertEquals("看过", tabs.getAdapter().getPageTitle(0));
        assertEquals("动态", tabs.getAdapter().getPageTitle(1));
        assertEquals(View.GONE, main.findViewById(R.id.release).getVisibility());
        tabs.setCurrentItem(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.release).getVisibility());
        opens(main, R.id.release, ReleaseActivity.class);
    }
}
