/*
 * Shows each OperasTypeBeanList in item_more_type. It sets the item as the binding's operasType
 * variable, loads picPath into iconImage through ImageLoader, and replaces nameText with a
 * representative-work caption when classics is present.
 */
package com.melsato.drama.view.home.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.OperasTypeBeanList
import com.melsato.drama.databinding.ItemMoreTypeBinding
import com.melsato.drama.utils.ImageLoader

class MoreTypeAdapter(private val mContext: Context) :  BaseQuickAdapter<OperasTypeBeanList,
        BaseDataBindingHolder<ItemMoreTypeBinding>>(R.layout.item_more_type) {
    override fun convert(holder: BaseDataBindingHolder<ItemMoreTypeBinding>, item: OperasTypeBeanList) {
        holder.dataBinding?.operasType = item
        holder.dataBinding?.let {
            ImageLoader.getInstance().displayImage(
                mContext,
                item.picPath,
                it.iconImage
            )
            // With classics "X" the caption becomes 代表作品：《X》. When classics is empty, nameText is
            // left as the binding set it.
            if (!TextUtils.isEmpty(item.classics)) {
                it?.nameText?.text = "代表作品：" + "《" + item.classics + "》"
            }
        }
        // Applies the operasType binding within this call, so the row is complete when convert
        // returns.
        holder.dataBinding?.executePendingBindings()
    }

}
