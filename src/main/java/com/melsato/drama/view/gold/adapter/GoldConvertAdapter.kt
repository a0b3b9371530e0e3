/*
 * Binds exchange catalog entries into item cells without a binding variable, so each view is set
 * directly: cover, type marker, price, title and exchanged count.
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
import com.melsato.drama.databinding.ItemGoldConvertBinding
import com.melsato.drama.utils.ImageLoader

class GoldConvertAdapter :
    BaseQuickAdapter<ExchangeListBean, BaseDataBindingHolder<ItemGoldConvertBinding>>(R.layout.item_gold_convert) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemGoldConvertBinding>,
        item: ExchangeListBean,
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            // A null or empty cover falls back to the built-in image.
            if (!TextUtils.isEmpty(item.cover)) {
                ImageLoader.getInstance().loadImage(context, item.cover, cover)
            } else {
                cover.setImageDrawable(
                    ContextCompat.getDrawable(context, R.mipmap.ic_gold_convert_img)
                )
            }
            // The gold value marker appears only for type 1 items.
            if (item.type == 1) {
                goldValue.visibility = View.VISIBLE
            } else {
                goldValue.visibility = View.GONE
            }
            // Type 4 shows only money, so needMoney 12 reads "12元"; types outside 1 to 4 leave the
            // text unchanged.
            when (item.type) {
                1, 2 -> {
                    needGold.text = "${item.needGold}金币"
                }

                3 -> {
                    needGold.text = "${item.needGold}金币+${item.needMoney}元"
                }

                4 -> {
                    needGold.text = "${item.needMoney}元"
                }

            }
            title.text = item.title
            // An exchangeNum of 30 yields "已兑30".
            convertLabel.text = "已兑${item.exchangeNum}"
            binding.executePendingBindings()
        }
    }
}
