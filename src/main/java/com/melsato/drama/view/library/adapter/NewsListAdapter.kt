package com.melsato.drama.view.library.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemDramaNewsBinding
import com.melsato.drama.utils.ImageLoader

class NewsListAdapter(private val mContext: Context) :
    BaseQuickAdapter<VideoListBean, BaseDataBindingHolder<ItemDramaNewsBinding>>(R.layout.item_drama_news) {

    override fun convert(holder: BaseDataBindingHolder<ItemDramaNewsBinding>, item: VideoListBean) {
        val binding = holder.dataBinding
        binding?.videoBean = item

        // 加载封面图片
        holder.dataBinding?.let {
            // cover is asserted non-null. A VideoListBean without a cover throws
            // NullPointerException when this row is bound.
            ImageLoader.getInstance().loadImage(
                mContext,
                item.cover!!, it.playIcon)
        }
        // Applies bindings at once, so a recycled row does not briefly show the previous item's
        // fields.
        binding?.executePendingBindings()
    }
}
