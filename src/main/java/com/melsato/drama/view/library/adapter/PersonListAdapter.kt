/*
 * Binds one ArtistListBean per grid cell of the library's person section. It sets the artist
 * variable and loads picPath into playVideoImg through ImageLoader. It then executes pending
 * bindings at once.
 */
package com.melsato.drama.view.library.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.ArtistListBean
import com.melsato.drama.databinding.ItemDramaPersonBinding
import com.melsato.drama.utils.ImageLoader

class PersonListAdapter(private val mContext: Context) :
    BaseQuickAdapter<ArtistListBean, BaseDataBindingHolder<ItemDramaPersonBinding>>(R.layout.item_drama_person) {

    override fun convert(holder: BaseDataBindingHolder<ItemDramaPersonBinding>, item: ArtistListBean) {
        val binding = holder.dataBinding
        binding?.artist = item

        // 加载艺术家图片
        holder.dataBinding?.let {
            // Unlike the cover in NewsListAdapter, picPath is passed as it stands without a null
            // check. The image is requested on every bind.
            ImageLoader.getInstance().loadImage(
                mContext,
                item.picPath, it.playVideoImg)
        }

        // 绑定完成
        binding?.executePendingBindings()
    }
}
