/*
 * Shows video covers in a list and highlights one chosen row: convert loads the cover and picks a
 * background from the item's isSelector flag, and selectItem rewrites those flags across the
 * adapter data before redrawing.
 */
package com.melsato.drama.view.play.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemXgVideoListBinding
import com.melsato.drama.utils.ImageLoader

class XgVideoListAdapter : BaseQuickAdapter<VideoListBean, BaseDataBindingHolder<ItemXgVideoListBinding>>(R.layout.item_xg_video_list) {

    public override fun convert(holder: BaseDataBindingHolder<ItemXgVideoListBinding>, item: VideoListBean) {
        holder.dataBinding?.apply {
            video = item
            ImageLoader.getInstance().loadCoverImage(context, item.cover, playVideoImg)
            if(item.isSelector){
                rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.xg_video_item))
            } else {
                rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.xg_video_item_un))
            }
        }

        holder.dataBinding?.executePendingBindings()
    }

    /**
     * Clears every flag first so at most one item stays marked; with rows A, B, C and B selected,
     * selectItem(C) leaves only C true, then every row is rebound.
     */
    fun selectItem(item:VideoListBean) {
        data.forEach {
            it.isSelector = false
        }
        item.isSelector = true
        notifyDataSetChanged()
    }
}
