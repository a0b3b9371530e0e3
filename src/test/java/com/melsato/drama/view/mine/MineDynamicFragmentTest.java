package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.melsato.drama.R;
import com.melsato.drama.bean.Dlist;
import com.melsato.drama.event.LikeCountEvent;
import com.melsato.drama.view.fancier.adapter.FancieListAdapter;
import com.melsato.drama.view.fancier.ui.FancieInfoActivity;
import com.melsato.drama.view.mine.ui.MineDynamicFragment;
import com.melsato.drama.view.mine.ui.PersonalHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineDynamicFragmentTest {
    private static JsonArray posts(String viewer, String author) throws Exception {
        return MineTests.call("apis/v1/dynamicLists.php", viewer, "otheruuid", author, "page", 1).getAsJsonObject().getAsJsonArray("dlist");
    }

    /** A user's dynamics on their home: like, follow and shield reach the server; a like count from the post screen updates the row. */
    @Test
    public void listLikeFollowShieldAndEvents() throws Exception {
        String me = MineTests.signIn();
        String author = MineTests.newUser("作者");
        for (String text : new String[]{"第一条", "第二条"}) MineTests.call("api/user/releaseDynamic", author, "content", text, "type", 0);

        PersonalHomeActivity screen = PersonalHomeActivityTest.home(false, author);
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(1);
        Fragment dynamic = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof MineDynamicFragment) dynamic = f;
        Fragment tab = dynamic;
        MineTests.await(() -> tab.getView() != null
                && ((RecyclerView) tab.getView().findViewById(R.id.rec)).getAdapter().getItemCount() == 2);
        RecyclerView list = tab.getView().findViewById(R.id.rec);
        FancieListAdapter adapter = (FancieListAdapter) list.getAdapter();
        Dlist first = (Dlist) adapter.getData().get(0);
        assertEquals("第二条", first.getContent());

        adapter.getLikeListener().onClick(first, 0);
        MineTests.await(() -> first.isLike() == 1);
        assertEquals(1, posts(me, author).get(0).getAsJsonObject().get("likeCount").getAsInt());
        adapter.getAttentionListener().onClick(first, 0);
        MineTests.await(() -> first.getIsgz() == 1);
        assertEquals(1, posts(me, author).get(0).getAsJsonObject().get("isgz").getAsInt());
        adapter.getShieldListener().onClick((Dlist) adapter.getData().get(1), 1);
        MineTests.await(() -> adapter.getItemCount() == 1);
        assertEquals(1, posts(me, author).size());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MineTests.row(list, 0).performClick();
        assertEquals(FancieInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new LikeCountEvent(7, 0));
        MineTests.await(() -> first.getLikeCount() == 7 && first.isLike() == 0);
    }
}
