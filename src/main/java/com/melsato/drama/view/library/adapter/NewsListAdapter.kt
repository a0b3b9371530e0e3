/*
 * Binds one VideoListBean per grid cell of the library's new-drama section. It sets the videoBean
 * variable and loads the cover, when present, into playIcon through ImageLoader. It then executes
 * pending bindings immediately.
 */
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
            // The cover is loaded only when the VideoListBean has one.
            item.cover?.let { cover ->
                ImageLoader.getInstance().loadImage(
                    mContext,
                    cover, it.playIcon)
            }
        }
        // Flushes the videoBean binding within this bind pass, so recycled cells do not briefly
        // show the previous video's data.
        binding?.executePendingBindings()
    }
}
