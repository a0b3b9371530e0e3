package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melsato.drama.R;
import com.melsato.drama.view.fancier.ui.FancieInfoActivity;
import com.melsato.drama.view.mine.ui.MessageActivity;
import com.melsato.drama.view.mine.ui.MessageNotificationFragment;
import com.melsato.drama.view.mine.ui.MessageSystemFragment;
import com.melsato.drama.view.mine.ui.PersonalHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private static JsonArray messages(String uuid, int type) throws Exception {
        return MineTests.call("apis/v1/dynamicGetMessage.php", uuid, "type", type, "page", 1).getAsJsonArray();
    }

    /** The status of each message of that type, in list order (1 read). */
    private static String statuses(String uuid, int type) throws Exception {
        StringBuilder out = new StringBuilder();
        for (JsonElement m : messages(uuid, type)) out.append(m.getAsJsonObject().get("status").getAsInt());
        return out.toString();
    }

    private static int dot(RecyclerView list, int row) {
        return MineTests.row(list, row).findViewById(R.id.message_point).getVisibility();
    }

    /** The system tab lists a like and a follow; a row is read and opens the post, an avatar the profile; all read clears the marks. */
    @Test
    public void readOneOpenPostAndProfileAllRead() throws Exception {
        String me = MineTests.signIn();
        MineTests.call("api/user/releaseDynamic", me, "content", "我的第一条动态", "type", 0);
        String post = MineTests.call("apis/v1/dynamicLists.php", me, "type", 1, "page", 1).getAsJsonObject()
                .getAsJsonArray("dlist").get(0).getAsJsonObject().get("id").getAsString();
        String fan = MineTests.newUser("粉丝");
        MineTests.call("apis/v1/dynamicOperateDynamic.php", fan, "id", post, "type", 1);
        MineTests.call("apis/v1/careOperateCare.php", fan, "careuuid", me, "type", 1);

        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Fragment system = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof MessageSystemFragment) system = f;
        Fragment tab = system;
        MineTests.await(() -> tab.getView() != null
                && ((RecyclerView) tab.getView().findViewById(R.id.rec)).getAdapter().getItemCount() == 2);
        RecyclerView list = tab.getView().findViewById(R.id.rec);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        // row 0 is the follow (latest), row 1 the like of the post
        MineTests.row(list, 1).performClick();
        Intent open = app.getNextStartedActivity();
        assertEquals(FancieInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(post, open.getStringExtra("id"));
        MineTests.await(() -> dot(list, 1) == View.GONE);
        assertEquals(1, messages(me, 2).get(1).getAsJsonObject().get("status").getAsInt());

        MineTests.row(list, 0).findViewById(R.id.icon_image).performClick();
        Intent profile = app.getNextStartedActivity();
        assertEquals(PersonalHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(fan, profile.getStringExtra("uuid"));
        assertFalse(profile.getBooleanExtra("isMyself", true));

        assertEquals(View.VISIBLE, dot(list, 0));
        screen.findViewById(R.id.right_text).performClick();
        MineTests.await(() -> dot(list, 0) == View.GONE);
        assertEquals("11", statuses(me, 2));
        assertEquals("0", statuses(me, 1));

        // the notification tab (the welcome notice): all read there marks that type only
        MineTests.call("apis/v1/careOperateCare.php", MineTests.newUser("新粉丝"), "careuuid", me, "type", 1);
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(1);
        Fragment notes = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof MessageNotificationFragment) notes = f;
        Fragment page = notes;
        MineTests.await(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.rec)).getAdapter().getItemCount() == 1);
        RecyclerView noteList = page.getView().findViewById(R.id.rec);
        assertEquals(View.VISIBLE, dot(noteList, 0));
        screen.findViewById(R.id.right_text).performClick();
        MineTests.await(() -> dot(noteList, 0) == View.GONE);
        assertEquals("1", statuses(me, 1));
        assertEquals("011", statuses(me, 2));
    }
}
