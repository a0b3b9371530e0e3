/*
 * Shows each string item, such as a search term, in item_his_or_hot_search by setting it on the
 * binding's itemText view, and applies the binding at once.
 */
package com.melsato.drama.view.home.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.databinding.ItemHisOrHotSearchBinding

class HisOrHotSearchAdapter (private val mContext: Context) :  BaseQuickAdapter<String,
        BaseDataBindingHolder<ItemHisOrHotSearchBinding>>(R.layout.item_his_or_hot_search) {
        override fun convert(holder: BaseDataBindingHolder<ItemHisOrHotSearchBinding>, item: String) {
            holder.dataBinding?.itemText?.text = item
            // Flushes pending bindings now, so the row is correct before it is drawn.
            holder.dataBinding?.executePendingBindings()
        }
}
