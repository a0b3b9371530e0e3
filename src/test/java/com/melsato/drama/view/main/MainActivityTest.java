package com.melsato.drama.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.melsato.drama.R;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.bean.VideoListBean;
import com.melsato.drama.view.cpu.CpuFragment;
import com.melsato.drama.view.fancier.FancierLookingFragment;
import com.melsato.drama.view.home.HomeFragment;
import com.melsato.drama.view.library.LibraryFragment;
import com.melsato.drama.view.mine.MineFragment;
import com.melsato.drama.view.play.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each tab shows its own fragment, the others stay hidden; selectHomeTab goes back home. */
    @Test
    public void tabsShowTheirFragments() throws Exception {
        TestServer.get();
        AppHelp.getInstance().setReady(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, shown(main));

        int[] tabs = {R.id.tab_library, R.id.tab_video, R.id.tab_fancier, R.id.tab_mine};
        Class<?>[] fragments = {LibraryFragment.class, CpuFragment.class, FancierLookingFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shown(main));
        }
        main.selectHomeTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, shown(main));
    }

    /** The mini player bar: with nothing played it says so; once a video has played it opens the player again. */
    @Test
    public void miniBarOpensThePlayingVideo() throws Exception {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_play).performClick();
        assertEquals(main.getString(R.string.no_playback), ShadowToast.getTextOfLatestToast());
        AppHelp.getInstance().playVideo(main, new VideoListBean());
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.play_video).performClick();
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static Class<?> shown(MainActivity main) {
        Class<?> found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl && f.isResumed() && !f.isHidden()) {
                assertEquals(null, found);
                found = f.getClass();
            }
        }
        return found;
    }
}
