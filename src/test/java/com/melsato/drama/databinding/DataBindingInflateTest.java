package com.melsato.drama.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingInflateTest {

    @Test
    public void layoutInflatesAsItsBindingImplThroughTheAppMapper() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_his_list, null, false);

        assertTrue(binding instanceof ActivityHisListBindingImpl);
        ActivityHisListBinding his = (ActivityHisListBinding) binding;
        // the pinned literal 2131232564 and the screen's R.id.rec name the same view
        assertSame(binding.getRoot().findViewById(R.id.rec), his.recyclerView);
        assertSame(binding.getRoot().findViewById(R.id.toolbar), his.toolbar);
        // binding the root again hands back the same binding (BRVAH binds item views twice)
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
