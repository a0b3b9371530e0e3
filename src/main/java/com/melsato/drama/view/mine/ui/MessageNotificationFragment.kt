/*
 * Shows a paged list of notification messages that can be pulled to refresh, paged further and
 * tapped to mark as read. onViewReady fills the request maps and sends the first request. After
 * that, the refresh callbacks set page and loadState before calling loadData, and its observer
 * reads loadState to decide whether to replace the list, append to it or roll back the page.
 * listParams carries the page into each list request, and actionParams carries the tapped item's
 * id into each mark-read request.
 */
package com.melsato.drama.view.mine.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melsato.drama.R
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.MessageListBean
import com.melsato.drama.databinding.FragmentMessageNotificationBinding
import com.melsato.drama.view.mine.adapter.MessageNotificationListAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.fragment_message_notification.*

class MessageNotificationFragment : BaseFragment<MineViewModel, FragmentMessageNotificationBinding>() {
    
    companion object {
        @JvmStatic
        fun newInstance(): MessageNotificationFragment {
            return MessageNotificationFragment()
        }
    }


    /** 加载状态：0-首次加载 1-加载更多 2-刷新 */
    private var loadState: Int = 0

    /** 列表适配器 */
    private val adapter by lazy {
        MessageNotificationListAdapter(getHostContext(), getString(R.string.message_notification))
    }

    // Query for getMessage; its "page" entry is updated to match page before each request.
    private var listParams = HashMap<String, Any>()
    private var actionParams = HashMap<String, Any>()
    private var page = 1

    // 加载状态常量
    private val LOADMOREState = 1
    private val REFRESHState = 2


    /** 请求消息列表，按加载状态更新列表、空态图与刷新控件 */
    private fun loadData() {
        // Each call subscribes a new observer to the result of getMessage, and a null result is
        // handled as a failed request.
        viewModel?.getMessage(listParams)?.observe(this) {
            if (it == null) {
                if (loadState == 0) {
                    no_network_img.visibility = View.VISIBLE
                    // On a failed first load the image becomes a retry button; loadState is still
                    // 0, so a retry takes the same first-load path.
                    no_network_img.setOnClickListener {
                        loadData()
                    }
                } else if (loadState == REFRESHState) {
                    smartRefresh.finishRefresh()
                } else if (loadState == LOADMOREState) {
                    // Rolls back the failed page so the next load-more asks for it again: a
                    // failure on page 3 leaves page at 2, and the next swipe requests 3.
                    page--
                    listParams["page"] = page
                    smartRefresh.finishLoadMore()
                }
            } else if (loadState == REFRESHState) {
                // A refresh replaces the whole list with page 1 instead of appending to it.
                adapter.data.clear()
                adapter.addData(it)
                no_data_img.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                no_network_img.visibility = View.GONE
                smartRefresh.finishRefresh()
            } else {
                // First load and load-more both append; an empty result means no more pages on
                // load-more and an empty list on the first load.
                if (it.isNotEmpty()) {
                    adapter.addData(it)
                    no_data_img.visibility = View.GONE
                } else if (loadState == LOADMOREState) {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    no_data_img.visibility = View.VISIBLE
                }
                if (loadState == LOADMOREState) {
                    smartRefresh.finishLoadMore()
                }
                // A later success hides the retry image left by a failed first load.
                if (no_network_img.visibility == View.VISIBLE) {
                    no_network_img.visibility = View.GONE
                }
            }
        }
    }

    /** 刷新、加载更多与条目点击监听 */
    private fun initListeners() {
        smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                listParams["page"] = page
                loadState = REFRESHState
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                listParams["page"] = page
                loadState = LOADMOREState
                loadData()
            }
        })
        // The lambda's adapter parameter shadows the field, which is why the field is reached
        // through the qualified reference below.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MessageListBean
            actionParams["id"] = item.id
            // Status 0 from setResetMsg counts as success; only then is the item marked read with
            // status 1 and its row redrawn.
            viewModel?.setResetMsg(actionParams)?.observe(this){status->
                if (status == 0){
                    item.status = 1
                    this@MessageNotificationFragment.adapter.notifyItemChanged(position)

                }
            }

        }
    }

    override fun onViewReady(view: View) {
        // The request maps are filled before the first loadData, which sends them.
        listParams["page"] = page
        listParams["type"] = 1
        actionParams["type"] = 2
        actionParams["isall"] = 2
        rec.adapter = adapter
        rec.layoutManager = LinearLayoutManager(getHostContext())
        loadData()
        initListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_notification
    }

    // Marks every loaded item read only in the local list and redraws it; no request is sent, and
    // an empty list is left alone.
    fun allread(){
        if (adapter.data.isNotEmpty()){
            adapter.data.forEach {
                it.status = 1
            }
            adapter.notifyDataSetChanged()
        }

    }


}
