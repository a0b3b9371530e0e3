/*
 * Shows the goods passed in as JSON, picks a delivery address, works out the shipping charge and
 * places the order, with payment when the charge is above zero. Start-up in applyToolbarPadding
 * parses the "list" extra, fills the list and loads the user's addresses. The first address, or
 * one picked in AddressListActivity (request 100), goes through refreshAddressView, which sets
 * selectedAddress-dependent views and freight. The submit button routes to a free order or a
 * pay-type dialog, and both end in submitOrder. Payment outcomes arrive as EventBus events, which
 * are received between registration in applyToolbarPadding and unregistration in pauseFragments.
 */
package com.melsato.drama.view.gold.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.CollagAddressBean
import com.melsato.drama.bean.ExchangeListBean
import com.melsato.drama.bean.PayResultEvent
import com.melsato.drama.databinding.ActivityGoldSubmitOrderBinding
import com.melsato.drama.pay.AliPayUtil
import com.melsato.drama.view.gold.adapter.GiftListAdapter
import com.melsato.drama.view.gold.dialog.PayTypeDialog
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel
import com.melsato.drama.wxapi.wxapi.WxApiHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldSubmitOrderActivity : BaseActivity<GoldShopViewModel, ActivityGoldSubmitOrderBinding>() {

    private val giftAdapter by lazy { GiftListAdapter(false) }
    /**
     * Filled from the "list" extra in applyToolbarPadding; its size scales the shipping charge,
     * and submitOrder sends only the first item's id.
     */
    private lateinit var goodsList: List<ExchangeListBean>
    private var selectedAddress: CollagAddressBean? = null
    /**
     * Shipping charge set by refreshAddressView; while it is 0, the submit button places the order
     * with payType 0 and no payment dialog.
     */
    private var freight: Int = 0
    private val appConfig = AppHelp.getInstance()
    private val payDialog by lazy { PayTypeDialog(mContext) }

    private fun submitFreeOrder() {
        submitOrder()
    }

    /**
     * The result is stored in AppHelp rather than shown, so that other screens read the updated
     * gold count.
     */
    private fun observePayResult() {
        viewModel?.getUserGold()?.observe(this) {
            appConfig.setGoldCount(it.gold)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAddressView() {
        // Without an address, nothing here changes, and freight keeps its previous value.
        val address = selectedAddress ?: return

        findViewById<TextView>(R.id.is_have_address).visibility = View.GONE

        // Status 1 marks the user's default address, which gets a marker icon.
        if (address.status == 1) {
            findViewById<ImageView>(R.id.img_default_addr).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.img_default_addr).visibility = View.GONE
        }

        val addressBuilder = StringBuffer()
        // Assumes at least two "·"-separated parts. For "A·A·B·C·D" the header becomes "ABC" and
        // the detail line "D"; a repeated first part is printed once, and the last part is kept
        // out of the header.
        val splitAddress = address.address?.split("·")

        splitAddress?.let { parts ->
            if (parts[0] == parts[1]) {
                addressBuilder.append(parts[1])
            } else {
                addressBuilder.append(parts[0]).append(parts[1])
            }
            // Middle parts are appended in order, and the last one is skipped because it is the
            // detail line.
            for (i in 2 until parts.size - 1) {
                addressBuilder.append(parts[i])
            }
            // Returns the last element, so the detail line is always the final part.
            val detail = parts.findLast { true }
            findViewById<TextView>(R.id.tv_address_detail).text = detail
        }

        findViewById<TextView>(R.id.tv_address).text = addressBuilder
        findViewById<TextView>(R.id.tv_person_phone).text = "${address.name}  ${address.mobile}"

        // A per-address charge takes priority: 3 goods at 5 gives 15. Otherwise the local config
        // decides between free shipping and its own per-item rate.
        if (address.freight != 0) {
            freight = goodsList.size * address.freight
            findViewById<TextView>(R.id.tv_disDesc).text = "运费${freight}元"
        } else {
            val localConfig = appConfig.getLocalConfig()
            // With goodsFreeMail at 3, ordering 3 or more items makes shipping free, and 2 items
            // at freight 4 cost 8.
            if (goodsList.size >= localConfig.goodsFreeMail) {
                freight = 0
                findViewById<TextView>(R.id.tv_disDesc).text = "包邮"
            } else {
                freight = goodsList.size * localConfig.freight
                findViewById<TextView>(R.id.tv_disDesc).text = "运费${freight}元"
            }
        }

        // The button label follows the charge so that a free order doesn't read as a payment step.
        if (freight == 0) {
            findViewById<TextView>(R.id.go_order).text = "立即提货"
        } else {
            findViewById<TextView>(R.id.go_order).text = "确认发货"
        }

        findViewById<TextView>(R.id.tv_all_price).text = freight.toString()
    }

    private fun showPayDialog() {
        val localConfig = appConfig.getLocalConfig()
        // When both payment channels are switched off, the order cannot be paid, so no dialog is
        // shown.
        if (localConfig.aliPay == 0 && localConfig.wechatPay == 0) {
            showTipDialog("暂时不能支付")
            return
        }
        val dialog = payDialog.setupPayTypes(2)
        dialog.setListener(object : PayTypeDialog.PayTypeListener{
            override fun onPayTypeChosen(payType: Int) {
                // The chosen type (1 WeChat, 2 Alipay) is passed to submitOrder, which picks the
                // SDK call from it.
                submitOrder(payType)
            }
        })
        dialog.show()
    }

    private fun onSubmitClick() {
        // This check also ensures that refreshAddressView has run, so freight reflects the chosen
        // address.
        if (selectedAddress == null) {
            showTipDialog("请选择收货地址")
            return
        }

        if (freight == 0) {
            submitFreeOrder()
            return
        }

        showPayDialog()
    }

    /**
     * The default 0 marks a free order, which finishes at once on success instead of launching a
     * payment SDK.
     */
    private fun submitOrder(payType: Int = 0) {
        viewModel
            ?.payFreight(
                goodsList[0].id,
                payType,
            selectedAddress?.addId.toString(),
            findViewById<EditText>(R.id.ed_remark).text.toString()
        )?.observe(this) {
                when (it.code) {
                    0 -> {
                        val payData = it.data
                        // A success code with no data does nothing, and the screen stays open.
                        payData?.let {
                            // 2 starts Alipay and 1 starts WeChat Pay. 0 (free order) is done and
                            // returns RESULT_OK.
                            when (payType) {
                                2 -> {
                                    showTipDialog("即将跳转支付宝")
                                    AliPayUtil.pay(this, payData.sign)
                                }
                                1 -> {
                                    showTipDialog("即将跳转微信支付")
                                    WxApiHelper.sendPayRequest(
                                        payData.partnerid,
                                        payData.prepayid,
                                        payData.noncestr,
                                        payData.timestamp.toString(),
                                        payData.`package`,
                                        payData.appPayKey
                                    )
                                }
                                0 -> {
                                    setResult(Activity.RESULT_OK)
                                    finishActivity()
                                }
                            }
                        }
                    }
                    // The server rejected the address: the "no address" hint comes back and the
                    // picker reopens with the same request code, so the result is handled by
                    // onActivityResult.
                    50005 -> {
                        showTipDialog("当前地址不存在")
                        findViewById<TextView>(R.id.is_have_address).visibility = View.VISIBLE
                        val intent = Intent()
                        intent.putExtra("select", true)
                        toActivityForResult(AddressListActivity::class.java, 100, intent)
                    }
                    else -> showTipDialog(it.msg)
                }
            }
    }

    private fun loadData() {
        viewModel?.userAddressList()?.observe(this) {
            // With no saved address the hint stays visible, and submitting asks the user to choose
            // one.
            if (it.isNullOrEmpty()) return@observe

            // The first address in the list is used until the user picks another one.
            selectedAddress = it[0]
            refreshAddressView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent) {
        // Only results 1 and 3 count as paid; any other value leaves the screen open so that the
        // user can retry.
        if (event.resultResult == 1 || event.resultResult == 3) {
            showTipDialog("支付成功")
            // This request ends with the screen; GiftListActivity refreshes the stored gold count
            // on the OK result.
            observePayResult()
            setResult(Activity.RESULT_OK)
            finishActivity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, and cancelled picks, leave the current address unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                showTipDialog("地址选择失败，请重新选择")
                return
            }
            // The picker returns the chosen address under "bean", and refreshAddressView then
            // recomputes the charge for it.
            selectedAddress = data.getParcelableExtra<CollagAddressBean>("bean")
            refreshAddressView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gold_submit_order
    }

    @SuppressLint("SetTextI18n")
    override fun applyToolbarPadding(isWhite: Boolean) {
        super.applyToolbarPadding(isWhite)

        // Registration happens before the extra is checked, so it also occurs when the screen
        // closes straight away.
        EventBus.getDefault().register(this)
        val listStr = intent.getStringExtra("list")
        if (TextUtils.isEmpty(listStr)) {
            showTipDialog("选择商品有误")
            finishActivity()
            return
        }

        // The JSON must decode to a list of ExchangeListBean; goodsList is lateinit and is only
        // set here.
        goodsList = Gson().fromJson(listStr, object : TypeToken<List<ExchangeListBean>>() {}.type)

        val recyclerView = findViewById<RecyclerView>(R.id.rec)
        recyclerView.adapter = giftAdapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        giftAdapter.addData(goodsList)

        findViewById<TextView>(R.id.shop_size).text = "${goodsList.size}件"

        // The address load is started last, after goodsList is set, because refreshAddressView
        // reads its size.
        loadData()
    }

    /**
     * Dispatches clicks by view id: the address row opens the picker with request 100, and the
     * order button starts submission.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.cons_address -> {
                val intent = Intent()
                intent.putExtra("select", true)
                toActivityForResult(AddressListActivity::class.java, 100, intent)
            }
            R.id.go_order -> onSubmitClick()
        }
    }

    override fun pauseFragments() {
        super.pauseFragments()

        // Pairs with the registration in applyToolbarPadding, so payment events stop arriving once
        // this runs.
        EventBus.getDefault().unregister(this)
    }
}
