/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add or edit an address.
 * When opened with the "select" extra set, it also lets them pick one to hand back to the caller.
 * loadData observes the view model's address list and refills the adapter. It runs on first setup,
 * on each pull-to-refresh, and whenever the add/edit screen returns RESULT_OK under request code
 * 100. Add and edit both open AddOrUpdateAddrActivity, told apart by the "action" extra: 1 for
 * add, and 2 for edit with the bean attached.
 */
package com.melsato.drama.view.gold.ui

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.CollagAddressBean
import com.melsato.drama.databinding.ActivityAddressListBinding
import com.melsato.drama.view.gold.adapter.AddressListAdapter
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel

class AddressListActivity : BaseActivity<GoldShopViewModel, ActivityAddressListBinding>() {
    /**
     * Lazy, so addressList below is already initialized when the adapter is first built, even
     * though it is declared later.
     */
    private val adapter by lazy { AddressListAdapter(addressList) }

    // When true, tapping an address returns it to the caller instead of only showing it
    private var selectMode: Boolean = false
    private val addressList = ArrayList<CollagAddressBean>()
    private fun loadData() {
        viewModel?.let { viewModel ->
            viewModel.userAddressList()?.observe(this) {
                if (it != null) {
                    // Empties addressList, which the adapter was constructed with, before
                    // appending the new result.
                    addressList.clear()
                    adapter.addData(it)
                }
                // Runs even when the result is null, so the refresh spinner also stops on a failed
                // load.
                finishRefreshLayout(
                    refreshLayout = findViewById(R.id.refresh_layout)
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_address_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    override fun applyToolbarPadding(hasToolbarPadding: Boolean) {
        super.applyToolbarPadding(hasToolbarPadding)
        // A missing "select" extra leaves the screen browse-only, so tapping a row returns
        // nothing.
        selectMode = intent.getBooleanExtra("select", false)
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener {
            loadData()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter.setEmptyView(emptyLayoutId)
        adapter.listener = object : AddressListAdapter.AddressActionListener {
            override fun onEdit(bean: CollagAddressBean) {
                val intent = Intent()
                intent.putExtra("action", 2)
                intent.putExtra("bean", bean)
                toActivityForResult(AddOrUpdateAddrActivity::class.java, 100, intent)
            }

            override fun onSelect(bean: CollagAddressBean) {
                if (selectMode) {
                    val intent = Intent()
                    intent.putExtra("bean", bean)
                    // Returns the tapped address under "bean" with RESULT_OK before closing.
                    setResult(RESULT_OK, intent)
                    finishActivity()
                }
            }
        }
        val btnAddAddr = findViewById<Button>(R.id.btn_add_addr)
        btnAddAddr.setOnClickListener {
            val intent = Intent()
            intent.putExtra("action", 1)
            toActivityForResult(AddOrUpdateAddrActivity::class.java, 100, intent)
        }
        loadData()
    }
}
