package com.melsato.drama.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melsato.drama.R;
import com.melsato.drama.bean.MyCareListBean;
import com.melsato.drama.view.play.adapter.PlayVideoTogetherLookAdapter;

import java.util.List;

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
        this.context = context;
        this.itemListener = itemListener;
        this.refreshListener = refreshListener;
        // The adapter, list and refresh layout are set up only if e() has set contentView before
        // this call. appendItems, replaceItems and finishRefreshing dereference them and throw
        // NullPointerException otherwise.
        bindListeners();
    }

    private void bindListeners() {
        if (contentView != null) {
            recyclerView = contentView.findViewById(R.id.rv);
            refreshLayout = contentView.findViewById(R.id.srl);
            adapter = new PlayVideoTogetherLookAdapter(context);
            recyclerView.setAdapter(adapter);
            // Item clicks are forwarded with the item's uuid, not its position.
            adapter.i((baseQuickAdapter, view, position) -> handleItemClick(baseQuickAdapter, view, position));
            refreshLayout.E(new r2.h_2() {
                @Override
                public void e(@NonNull o2.f_2 refreshLayout) {
                    // Only this callback reaches refreshListener; the other one, s, does nothing.
                    refreshListener.onRefresh();
                }

                @Override
                public void s(@NonNull o2.f_2 refreshLayout) {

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
        MyCareListBean item = adapter.getItem(position);
        itemListener.onItemSelected(item.getUuid());
    }

    public void appendItems(List<MyCareListBean> items) {
        adapter.C(items);
        // Appending also calls S() on the refresh layout, which replaceItems does not.
        refreshLayout.S();
    }

    public void finishRefreshing() {
        // This is called separately from appendItems, which calls S() instead.
        refreshLayout.f0();
    }

    public void replaceItems(List<MyCareListBean> items) {
        // Clears the adapter's own list before handing the new items to C, the same call
        // appendItems uses.
        adapter.getData().clear();
        adapter.C(items);
    }

    @Override
    public Animation W() {
        return T(0.0F, 1.0F, 500);
    }


    @Override
    public Animation Y() {
        return T(1.0F, 0.0F, 500);
    }

    @Override
    public View a() {
        return contentView.findViewById(R.id.popup_anima);
    }

    @Override
    public View e() {
        contentView  = LayoutInflater.from(getContext()).inflate(R.layout.popup_play_video_together_look, null);
        return contentView;
    }

    @Override
    public View x() {
        return contentView.findViewById(R.id.cancel);
    }
}
