/*
 * Lists the user's exchange records and sends each tap either to the order details or to order
 * submission. observeExchangeList replaces the adapter contents with the view model's
 * myExchangeList result, and runs at setup and after a successful submit. A record with status 2
 * opens GoldOrderDetailActivity by id. Any other status is wrapped in a one-element list,
 * serialized with Gson and sent to GoldSubmitOrderActivity under request code 100; that screen's
 * RESULT_OK refreshes both the list and the cached gold count.
 */
package com.melsato.drama.view.gold.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.ExchangeListBean
import com.melsato.drama.databinding.ActivityGiftListBinding
import com.melsato.drama.view.gold.adapter.GiftListAdapter
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel
import com.melsato.drama.widget.MarqueeCustomView

class GiftListActivity : BaseActivity<GoldShopViewModel, ActivityGiftListBinding>() {
    private val userManager = AppHelp.getInstance()
    private val adapter by lazy {
        GiftListAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_list
    }

    private fun observeExchangeList() {
        viewModel?.let { viewModel ->
            viewModel.myExchangeList()?.observe(this) {
                if (it != null) {
                    // A null result leaves the current rows untouched; otherwise the old rows are
                    // dropped before the new ones are appended.
                    adapter.data.clear()
                    adapter.addData(it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 comes from the submit-order screen; a successful submit refetches the list and
        // the stored gold count.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            observeExchangeList()
            // Stores the fetched gold in AppHelp, so other screens that read goldCount see the new
            // balance.
            viewModel?.getUserGold()?.observe(this) { AppHelp.getInstance().setGoldCount(it.gold) }
        }
    }

    override fun applyToolbarPadding(hasToolbarPadding: Boolean) {
        super.applyToolbarPadding(hasToolbarPadding)
        val rec = findViewById<RecyclerView>(R.id.rec)
        rec.adapter = adapter
        adapter.setEmptyView(emptyLayoutId)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ExchangeListBean
            if (bean.status == 2) {
                toActivity(
                    GoldOrderDetailActivity::class.java,
                    Intent().putExtra("id", bean.id)
                )
            } else {
                val intent = Intent()
                // The submit screen is given a JSON array of ExchangeListBean, so even a single
                // record goes in a list.
                val listData = ArrayList<ExchangeListBean>()
                listData.add(bean)
                toActivityForResult(
                    GoldSubmitOrderActivity::class.java,
                    100,
                    intent.putExtra("list", Gson().toJson(listData))
                )
            }
        }
        // TextUtils.isEmpty is true for both null and empty text, so the notice bar stays hidden
        // unless the local config has a notice.
        if (!TextUtils.isEmpty(userManager.localConfig.notice)) {
            findViewById<LinearLayoutCompat>(R.id.ll_notice).visibility = View.VISIBLE
            findViewById<MarqueeCustomView>(R.id.tv_notice).setContent(userManager.localConfig.notice)
        }
        observeExchangeList()
    }
}
