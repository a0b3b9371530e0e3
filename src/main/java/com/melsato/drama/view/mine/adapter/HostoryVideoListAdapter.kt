/*
 * Binds each VideoListBean into a horizontal video item: the bean goes to the layout's video
 * variable, ImageLoader loads item.cover into playVideoImg, and executePendingBindings applies the
 * binding at once. Rows get no click handling here.
 */
package com.melsato.drama.view.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemVideoListHorizontalBinding
import com.melsato.drama.utils.ImageLoader

/**
 * The context in convert is the base class's, since this argument is not stored.
 */
class HostoryVideoListAdapter(
        context: Context
) :
        BaseQuickAdapter<VideoListBean, BaseDataBindingHolder<ItemVideoListHorizontalBinding>>(R.layout.item_video_list_horizontal, null) {

    override fun convert(holder: BaseDataBindingHolder<ItemVideoListHorizontalBinding>, item: VideoListBean) {
        holder.dataBinding?.let {
            it.video = item
        }
        holder.dataBinding?.let { binding ->
            ImageLoader.getInstance().loadCover(context,item.cover,binding.playVideoImg)
        }
        holder.dataBinding?.executePendingBindings()
    }
}
