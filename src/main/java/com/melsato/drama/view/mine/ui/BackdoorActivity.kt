/*
 * Displays the value returned by AppUtils.getChannel in tv_channel once the base activity has
 * applied toolbar padding. The companion start method launches this screen from a given Context
 * with an explicit Intent.
 */
package com.melsato.drama.view.mine.ui

import android.content.Context
import android.content.Intent
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivityBackdoorBinding
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.activity_backdoor.*

class BackdoorActivity : BaseActivity<MineViewModel, ActivityBackdoorBinding>() {

    override fun getLayoutId() = R.layout.activity_backdoor

    override fun applyToolbarPadding(immersiveToolbarActive: Boolean) {
        super.applyToolbarPadding(immersiveToolbarActive)
        // The text is filled once during setup and is not refreshed afterwards.
        tv_channel.text = AppUtils.getChannel()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BackdoorActivity::class.java))
        }
    }
}
