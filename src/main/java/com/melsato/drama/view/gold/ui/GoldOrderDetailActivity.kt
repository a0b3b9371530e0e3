/*
 * Loads one order by the "id" intent extra through drawInfo and fills the goods list, delivery
 * address, payment fields and status section from the response. Two copy buttons put the text
 * currently shown in desc or trade_no on the clipboard. Before the response arrives they copy
 * whatever those views hold at that moment.
 */
package com.melsato.drama.view.gold.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.DrawInfoBean
import com.melsato.drama.databinding.ActivityGoldOrderDetailBinding
import com.melsato.drama.utils.ClipboardUtil
import com.melsato.drama.view.gold.adapter.GiftListAdapter
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel

/**
 * 订单详情查看：展示购买记录、物流及收货信息。
 */
class GoldOrderDetailActivity : BaseActivity<GoldShopViewModel, ActivityGoldOrderDetailBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_gold_order_detail
    }

    /**
     * Created on first use and shared by both the RecyclerView setup and bindOrderInfo.
     */
    private val giftListAdapter by lazy {
        GiftListAdapter(false)
    }

    @JvmName("getGiftListAdapterLazy")
    private fun getGiftListAdapter(): GiftListAdapter {
        return giftListAdapter
    }

    override fun applyToolbarPadding(toolbarVisible: Boolean) {
        super.applyToolbarPadding(toolbarVisible)
        // A missing extra requests order 0.
        val goodId = intent.getIntExtra("id",0)
        val rec = findViewById<RecyclerView>(R.id.rec)
        rec.adapter=getGiftListAdapter()
        (rec.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        viewModel?.drawInfo(goodId)?.observe(this) { bean ->
            bindOrderInfo(bean)
        }
        // Copies the displayed text, which is info.desc, "待收货" or "已完成" depending on status.
        findViewById<TextView>(R.id.copy1).setOnClickListener {
            //复制描述
            ClipboardUtil.copy(
                this@GoldOrderDetailActivity,
                findViewById<TextView>(R.id.desc).getText().toString()
            )
            showTipDialog("复制成功")
        }
        findViewById<TextView>(R.id.copy2).setOnClickListener {
            //复制订单号
            ClipboardUtil.copy(
                this@GoldOrderDetailActivity,
                findViewById<TextView>(R.id.trade_no).getText().toString()
            )
            showTipDialog("复制成功")
        }
    }


    /**
     * 展示订单整体信息：包含商品、收货地址以及物流状态。
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderInfo(bean: DrawInfoBean) {
        val goods = bean.shopInfo
        // Appends, so each response adds its goods to whatever the list already holds.
        getGiftListAdapter().addData(goods)
        val address = bean.addressInfo
        findViewById<TextView>(R.id.is_have_address).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.img_default_addr).setVisibility(View.GONE)
        val sb = StringBuffer()
        // Splits the address on "·". For "A·A·B·C", tv_address shows "AB" and the detail shows
        // "C". For "A·B·C", it shows "AB" and the detail shows "C", because the loop over
        // 2..size-2 is empty. A null address skips all of this and leaves tv_address empty.
        val split = address.address?.split("·")
        split?.let {
            // Identical first two parts are written once, so they do not appear twice in the
            // address.
            if (it[0] == it[1]) {
                sb.append(it[1])
            } else {
                sb.append(it[0])
                sb.append(it[1])
            }
            for (j in 2..it.size - 2) {
                sb.append(it[j])
            }
            findViewById<TextView>(R.id.tv_address_detail).setText(it[it.size - 1])
        }
        findViewById<TextView>(R.id.tv_address).setText(sb)
        // Name and mobile are joined with two spaces.
        findViewById<TextView>(R.id.tv_person_phone).setText(address.name + "  " + address.mobile)

        val info = bean.orderInfo
        findViewById<TextView>(R.id.paytype).setText(info.paytype)
        findViewById<TextView>(R.id.trade_no).setText(info.trade_no)
        findViewById<TextView>(R.id.payTime).setText(info.payTime)
        // Status 1 shows the server description and always hides the express row. Any other status
        // shows a fixed label and shows express text only when it is non-empty.
        if (info.status == 1) {
            findViewById<TextView>(R.id.desc).setText(info.desc)
            findViewById<ConstraintLayout>(R.id.cons_express).setVisibility(View.GONE)
        } else if (info.status == 2) {
            findViewById<TextView>(R.id.desc).setText("待收货")
            if (info.express.length > 0) {
                findViewById<TextView>(R.id.express).setText(info.express)
            } else {
                findViewById<ConstraintLayout>(R.id.cons_express).setVisibility(View.GONE)
            }
        } else {
            findViewById<TextView>(R.id.desc).setText("已完成")
            if (info.express.length > 0) {
                findViewById<TextView>(R.id.express).setText(info.express)
            } else {
                findViewById<ConstraintLayout>(R.id.cons_express).setVisibility(View.GONE)
            }
        }
    }
}
