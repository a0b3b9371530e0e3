/*
 * Binds MyCareListBean items into the small row layout: the item feeds careItem, status 1 or 2
 * shows imageView and other values hide it, and the icon is either a bundled button image or the
 * avatar URL.
 */
package com.melsato.drama.view.play.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.databinding.ItemPlayVideoTogetherLookSmallListBinding
import com.melsato.drama.utils.ImageLoader

class PlayVideoTogetherLookSmallAdapter(private var mContext: Context) :
    BaseQuickAdapter<MyCareListBean, BaseDataBindingHolder<ItemPlayVideoTogetherLookSmallListBinding>>(R.layout.item_play_video_together_look_small_list) {

    public override fun convert(holder: BaseDataBindingHolder<ItemPlayVideoTogetherLookSmallListBinding>, item: MyCareListBean) {
        holder.dataBinding?.apply {
            careItem = item

            if(item.status == 1 || item.status == 2){
                imageView.visibility = View.VISIBLE
            }else{
                imageView.visibility = View.GONE
            }
            // the "more" entry shows a fixed button instead of an avatar
            if(item.uuid == "more"){
                // The check is plain string equality on uuid, so any item whose uuid equals "more"
                // gets this resource and its avatar is never loaded.
                ImageLoader.getInstance().loadImageResource(mContext, R.mipmap.superplayer_more_together_look_btn, iconImage)
            } else {
                ImageLoader.getInstance().loadImage(mContext, item.avatar, iconImage)
            }
        }

        // Runs the pending binding now so careItem is applied before the row is drawn.
        holder.dataBinding?.executePendingBindings()
    }
}
