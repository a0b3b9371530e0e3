/*
 * Shows the user's care list from MineViewModel, lets each row toggle its follow state, and opens
 * PersonalHomeActivity when a row is tapped. Setup runs in applyToolbarPadding: it registers with
 * EventBus, attaches the adapter, loads the list and binds the listeners. selectedBean and
 * selectedPosition are set by the row click and later read by onAttentionStatusEvent, so that row
 * shows the status carried by the event. The params map is shared by every toggle request.
 * EventBus registration is undone in onDestroy.
 */
package com.melsato.drama.view.mine.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.databinding.ActivityAttentionListBinding
import com.melsato.drama.event.AttentionStatusEvent
import com.melsato.drama.view.mine.adapter.AttentionListAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.activity_attention_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttentionListActivity : BaseActivity<MineViewModel, ActivityAttentionListBinding>() {

    private val followAdapter by lazy { AttentionListAdapter(this) }

    override fun getLayoutId() = R.layout.activity_attention_list

    // 初始化监听、加载数据
    override fun applyToolbarPadding(immersiveToolbarActive: Boolean) {
        super.applyToolbarPadding(immersiveToolbarActive)
        // This must stay paired with the unregister in onDestroy, because onAttentionStatusEvent
        // only runs while the activity is registered.
        EventBus.getDefault().register(this)
        rec.adapter = followAdapter
        rec.layoutManager = LinearLayoutManager(this)
        loadFollowList()
        bindListeners()
    }

    // 加载关注列表
    private val params = HashMap<String, Any>()
    private fun loadFollowList() {
        // Each call adds a new observer and appends results with addData. An empty list shows the
        // placeholder, and tapping it calls this method again.
        viewModel?.getMyCareList()?.observe(this) { list ->
            if (list.isEmpty()) {
                no_network_img.visibility = View.VISIBLE
                no_network_img.setOnClickListener { loadFollowList() }
                return@observe
            }
            followAdapter.addData(list)
            if (no_network_img.visibility == View.VISIBLE) {
                no_network_img.visibility = View.GONE
            }
        }
    }

    /**
     * A value of -1 means no row has been opened yet.
     */
    private var selectedPosition = -1

    // 绑定点击监听
    private var selectedBean: MyCareListBean? = null
    private fun bindListeners() {
        followAdapter.assignOnAttentionClick(object : AttentionListAdapter.OnAttentionClickListener {
            override fun onClick(fancieListBean: MyCareListBean, i: Int) {
                // One map is reused for every toggle, so each click overwrites both keys before
                // the request is sent.
                params["careuuid"] = fancieListBean.uuid
                // Status 0 sends type 1 and any other status sends type 2. For example, status 1
                // sends type 2.
                if (fancieListBean.status == 0)
                    params["type"] = 1
                else
                    params["type"] = 2
                MobclickAgent.onEvent(mContext, "follow")
                // The index i comes from the adapter and is used to redraw only this row once the
                // status flips.
                viewModel?.setOperateCare(params)?.observe(this@AttentionListActivity) {
                    // The local status flips only after a successful request; a failure emits null.
                    if (it == null) return@observe
                    if (fancieListBean.status == 0)
                        fancieListBean.status = 1
                    else
                        fancieListBean.status = 0
                    followAdapter.notifyItemChanged(i)
                }
            }
        })
        followAdapter.setOnItemClickListener { mAdapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val bean = mAdapter.data[position] as MyCareListBean
            // The row is remembered so that a later AttentionStatusEvent updates this same bean
            // and position.
            selectedPosition = position
            selectedBean = bean
            val intent1 = Intent().putExtra("isMyself", false).putExtra("uuid", bean.uuid)
            toActivity(PersonalHomeActivity::class.java, intent1)
        }
        toolbar.setLeftLayoutClickListener { finishActivity() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionStatusEvent(event: AttentionStatusEvent) {
        // If no row was opened, selectedBean is null and no status changes.
        selectedBean?.status = event.status
        followAdapter.notifyItemChanged(selectedPosition)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
