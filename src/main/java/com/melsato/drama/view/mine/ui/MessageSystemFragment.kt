/*
 * Shows a paged list of system messages with pull to refresh and load-more. Tapping a message
 * marks it read and, for some messages, opens a detail screen. onViewReady fills the request maps
 * and sends the first request. The refresh callbacks then change page and loadState before calling
 * loadData, and its observer uses loadState to choose between replacing the list, appending to it
 * and rolling back the page.
 */
package com.melsato.drama.view.mine.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melsato.drama.R
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.MessageListBean
import com.melsato.drama.databinding.FragmentMessageSystemBinding
import com.melsato.drama.view.fancier.ui.FancieInfoActivity
import com.melsato.drama.view.mine.adapter.MessageSystemListAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.fragment_message_system.*

class MessageSystemFragment : BaseFragment<MineViewModel, FragmentMessageSystemBinding>() {
    
    companion object {
        @JvmStatic
        fun newInstance(): MessageSystemFragment {
            return MessageSystemFragment()
        }
    }


    /** 加载状态：0-首次加载 1-加载更多 2-刷新 */
    private var loadState: Int = 0

    /** 列表适配器 */
    private val adapter by lazy {
        MessageSystemListAdapter(getHostContext(), getString(R.string.message_system))
    }

    // Request query: "page" is rewritten from page before every load, and "type" is set once in
    // onViewReady.
    private var listParams = HashMap<String, Any>()
    private var actionParams = HashMap<String, Any>()
    private var page = 1

    // 加载状态常量
    private val LOADMOREState = 1
    private val REFRESHState = 2


    /** 请求消息列表，按加载状态更新列表、空态图与刷新控件 */
    private fun loadData() {
        // Every call adds another observer on the result of getMessage; null stands for a failed
        // request.
        viewModel?.getMessage(listParams)?.observe(this){
            if (it == null){
                if (loadState == 0) {
                    no_network_img.visibility =View.VISIBLE
                    // Tapping the no-network image repeats the request; with loadState still 0, it
                    // is handled again as a first load.
                    no_network_img.setOnClickListener {
                        loadData()
                    }
                } else if (loadState == REFRESHState) {
                    smartRefresh.finishRefresh()
                } else if (loadState == LOADMOREState) {
                    // Undoes the increment made in onLoadMore, so after a failed page 4 the page
                    // is 3 and the next load-more retries page 4.
                    page--
                    listParams["page"] = page
                    smartRefresh.finishLoadMore()
                }
            } else if (loadState == REFRESHState) {
                // A refresh drops all loaded rows and shows only the new page 1.
                adapter.data.clear()
                adapter.addData(it)
                no_data_img.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                no_network_img.visibility = View.GONE
                smartRefresh.finishRefresh()
            } else {
                // Non-empty pages are appended on both first load and load-more; an empty page
                // ends paging on load-more or shows the empty image on first load.
                if (it.isNotEmpty()){
                    adapter.addData(it)
                    no_data_img.visibility =View.GONE
                } else if (loadState == LOADMOREState) {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    no_data_img.visibility =View.VISIBLE
                }
                if (loadState == LOADMOREState) {
                    smartRefresh.finishLoadMore()
                }
                if (no_network_img.visibility ==View.VISIBLE){
                    no_network_img.visibility =View.GONE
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
        // The parameter named adapter hides the field, so the field is reached through the
        // qualified this.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MessageListBean
            actionParams["id"] = item.id
            // Only a status of 0 marks the item read locally and redraws that row; any other
            // status leaves the item unchanged.
            viewModel?.setResetMsg(actionParams)?.observe(this){status->
                if (status == 0){
                    item.status = 1
                    this@MessageSystemFragment.adapter.notifyItemChanged(position)

                }
            }
            // Navigation does not wait for the mark-read result. It opens FancieInfoActivity with
            // sid as the "id" extra only when sid is present, isDel is 0 and type is not 3.
            if(item.sid !=null && item.isDel ==0 && item.type !=3){
                navigateToActivity(FancieInfoActivity::class.java, Intent().apply {
                    putExtra("id",item.sid)
                })
            }
            

        }
    }

    override fun onViewReady(view: View) {
        listParams["page"] = page
        listParams["type"] = 2
        actionParams["type"] = 2
        actionParams["isall"] = 2
        rec.adapter = adapter
        rec.layoutManager = LinearLayoutManager(getHostContext())
        loadData()
        // Listeners are attached after the first request is sent, so that request runs with
        // loadState 0.
        initListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_system
    }

    // Marks messages read only on this screen: it sets status 1 on every loaded row and redraws
    // the list without sending any request, and it does nothing when the list is empty.
    fun allread(){
        if (adapter.data.isNotEmpty()){
            adapter.data.forEach {
                it.status = 1
            }
            adapter.notifyDataSetChanged()
        }

    }


}
