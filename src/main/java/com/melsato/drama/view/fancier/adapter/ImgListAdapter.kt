/*
 * Shows a list of media URL strings, loading each one into img and showing the videoImg overlay
 * for entries that look like videos.
 */
package com.melsato.drama.view.fancier.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.databinding.ItemImgListBinding
import com.melsato.drama.utils.ImageLoader

class ImgListAdapter(context: Context): BaseQuickAdapter<String, BaseDataBindingHolder<ItemImgListBinding>>(R.layout.item_img_list) {

    private var mContext: Context = context

    override fun convert(holder: BaseDataBindingHolder<ItemImgListBinding>, item: String) {

        holder.dataBinding?.let {
            ImageLoader.getInstance().loadImage(mContext, item, it.img)
            // Mark video entries with the play icon
            if (item.contains("mp4")){
                it.videoImg.visibility = View.VISIBLE
            }else{
                it.videoImg.visibility = View.GONE
            }
        }

        holder.dataBinding?.executePendingBindings()
    }

}
