package com.melsato.drama.view.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsato.drama.R;
import com.melsato.drama.bean.MyCareListBean;
import com.melsato.drama.view.mine.adapter.AttentionListAdapter;
import com.melsato.drama.view.mine.ui.AttentionListActivity;
import com.melsato.drama.view.mine.ui.PersonalHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AttentionListActivityTest {
    /** The followed users are listed; the button unfollows and follows again; a row opens that user's home. */
    @Test
    public void listToggleOpen() throws Exception {
        String me = MineTests.signIn();
        String a = MineTests.newUser("甲");
        String b = MineTests.newUser("乙");
        for (String u : new String[]{a, b}) MineTests.call("apis/v1/careOperateCare.php", me, "careuuid", u, "type", 1);

        AttentionListActivity screen = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec);
        AttentionListAdapter adapter = (AttentionListAdapter) list.getAdapter();
        MineTests.await(() -> adapter.getItemCount() == 2);
        MyCareListBean first = adapter.getData().get(0);
        assertEquals(b, first.getUuid());

        MineTests.row(list, 0).findViewById(R.id.ll_attention).performClick();
        MineTests.await(() -> first.getStatus() == 0);
        assertEquals(Collections.singletonList(a), MineTests.follows(me));
        assertEquals(screen.getString(R.string.attention_un),
                ((TextView) MineTests.row(list, 0).findViewById(R.id.attention)).getText().toString());
        MineTests.row(list, 0).findViewById(R.id.ll_attention).performClick();
        MineTests.await(() -> first.getStatus() == 1);
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(MineTests.follows(me)));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MineTests.row(list, 1).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(a, home.getStringExtra("uuid"));
    }
}
