/*
 * Measures a RecyclerView grid so its size fits its items. onMeasure asks measureItem about each
 * position, but measureItem always measures the child at position 0, so every item is sized like
 * the first one. Along the scroll axis the size is that child's size times the number of rows or
 * columns; across it, the size is the first child's size. An EXACTLY measure spec in either
 * direction replaces the computed value.
 */
package com.melsato.drama.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Output buffer shared by onMeasure and measureItem: slot 0 gets the width and slot 1 the
     * height, each including the child's margins.
     */
    private int[] measuredDimension = new int[2];
    public final RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Calculate child views
        final int count = getItemCount();
        final int gridSize = getSpanCount();
        // Only the first item of each row (vertical) or column (horizontal) adds to the
        // scroll-axis size. For example, vertical with span 3 and 7 items adds a height at i = 0,
        // 3 and 6, giving three times the first child's height.
        for (int i = 0; i < count; i++) {
            measureItem(recycler, state, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), this.measuredDimension);
            if (getOrientation() == HORIZONTAL) {
                if (i % gridSize == 0) {
                    width = width + measuredDimension[0];
                }
                if (i == 0) {
                    height = measuredDimension[1];
                }
            } else {
                if (i % gridSize == 0) {
                    height = height + measuredDimension[1];
                }
                if (i == 0) {
                    width = measuredDimension[0];
                }
            }
        }

        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    private void measureItem(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // Positions at or past the state's item count are skipped, which leaves the buffer holding
        // the values from the last measurement.
        if (position >= state.getItemCount()) {
            return;
        }
        // 始终以第一个子项的尺寸为准
        try {
            final View view = recycler.getViewForPosition(0);
            if (view != null) {

                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Hands the view back to the recycler so the later layout pass can reuse it
                // instead of creating another.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // A failure while getting or measuring the view is only logged, and the buffer keeps
            // its earlier values.
            e.printStackTrace();
        }

    }
}
