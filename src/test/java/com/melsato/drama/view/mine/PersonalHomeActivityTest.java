package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsato.drama.R;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.view.login.PerfectInfoActivity;
import com.melsato.drama.view.mine.ui.FeedbackActivity;
import com.melsato.drama.view.mine.ui.MineFansWatchedFragment;
import com.melsato.drama.view.mine.ui.ModifyAvatarActivity;
import com.melsato.drama.view.mine.ui.PersonalHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PersonalHomeActivityTest {
    static PersonalHomeActivity home(boolean myself, String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class)
                .putExtra("isMyself", myself).putExtra("uuid", uuid);
        return Robolectric.buildActivity(PersonalHomeActivity.class, intent).setup().get();
    }

    private static String name(Activity screen) {
        return ((TextView) screen.findViewById(R.id.user_name)).getText().toString();
    }

    /** Another user's home: name, follow and unfollow on the server; the watched tab lists what they watched; the more icon's 举报. */
    @Test
    public void otherUserFollowAndWatched() throws Exception {
        String me = MineTests.signIn();
        String other = MineTests.newUser("剧友");
        for (int id : new int[]{101, 203}) MineTests.call("apis/v1/userVideoOperate.php", other, "type", 5, "operate", 1, "videoId", id);
        PersonalHomeActivity screen = home(false, other);
        MineTests.await(() -> name(screen).equals("剧友"));
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp)).getAdapter().getCount());

        TextView attention = screen.findViewById(R.id.attention);
        assertEquals(screen.getString(R.string.attention_un), attention.getText().toString());
        attention.performClick();
        MineTests.await(() -> attention.getText().toString().equals(screen.getString(R.string.attention)));
        assertEquals(Collections.singletonList(other), MineTests.follows(me));
        attention.performClick();
        MineTests.await(() -> attention.getText().toString().equals(screen.getString(R.string.attention_un)));
        assertEquals(Collections.emptyList(), MineTests.follows(me));

        Fragment watched = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof MineFansWatchedFragment) watched = f;
        Fragment tab = watched;
        MineTests.await(() -> tab.getView() != null
                && ((RecyclerView) tab.getView().findViewById(R.id.rec)).getAdapter().getItemCount() == 2);

        // with watched rows on the page, the more icon shows the page's own card, whose 举报 reports this user
        MineTests.row(tab.getView().findViewById(R.id.rec), 1);
        MineTests.pause();
        screen.findViewById(R.id.right_image).performClick();
        View card = screen.findViewById(R.id.tv_report_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(4, report.getIntExtra("type", 0));
        assertEquals(other, report.getStringExtra("id"));
    }

    /** One's own home: the name opens perfect info; modify avatar picks and crops through PictureSelector, uploads, and the home reloads on the result. */
    @Test
    public void modifyAvatar() throws Exception {
        String me = MineTests.signIn("老名字");
        PersonalHomeActivity screen = home(true, null);
        MineTests.await(() -> name(screen).equals("老名字"));
        screen.findViewById(R.id.user_name).performClick();
        ShadowActivity.IntentForResult toPerfect = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PerfectInfoActivity.class.getName(), toPerfect.intent.getComponent().getClassName());
        assertEquals(100, toPerfect.requestCode);
        MineTests.pause();
        screen.findViewById(R.id.user_img).performClick();
        ShadowActivity.IntentForResult toModify = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ModifyAvatarActivity.class.getName(), toModify.intent.getComponent().getClassName());
        assertEquals(100, toModify.requestCode);

        ModifyAvatarActivity modify = Robolectric.buildActivity(ModifyAvatarActivity.class, toModify.intent).setup().get();
        modify.findViewById(R.id.user_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(modify).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCut(true);
        media.setCutPath(file.getPath());
        media.setMimeType("image/png");
        shadowOf(modify).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        modify.findViewById(R.id.ok).performClick();
        MineTests.await(modify::isFinishing);
        assertEquals(200, shadowOf(modify).getResultCode());
        String avatar = MineTests.call("apis/v1/upgradeGetUserDetails.php", me).getAsJsonObject().get("avatar").getAsString();
        assertTrue(avatar, avatar.contains("/files/"));
        assertEquals(avatar, AppHelp.getInstance().getAvatar());

        MineTests.call("apis/v1/userUpdateUserInfo.php", me, "nickname", "新名字");
        shadowOf(screen).receiveResult(toModify.intent, 200, null);
        MineTests.await(() -> name(screen).equals("新名字"));
    }
}
