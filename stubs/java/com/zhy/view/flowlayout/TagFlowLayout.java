// Stand-in for zhy FlowLayout (not served): a FlowLayout filled from a TagAdapter; a tap toggles a tag's selection
// (shown through View.setSelected, so tag backgrounds use state_selected).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) { super(context); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public TagAdapter getAdapter() { return adapter; }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.onChanged = this::fill;
        fill();
    }

    /** Positions of the selected tags. */
    public Set<Integer> getSelectedList() { return new HashSet<>(selected); }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        selected.addAll(adapter.checked);
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(this, i, adapter.getItem(i));
            int pos = i;
            v.setSelected(selected.contains(pos));
            v.setOnClickListener(view -> {
                if (!selected.remove(pos)) selected.add(pos);
                view.setSelected(selected.contains(pos));
            });
            addView(v);
        }
    }
}
