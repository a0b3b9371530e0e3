/*
 * Binds gold history entries. One adapter-wide type decides whether every row reads as a gain or
 * as a spend.
 */
package com.melsato.drama.view.gold.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.WealthRecordListBean
import com.melsato.drama.databinding.ItemGoldRecordBinding

class GoldRecordAdapter : BaseQuickAdapter<WealthRecordListBean, BaseDataBindingHolder<ItemGoldRecordBinding>>(R.layout.item_gold_record) {

    /**
     * A value of 1 shows cl_FF6700 "+" amounts, and any other value shows text_color "-" amounts;
     * rows already bound keep their look until they are bound again.
     */
    var type = 1
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemGoldRecordBinding>,
        item: WealthRecordListBean
    ) {
        holder.dataBinding?.apply {
            record = item
            if (type == 1) {
                goldText.setTextColor(ContextCompat.getColor(context, R.color.cl_FF6700))
                // A gold of 20 gives "+20" here and "-20" below; the sign comes from type, not
                // from the value.
                goldText.text = "+${item.gold}"
            } else {
                goldText.setTextColor(ContextCompat.getColor(context, R.color.text_color))
                goldText.text = "-${item.gold}"
            }
            executePendingBindings()
        }
    }
}
