/*
 * Activity with no view model that only gives BaseActivity its layout id, plus a cache of
 * looked-up views keyed by resource id.
 */
package com.melsato.drama.view.main;

import android.view.View;

import com.melsato.drama.R;
import com.melsato.drama.base.BaseActivity;
import com.melsato.drama.databinding.ActivitySvactivityBinding;
import com.melsato.drama.viewmodel.NoViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SVActivity extends BaseActivity<NoViewModel, ActivitySvactivityBinding> {
    @NonNull
    public Map<Integer, View> views = new LinkedHashMap<>();


    /**
     * Drops every cached view, so the next findViewCached call for any id searches the hierarchy
     * again.
     */
    public void clearViewCache() {
        views.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_svactivity;
    }

    /**
     * A cache hit skips findViewById. A miss searches the hierarchy and stores only non-null
     * views, so an id that is not found is looked up again each time.
     */
    public @Nullable
    View findViewCached(int id) {
        Map<Integer, View> map = views;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(id), findViewById);
            return findViewById;
        } else {
            return view;
        }
    }

}
