/*
 * Screen that shows rule text passed in its launching Intent under the "rule" extra, bound into
 * the layout through data binding. It also keeps a per-id cache of looked-up views.
 */
package com.melsato.drama.view.gold.ui;

import android.view.View;

import com.melsato.drama.R;
import com.melsato.drama.base.BaseActivity;
import com.melsato.drama.databinding.ActivityGoldRuleBinding;
import com.melsato.drama.viewmodel.NoViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 金币规则界面
 */
public final class GoldRuleActivity extends BaseActivity<NoViewModel, ActivityGoldRuleBinding> {
    /**
     * Filled lazily by findViewCached; LinkedHashMap keeps entries in the order they were first
     * found.
     */
    @NotNull
    public Map<Integer, View> views = new LinkedHashMap<>();
    
    /**
     * The extra is bound after the base class has handled the padding. While binding is still null
     * nothing is set, and a missing extra binds null text.
     */
    @Override
    public void applyToolbarPadding(boolean enabled) {
        super.applyToolbarPadding(enabled);
        ActivityGoldRuleBinding activityGoldRuleBinding = binding;
        if (activityGoldRuleBinding != null) {
            activityGoldRuleBinding.setRuleText(getIntent().getStringExtra("rule"));
        }
    }

    public void clearViewCache() {
        views.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_rule;
    }

    /**
     * Checks the cache first and falls back to findViewById. Only a non-null result is stored, so
     * an id that is not in the hierarchy is searched again on every call.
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
