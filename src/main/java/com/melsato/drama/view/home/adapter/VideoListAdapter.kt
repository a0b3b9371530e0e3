/*
 * Binds VideoListBean rows as either a video (type 1) or an ad (type 2), each with its own layout.
 * Ad views live in adItems, which addAdItem fills. An ad row picks its view by using the item's
 * adPage as an index into that list. Video rows set the binding's video variable, load the cover
 * and avatar images, and show the hot count through NumberFormatter.
 */
package com.melsato.drama.view.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallazo.sdk.ad.AdCallbacks
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemVideoListAdBinding
import com.melsato.drama.databinding.ItemVideoListBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.NumberFormatter

/**
 * 视频列表适配器
 * 支持视频内容和广告内容的多类型显示
 */
class VideoListAdapter(private val mContext: Context) :
    BaseMultiItemQuickAdapter<VideoListBean, BaseDataBindingHolder<*>>(null) {

    /**
     * Indexed by VideoListBean.adPage, so the order of addAdItem calls decides which ad row shows
     * which ad.
     */
    private val adItems = mutableListOf<AdCallbacks.AdResult>()

    init {
        // 1: 视频内容, 2: 广告
        addItemType(1, R.layout.item_video_list)
        addItemType(2, R.layout.item_video_list_ad)
    }

    /**
     * 添加广告项
     */
    fun addAdItem(type : AdCallbacks.AdResult) {
        adItems.add(type)
        // A full refresh, so ad rows skipped earlier because adPage was out of range get bound
        // again.
        notifyDataSetChanged()
    }

    /**
     * 清空广告列表
     */
    fun clearAdItems() {
        // Does not notify, so rows already bound keep their ad views until they are rebound.
        adItems.clear()
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: VideoListBean) {
        // Rows of any other type are left unbound.
        when (holder.itemViewType) {
            1 -> bindVideoContent(holder, item)
            2 -> bindVideoAd(holder, item)
        }
    }

    /**
     * 绑定视频内容
     */
    private fun bindVideoContent(holder: BaseDataBindingHolder<*>, item: VideoListBean) {
        val binding = DataBindingUtil.bind<ItemVideoListBinding>(holder.itemView)
        binding?.video = item

        // 加载视频封面
        binding?.let {
            item.cover?.let { cover ->
                ImageLoader.getInstance().loadImage(
                    mContext,
                    cover,
                    it.playVideoImg
                )
            }
            // avatar is asserted non-null, so a null avatar throws here; cover, by contrast, is
            // optional.
            ImageLoader.getInstance().displayImage(
                mContext,
                item.avatar!!,
                it.coverImage
            )

            //热度
            it.hotText.text = NumberFormatter.format(item.hot)
        }

        binding?.executePendingBindings()
    }

    /**
     * 绑定广告内容
     */
    private fun bindVideoAd(holder: BaseDataBindingHolder<*>, item: VideoListBean) {
        val binding = DataBindingUtil.bind<ItemVideoListAdBinding>(holder.itemView)
        // adPage must be below adItems.size. For example, with 2 ads, adPage 2 is skipped and the
        // container is left untouched until a third ad is added.
        if (binding != null && item.adPage < adItems.size) {
            // A recycled holder may still hold another ad's view, so the container is cleared
            // first.
            binding.adContainer.removeAllViews()
            val adResult = adItems[item.adPage]
            // Only results with code 1 are shown; any other code leaves the container empty.
            if(adResult.code == 1){
                // A view can have only one parent, so an ad already shown in another row must be
                // detached first, or addView throws IllegalStateException.
                val adView = adResult.view
                // 移除之前的父容器
                (adView.parent as ViewGroup?)?.removeView(adView)
                // 添加到容器中
                binding.adContainer.addView(adView)
            }
        }
        binding?.executePendingBindings()
    }
}
