/*
 * Popup showing a paged list in a RecyclerView inside a SmartRefreshLayout. Tapping a row reports
 * that item's uuid through OnItemSelectListener. A load-more gesture calls
 * OnRefreshListener.onRefresh(), and the caller answers by passing the next page to appendItems,
 * or by calling finishRefreshing when nothing is left. replaceItems swaps the whole list. The
 * cancel view dismisses, and show and dismiss are 500 ms fades on popup_anima.
 */
package com.melsato.drama.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.melsato.drama.R;
import com.melsato.drama.bean.MyCareListBean;
import com.melsato.drama.view.play.adapter.PlayVideoTogetherLookAdapter;

import java.util.List;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class PlayTogetherPopup extends razerdp.basepopup.BasePopupWindow {
    private Context context;
    private PlayVideoTogetherLookAdapter adapter;
    private RecyclerView recyclerView;
    private OnItemSelectListener itemListener;
    private OnRefreshListener refreshListener;
    private View contentView;
    private SmartRefreshLayout refreshLayout;

    public PlayTogetherPopup(Context context, OnItemSelectListener itemListener, OnRefreshListener refreshListener) {
        super(context);
        setContentView(createContentView());
        // The cancel view only closes the popup and reaches neither listener.
        dismissView().setOnClickListener(v -> dismiss());
        this.context = context;
        this.itemListener = itemListener;
        this.refreshListener = refreshListener;
        // The adapter, list and refresh layout are set up only if createContentView() has set
        // contentView before this call. appendItems, replaceItems and finishRefreshing dereference
        // them and throw NullPointerException otherwise.
        bindListeners();
    }

    private void bindListeners() {
        if (contentView != null) {
            recyclerView = contentView.findViewById(R.id.rv);
            refreshLayout = contentView.findViewById(R.id.srl);
            adapter = new PlayVideoTogetherLookAdapter(context);
            recyclerView.setAdapter(adapter);
            // The lambda passes the click on to handleItemClick, which reads from the same
            // adapter.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> handleItemClick(baseQuickAdapter, view, position));
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshListener.onRefresh();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                }
            });
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(String id);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private void handleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Looks up the row at the tapped position in the adapter's data and passes on only its
        // uuid.
        MyCareListBean item = adapter.getItem(position);
        itemListener.onItemSelected(item.getUuid());
    }

    public void appendItems(List<MyCareListBean> items) {
        // New items go after the existing ones. finishLoadMore() then ends the layout's loading
        // state so that another load-more can start.
        adapter.addData(items);
        refreshLayout.finishLoadMore();
    }

    public void finishRefreshing() {
        // Marks the list as having no more data, so later load-more gestures no longer reach
        // onRefresh(). replaceItems does not reset this state.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void replaceItems(List<MyCareListBean> items) {
        // getData() is the adapter's own list, so clearing it in place and then calling addData
        // leaves only the new items. The load-more state is left as it was.
        adapter.getData().clear();
        adapter.addData(items);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(0.0F).to(1.0F).duration(500)).toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(1.0F).to(0.0F).duration(500)).toDismiss();
    }

    @Override
    public View onCreateAnimateView() {
        // The view the fade animations run on, read from contentView.
        return contentView.findViewById(R.id.popup_anima);
    }

    public View createContentView() {
        // Inflates with no parent and keeps the root for the lookups in bindListeners and
        // dismissView.
        contentView  = LayoutInflater.from(getContext()).inflate(R.layout.popup_play_video_together_look, null);
        return contentView;
    }

    public View dismissView() {
        return contentView.findViewById(R.id.cancel);
    }
}
