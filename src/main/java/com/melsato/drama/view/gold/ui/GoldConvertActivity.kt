/*
 * Shows the gold balance and a list of exchange options. Type-1 options withdraw gold directly,
 * and all other options open a gift details screen. The balance comes from AppHelp's cached
 * goldCount. It is redrawn on every onResume and after a successful withdrawal, which also writes
 * the server's new gold value back into that cache. Withdrawal failures with code 4104 or 41004
 * show a prompt and then call WxApiHelper.sendAuthRequest.
 */
package com.melsato.drama.view.gold.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivityGoldConvertBinding
import com.melsato.drama.view.gold.adapter.GoldConvertAdapter
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel
import com.melsato.drama.wxapi.wxapi.WxApiHelper

class GoldConvertActivity : BaseActivity<GoldShopViewModel, ActivityGoldConvertBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_gold_convert
    }

    private val adapter by lazy {
        GoldConvertAdapter()
    }

    private fun observeConvertList() {
        viewModel?.let { viewModel ->
            viewModel.exchangeList()?.observe(this) {
                // A null or empty result keeps the previous rows, while the refresh spinner is
                // stopped either way.
                if (it != null && !it.isEmpty()) {
                    adapter.data.clear()
                    adapter.addData(it)
                }
                val smartRefresh = findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                smartRefresh.finishRefresh()
            }
        }

    }

    private fun showGoldCount() {
        findViewById<TextView>(R.id.gold_count).setText(AppHelp.getInstance().goldCount.toString())
    }

    private fun withdraw(id: Int) {
        viewModel?.let { viewModel ->
            viewModel.withdraw(id)?.observe(this) {
                if (it.isSuccess()) {
                    showTipDialog("提现成功")
                    val appHelp = AppHelp.getInstance()
                    // On success the cache takes the response's gold, or 0 when data or gold is
                    // null, and the label is then redrawn from that cache.
                    appHelp.setGoldCount(it.data?.gold ?: 0)
                    showGoldCount()
                } else {
                    when (it.code) {
                        // 4104 prompts the user to log in and 41004 prompts them to bind WeChat;
                        // both then start the auth request.
                        4104 -> {
                            showTipDialog("请先登录")
                            WxApiHelper.sendAuthRequest()
                        }

                        41004 -> {
                            showTipDialog("请先绑定微信")
                            WxApiHelper.sendAuthRequest()
                        }

                        else -> {
                            showTipDialog(it.msg)
                        }
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showGoldCount()
    }

    override fun applyToolbarPadding(hasToolbarPadding: Boolean) {
        super.applyToolbarPadding(hasToolbarPadding)
        val rec = findViewById<RecyclerView>(R.id.rec)
        rec.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            if (bean.type == 1) {
                // Checked against the cached balance before any request is made. With needGold 500
                // and goldCount 300 the tap stops with an insufficient-gold tip, while 500 against
                // 500 goes on to withdraw.
                if ((bean.needGold) > AppHelp.getInstance().goldCount) {
                    showTipDialog("金币不足")
                    return@setOnItemClickListener
                }
                withdraw(bean.id)
            } else {
                // Any option whose type is not 1 passes its whole bean to GoldGiftDetailsActivity.
                toActivity(GoldGiftDetailsActivity::class.java, Intent().putExtra("bean", bean))
            }

        }

        findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshListener {
                observeConvertList()
            }
        observeConvertList()
    }
}
