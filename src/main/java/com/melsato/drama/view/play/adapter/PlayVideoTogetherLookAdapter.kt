/*
 * Binds each MyCareListBean into its data-binding row: the item feeds the careItem variable,
 * status decides whether imageView shows, and the avatar URL loads into iconImage through
 * ImageLoader with the constructor's Context.
 */
package com.melsato.drama.view.play.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.databinding.ItemPlayVideoTogetherLookListBinding
import com.melsato.drama.utils.ImageLoader

class PlayVideoTogetherLookAdapter(private var mContext: Context) :
    BaseQuickAdapter<MyCareListBean, BaseDataBindingHolder<ItemPlayVideoTogetherLookListBinding>>(R.layout.item_play_video_together_look_list) {

    public override fun convert(holder: BaseDataBindingHolder<ItemPlayVideoTogetherLookListBinding>, item: MyCareListBean) {
        holder.dataBinding?.apply {
            careItem = item

            // Status 1 or 2 shows the image; any other value, such as 0, removes it with GONE so
            // it takes no space.
            if(item.status == 1 || item.status == 2){
                imageView.visibility = View.VISIBLE
            }else{
                imageView.visibility = View.GONE
            }
            ImageLoader.getInstance().loadImage(mContext, item.avatar, iconImage)
        }

        holder.dataBinding?.executePendingBindings()
    }
}
