/*
 * Binds daily sign-in cells and reports today's cell and sign taps through a required callback.
 * currentDay starts at -1 and is set the first time today's cell is bound. After that, it changes
 * how later cells show their icon and whether taps count. Because it persists across binds, cells
 * bound before today's cell look different from those bound after it.
 */
package com.melsato.drama.view.gold.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.SignBean
import com.melsato.drama.databinding.ItemGoldSignBinding

class GoldSignAdapter : BaseQuickAdapter<SignBean, BaseDataBindingHolder<ItemGoldSignBinding>>(R.layout.item_gold_sign) {

    /**
     * Must be assigned before the first bind: today's cell and taps call it, and reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var goldSignCallBack: SignCallback
    /**
     * Stays -1 until today's cell is bound, then holds that cell's td.
     */
    var currentDay = -1
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemGoldSignBinding>,
        item: SignBean
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            goldText.text = item.gold.toString()
            if (item.todayStatus) {
                dateText.text = context.getString(R.string.gold_today)
                dateText.setTextColor(ContextCompat.getColor(context, R.color.text_color))
                goldText.setTextColor(ContextCompat.getColor(context, R.color.white))
                signLayout.setBackgroundResource(R.drawable.shape_sign_bg2)
                currentDay = item.td
                // Fires on every bind of today's cell, including rebinds from scrolling or
                // refreshes, so the receiver can get repeated calls.
                goldSignCallBack.onTodayStatus(item.td, item.isSign)
            } else {
                dateText.text = item.date
                dateText.setTextColor(ContextCompat.getColor(context, R.color.text_desc_color))
                goldText.setTextColor(ContextCompat.getColor(context, R.color.cl_FF6826))
                signLayout.setBackgroundResource(R.drawable.shape_sign_bg1)
            }

            // Before today is known, a check shows only on signed days and unsigned days keep
            // their space. After that, every row shows an icon, and the signed icon appears on
            // every signed row.
            if (currentDay == -1) {
                if (item.isSign) {
                    signStatusImage.visibility = View.VISIBLE
                    signStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_gold_sign))
                } else {
                    signStatusImage.visibility = View.INVISIBLE
                }
            } else {
                signStatusImage.visibility = View.VISIBLE
                if (item.isSign) {
                    signStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_gold_sign))
                } else {
                    signStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_gold_sign_un))
                }
            }
            // Only unsigned days before today can be signed from here
            signLayout.setOnClickListener {
                // currentDay is read at tap time: with currentDay 5, an unsigned cell with td 3
                // requests signing, while td 5 or 6 does nothing.
                if (!item.isSign && item.td < currentDay) {
                    goldSignCallBack.onSignRequest(item.td)
                }
            }
        }
        holder.dataBinding?.executePendingBindings()
    }

    interface SignCallback {
        fun onSignRequest(td: Int)

        fun onTodayStatus(td: Int, isSign: Boolean)
    }
}
