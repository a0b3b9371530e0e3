package com.melsato.drama.view.gold.ui

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.CollagAddressBean
import com.melsato.drama.databinding.ActivityAddOrUpdateAddrBinding
import com.melsato.drama.view.gold.dialog.AddressSelectDialog
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel

/**
 * 新增(action 1) / 编辑(action 2, "bean") 收货地址。The address is saved as "省·市·区·街道·详细地址" with the
 * region codes "·"-joined; the region comes from the four-level AddressSelectDialog.
 */
class AddOrUpdateAddrActivity : BaseActivity<GoldShopViewModel, ActivityAddOrUpdateAddrBinding>() {

    private var bean: CollagAddressBean? = null
    private var regionNames = ""
    private var regionCodes = ""

    override fun getLayoutId(): Int = R.layout.activity_add_or_update_addr

    override fun applyToolbarPadding(include: Boolean) {
        super.applyToolbarPadding(include)
        if (intent.getIntExtra("action", 1) == 2) {
            bean = intent.getParcelableExtra("bean")
        }
        bean?.let {
            val parts = it.address.orEmpty().split("·")
            regionNames = parts.dropLast(1).joinToString("·")
            regionCodes = it.code.orEmpty()
            findViewById<EditText>(R.id.person_name_edit).setText(it.name)
            findViewById<EditText>(R.id.phone_edit).setText(it.mobile)
            findViewById<EditText>(R.id.addr_detail_edit).setText(parts.last())
            findViewById<SwitchCompat>(R.id.default_addr_switch).isChecked = it.status == 1
            showRegion()
        }
        findViewById<TextView>(R.id.addr_region_text).setOnClickListener { selectRegion() }
        findViewById<Button>(R.id.btn_save_addr).setOnClickListener { save() }
    }

    private fun showRegion() {
        findViewById<TextView>(R.id.addr_region_text).text = regionNames.replace("·", " ")
    }

    /** A new picker each time: the dialog restores a saved region, or starts at the provinces, only when new. */
    private fun selectRegion() {
        val regionDialog = AddressSelectDialog(this)
        regionDialog.setCodes(regionCodes).setNames(regionNames)
            .setListener(object : AddressSelectDialog.AddressSelectListener {
                override fun onClear() {
                    loadLinkage(regionDialog, "province")
                }

                override fun onSelected(code: String) {
                    loadLinkage(regionDialog, code)
                }

                override fun onFinished(names: String, codes: String) {
                    regionNames = names
                    regionCodes = codes
                    showRegion()
                }
            })
        regionDialog.show()
    }

    /** Children of [code] ("province" = top level) into [dialog], cached in AppHelp. */
    private fun loadLinkage(dialog: AddressSelectDialog, code: String) {
        val cache = AppHelp.getInstance().getAddressMap()
        val cached = cache[code]
        if (cached != null) {
            dialog.updateList(cached)
            return
        }
        viewModel?.getAddressLinkageList(code)?.observe(this) {
            cache[code] = it
            dialog.updateList(it)
        }
    }

    private fun save() {
        val name = findViewById<EditText>(R.id.person_name_edit).text.toString().trim()
        val mobile = findViewById<EditText>(R.id.phone_edit).text.toString().trim()
        val detail = findViewById<EditText>(R.id.addr_detail_edit).text.toString().trim()
        if (name.isEmpty() || mobile.isEmpty() || regionCodes.isEmpty() || detail.isEmpty()) {
            showTipDialog("请填写完整的收货信息")
            return
        }
        val params = hashMapOf(
            "name" to name,
            "mobile" to mobile,
            "address" to "$regionNames·$detail",
            "code" to regionCodes,
            "status" to if (findViewById<SwitchCompat>(R.id.default_addr_switch).isChecked) "1" else "0"
        )
        val old = bean
        val result = if (old == null) {
            viewModel?.userAddressAdd(params)
        } else {
            params["addId"] = old.addId.orEmpty()
            viewModel?.userAddressEdit(params)
        }
        result?.observe(this) {
            if (it.isSuccess()) {
                setResult(Activity.RESULT_OK)
                finishActivity()
            } else {
                showTipDialog(it.msg)
            }
        }
    }
}
