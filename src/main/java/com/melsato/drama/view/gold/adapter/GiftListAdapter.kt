/*
 * Binds gift exchange entries into list rows. Each row sets the layout's information variable,
 * then adjusts the action label, price text and icon by hand. The constructor flag decides whether
 * the action label appears at all. When it is shown, its text and style depend on the item status.
 */
package com.melsato.drama.view.gold.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.ExchangeListBean
import com.melsato.drama.databinding.ItemGiftListBinding
import com.melsato.drama.utils.ImageLoader

class GiftListAdapter(val showButton: Boolean = true) :
    BaseQuickAdapter<ExchangeListBean, BaseDataBindingHolder<ItemGiftListBinding>>(
        R.layout.item_gift_list
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemGiftListBinding>, item: ExchangeListBean
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            information = item
            // With showButton false the label is hidden and the status is not looked at.
            if (showButton) {
                priceView.visibility = View.VISIBLE
                // Status 2 gets the outlined style; every other status gets the filled one.
                if (item.status == 2) {
                    priceView.text = "查看详情"
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.cl_FF6700))
                    priceView.setBackgroundResource(R.drawable.shape_gold_gift_btn)
                } else {
                    priceView.text = "立即发货"
                    priceView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    priceView.setBackgroundResource(R.drawable.shape_gold_btn)
                }
            } else {
                priceView.visibility = View.GONE
            }
            // For needGold 500 and needMoney 9.9, type 3 reads "500金币+9.9元"; types outside 1 to 4
            // leave countView as it was.
            when (item.type) {
                1, 2 -> {
                    countView.text = "${item.needGold}金币"
                }

                3 -> {
                    countView.text = "${item.needGold}金币+${item.needMoney}元"
                }

                4 -> {
                    countView.text = "${item.needMoney}元"
                }

            }
            // isEmpty covers both null and an empty cover, so either one falls back to the
            // built-in image.
            if (!TextUtils.isEmpty(item.cover)) {
                ImageLoader.getInstance().displayImage(context, item.cover, icon)
            } else {
                icon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.mipmap.ic_gold_convert_img)
                )
            }

            binding.executePendingBindings()
        }
    }
}
