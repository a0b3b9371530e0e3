/*
 * Binds each VideoListBean to a row of item_fancie_look_list through data binding. convert sets
 * the bean on the binding, fills the viewer and hot counts, loads the cover, and then shows either
 * the uploader section or the fallback shape depending on whether a nickname exists. Avatar taps
 * go to the listener, which can be set directly or through setOnToPersonalHome.
 */
package com.melsato.drama.view.fancier.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemFancieLookListBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.NumberFormatter

class FancierLookingListAdapter(context: Context): BaseQuickAdapter<VideoListBean, BaseDataBindingHolder<ItemFancieLookListBinding>>(
    R.layout.item_fancie_look_list) {

    private var mContext: Context = context

    /**
     * Stays null until a caller sets it, and avatar taps do nothing while it is null.
     */
    var listener: OnToPersonalHomeListener?=null

    interface OnToPersonalHomeListener{
        fun onItemClick(item: VideoListBean, position: Int)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFancieLookListBinding>, item: VideoListBean) {
        holder.dataBinding?.setVideo(item)
        holder.dataBinding?.let {
            it.lookingCount.text = mContext.getString(R.string.looking_count, NumberFormatter.format(item.nowBrowse))

            // A null cover skips the image load; the rest of the row is still bound.
            item.cover?.let { cover -> ImageLoader.getInstance().loadImage(mContext, cover, it.videoItem.coverImage) }
            it.videoItem.hotText.text = NumberFormatter.format(item.hot)

            // Show the uploader's info only when a non-empty nickname exists
            if (item.gzuser?.nickname!=null && item.gzuser.nickname.isNotEmpty()){
                it.name.text = item.gzuser.nickname
                item.gzuser?.avatar?.let { it1 -> ImageLoader.getInstance().loadAvatar(mContext, it1, it.icon) }
                // The position is read when the tap happens rather than at bind time, so it
                // follows later moves of the row.
                it.icon.setOnClickListener {listener?.onItemClick(
                    item,
                    holder.adapterPosition)
                }
                // Exactly one of shapeVertical and gzView is visible, and both branches set both
                // views because recycled rows keep their old visibility.
                it.shapeVertical.visibility = View.GONE
                it.gzView.visibility = View.VISIBLE
            }else{
                it.shapeVertical.visibility = View.VISIBLE
                it.gzView.visibility = View.GONE
            }
        }

        // Applies the pending binding now instead of on the next frame, so a recycled row never
        // briefly shows the previous item.
        holder.dataBinding?.executePendingBindings()
    }

    fun setOnToPersonalHome(onToPersonalHome: OnToPersonalHomeListener){
        this.listener = onToPersonalHome
    }

}
