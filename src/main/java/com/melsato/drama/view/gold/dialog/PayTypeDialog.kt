package com.melsato.drama.view.gold.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.databinding.DialogSelectPayTypeBinding

/**
 * 支付方式选择：1 微信，2 支付宝。Options switched off in the config (wechatPay / aliPay 0) are hidden.
 */
class PayTypeDialog(context: Context) : Dialog(context, R.style.alert_dialog) {

    private val binding: DialogSelectPayTypeBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_pay_type, null, false)
    private var listener: PayTypeListener? = null
    private var payType = 1

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.firstOption.setOnClickListener { select(1) }
        binding.secondOption.setOnClickListener { select(2) }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            dismiss()
            listener?.onPayTypeChosen(payType)
        }
    }

    /** Preselects [defaultType], or the other one when that channel is off. */
    fun setupPayTypes(defaultType: Int): PayTypeDialog {
        val config = AppHelp.getInstance().getLocalConfig()
        binding.firstOption.visibility = if (config.wechatPay == 0) View.GONE else View.VISIBLE
        binding.secondOption.visibility = if (config.aliPay == 0) View.GONE else View.VISIBLE
        select(if (defaultType == 2 && config.aliPay == 0 || defaultType == 1 && config.wechatPay != 0) 1 else 2)
        return this
    }

    private fun select(type: Int) {
        payType = type
        binding.firstIcon.isSelected = type == 1
        binding.secondIcon.isSelected = type == 2
    }

    fun setListener(listener: PayTypeListener): PayTypeDialog {
        this.listener = listener
        return this
    }

    interface PayTypeListener {
        fun onPayTypeChosen(payType: Int)
    }
}
