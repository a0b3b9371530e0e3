/*
 * Shows one exchange item passed in the intent extra "bean", and lets the user redeem it with gold
 * or pay for it through WeChat or Alipay. applyToolbarPadding registers with EventBus, reads the
 * item, fills the views and binds listeners. The buy button either calls requestExchange directly
 * or first opens the payment dialog. handleExchangeResult then launches the external payment or
 * shows success. Results from the external payment come back through onPayResult. exchangeBean is
 * the shared state that every step reads, so it must be set before any listener fires.
 */
package com.melsato.drama.view.gold.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.ExchangeListBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.OrderPayBean
import com.melsato.drama.bean.PayResultEvent
import com.melsato.drama.databinding.ActivityGoldGiftDetailsBinding
import com.melsato.drama.pay.AliPayUtil
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.view.gold.adapter.DetailImgAdapter
import com.melsato.drama.view.gold.dialog.PayTypeDialog
import com.melsato.drama.view.gold.dialog.ToastDialog
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel
import com.melsato.drama.widget.ObservableScrollView
import com.melsato.drama.wxapi.wxapi.WxApiHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldGiftDetailsActivity : BaseActivity<GoldShopViewModel, ActivityGoldGiftDetailsBinding>() {

    /**
     * Holds the locally cached gold count and pay configuration. The button's balance check and
     * showPayDialog read it, and observeGoldUpdate writes the refreshed count back.
     */
    private val userManager = AppHelp.getInstance()
    private  val  detailImgAdapter by lazy { DetailImgAdapter() }


    /**
     * Renames the JVM method so it does not clash with the getter that the delegated property
     * already generates. payDialog below uses the same pattern.
     */
    @JvmName("getDetailImgAdapterLazy")
    private fun getDetailImgAdapter(): DetailImgAdapter {
        return detailImgAdapter
    }





    /**
     * Built once with mContext and reused. showPayDialog sets a new listener on it each time it
     * opens.
     */
    private val  payDialog by lazy { PayTypeDialog(mContext) }

    @JvmName("getPayDialogLazy")
    private fun getPayDialog(): PayTypeDialog {
        return payDialog
    }


    /**
     * Set from the intent extras in applyToolbarPadding. A missing or differently typed extra
     * makes the cast there throw.
     */
    private lateinit var exchangeBean: ExchangeListBean


    override fun getLayoutId(): Int {
        return R.layout.activity_gold_gift_details
    }

    /**
     * Order matters here: exchangeBean must be read before showGiftInfo and bindListeners use it.
     * Registering first lets onPayResult receive events for the whole time the page is shown.
     */
    override fun applyToolbarPadding(toolbarVisible: Boolean) {
        super.applyToolbarPadding(toolbarVisible)
        EventBus.getDefault().register(this)
        exchangeBean = intent.getSerializableExtra("bean") as ExchangeListBean
        findViewById<RecyclerView>(R.id.rec).adapter=getDetailImgAdapter()
        showGiftInfo()
        bindListeners()
    }

    /**
     * 观察金币变化：收到后写入 AppHelp。
     */
    private fun observeGoldUpdate() {
        viewModel?.getUserGold()?.observe(this) {
            userManager.setGoldCount(it.gold)
        }
    }

    /**
     * 绑定页面交互监听。
     */
    private fun bindListeners() {
        findViewById<ObservableScrollView>(R.id.scrollView).setScrollViewListener(object :
            ObservableScrollView.ScrollViewListener {
            override fun onPublicScrollChanged(
                scrollView: ObservableScrollView?,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
                // Fades in the top bar over the first 255 px of scroll, for example y=51 gives 0.2
                // and y=255 or more gives 1.0.
                val alpha = 1f * minOf(y, 255) / 255
                findViewById<View>(R.id.top_view).setAlpha(alpha)
            }
        })
        findViewById<Button>(R.id.btn).setOnClickListener {
            if (::exchangeBean.isInitialized) {
                val bean = exchangeBean
                // Only type 2 skips the payment dialog and redeems with gold alone. It is first
                // checked against the cached balance, so no request is sent when the gold is
                // short.
                if (bean.type == 2) {
                    // With needGold 500 and a cached count of 300, the tip is shown and no request
                    // is made.
                    if (bean.needGold > userManager.getGoldCount()) {
                        showTipDialog("金币不足")
                        return@setOnClickListener
                    }
                    requestExchange()
                } else {
                    showPayDialog()
                }
            }
        }
    }

    /**
     * 展示商品详情：标题、封面、价格以及已兑换数量等。
     */
    @SuppressLint("SetTextI18n")
    private fun showGiftInfo() {
        // Clears the list before adding the images, so calling this again does not duplicate them.
        detailImgAdapter.data.clear()
        detailImgAdapter.addData(exchangeBean.shopinfo)

        // For example, type 3 with needGold 100 and needMoney 9.9 shows "100金币+9.9元". Any type
        // outside 1–4 leaves the price text unchanged.
        if (exchangeBean.type == 1 || exchangeBean.type == 2) {
            findViewById<TextView>(R.id.money).setText(exchangeBean.needGold.toString() + "金币")
        } else if (exchangeBean.type == 3) {
            findViewById<TextView>(R.id.money).setText(exchangeBean.needGold.toString() + "金币+" + exchangeBean.needMoney.toString()+"元")
        }else if (exchangeBean.type==4){
            findViewById<TextView>(R.id.money).setText(exchangeBean.needMoney.toString()+"元")
        }

        findViewById<TextView>(R.id.tv_title).setText(exchangeBean.title)
        // An empty or null cover falls back to the bundled placeholder image.
        if (!TextUtils.isEmpty(exchangeBean.cover)) {
            ImageLoader.getInstance().loadImage(this, exchangeBean.cover, findViewById<ImageView>(R.id.img_product))
        } else {
            findViewById<ImageView>(R.id.img_product).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_gold_convert_img))
        }
        findViewById<TextView>(R.id.exchangeNum).setText("已兑${exchangeBean.exchangeNum}")
    }

    /**
     * 根据支付配置决定是否弹出支付方式选择面板。
     */
    private fun showPayDialog() {
        val configInfo = userManager.getLocalConfig()
        // When both switches are 0, no dialog opens and no request is sent.
        if (configInfo.aliPay == 0 && configInfo.wechatPay == 0) {
            showTipDialog("暂时不能支付")
            return
        }
        val dialog = getPayDialog().setupPayTypes(2)
        dialog.setListener(object : PayTypeDialog.PayTypeListener {
                override fun onPayTypeChosen(payType: Int) {
                    // The chosen type is passed straight through. handleExchangeResult treats 1 as
                    // WeChat and 2 as Alipay.
                    requestExchange(payType)
                }
            })
        dialog.show()
    }

    /**
     * 发起兑换/购买请求，payType 为 0 代表金币兑换。
     */
    private fun requestExchange(payType: Int = 0) {
        // The default payType of 0 is the gold path. Each call observes a new response and routes
        // it together with the same payType.
        viewModel?.exchangeShop(exchangeBean.id, payType)
            ?.observe(this) { resp -> handleExchangeResult(payType, resp) }
    }

    /**
     * 处理兑换接口返回：根据支付方式分发到微信、支付宝或直接成功提示。
     */
    private fun handleExchangeResult(payType: Int, body: HttpResponBean<OrderPayBean>) {
        // Any non-zero code shows the server message and stops before any payment or success
        // handling.
        if (body.code != 0) {
            showTipDialog(body.msg)
            return
        }

        // Null data returns silently, with no tip.
        val orderPayBean = body.data as OrderPayBean? ?: return
        // Any payType other than 1 or 2, including the gold path's 0, counts as already completed
        // and shows success at once.
        when (payType) {
            // 微信支付
            1 -> {
                showTipDialog("即将跳转微信支付")
                WxApiHelper.sendPayRequest(
                    orderPayBean.partnerid,
                    orderPayBean.prepayid,
                    orderPayBean.noncestr,
                    orderPayBean.timestamp.toString(),
                    orderPayBean.`package`,
                    orderPayBean.appPayKey
                )
            }

            // 支付宝支付
            2 -> {
                showTipDialog("即将跳转支付宝")
                // Success is not shown here. It arrives later through onPayResult once the payment
                // reports back.
                AliPayUtil.pay(this, orderPayBean.sign)
            }

            else -> showExchangeSuccess()
        }
    }

    /**
     * 展示兑换成功提示，关闭后跳转到奖品列表页。
     */
    private fun showExchangeSuccess() {
        // Navigation to the prize list happens only when the toast is dismissed.
        showTipDialogWithCallback("兑换成功，请在奖品中查看", object : ToastDialog.ToastDismissListener {
            override fun onToastDismissed() {
                openActivity(GiftListActivity::class.java)
            }
        })
        // Refreshes the gold count after every success, whether it came from gold redemption or a
        // payment event.
        observeGoldUpdate()
    }

    /**
     * Delivered on the main thread so the dialog can be shown. Result values 1 and 3 lead to
     * success, and every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent) {
        when (event.resultResult) {
            1, 3 -> showExchangeSuccess()
        }
    }

    /**
     * Paired with the register call in applyToolbarPadding.
     */
    override fun pauseFragments() {
        super.pauseFragments()
        EventBus.getDefault().unregister(this)
    }

}
