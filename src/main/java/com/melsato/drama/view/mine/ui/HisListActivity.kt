/*
 * Shows the user's watch history as a paged list that grows by one page per load-more, and lets
 * the user delete one entry or the whole history. Setup runs in applyToolbarPadding, which fills
 * listParams and starts the first loadData. Each response goes through onDataLoaded into
 * bindVideoList, which appends items to the adapter and records totalPage. The load-more listener
 * and the response handlers share page, requestType and listParams, so a load-more bumps page
 * before its request and an empty reply rolls it back. Deletion goes through a confirmation popup,
 * and selectVideo decides whether one item or all history is removed.
 */
package com.melsato.drama.view.mine.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ActivityHisListBinding
import com.melsato.drama.view.mine.adapter.LikeOrHistoryListAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.melsato.drama.widget.pop.DelHistoryPopup
import kotlinx.android.synthetic.main.activity_his_list.*
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 描述: 观看历史列表
 */
class HisListActivity : BaseActivity<MineViewModel, ActivityHisListBinding>() {

    /**
     * Stays zero until the first non-empty page reports its totalPage; load-more compares page
     * against it.
     */
    private var totalPage = 0
    /**
     * 0 marks the initial load; the first load-more sets it to loadType and it is never reset.
     */
    private var requestType = 0
    private var deletePopup:DelHistoryPopup?=null
    /**
     * Item picked for deletion; null means the popup confirms clearing the whole history.
     */
    private var selectVideo:VideoListBean?=null

    private val adapter: LikeOrHistoryListAdapter by lazy {
        LikeOrHistoryListAdapter(this, 1)
    }
    // 列表参数
    private val listParams = HashMap<String, Any>()
    // 删除参数
    private val deleteParams = HashMap<String,Any>()
    private var page = 1
    private val loadType = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_his_list
    }

    override fun applyToolbarPadding(isNotFull: Boolean) {
        super.applyToolbarPadding(isNotFull)
        // Only load-more paging is used; pull-to-refresh is off and its callback is empty.
        smartRefresh.setEnableRefresh(false)
        rec.adapter = adapter
        rec.layoutManager = LinearLayoutManager(mContext)
        // These must be filled before loadData, which sends listParams as they stand at call time.
        listParams["page"] = page
        listParams["type"] = 1
        listParams["rtype"] = 5
        loadData()
        initPopup()
        initListeners()
    }

    private fun loadData(){
        // Each call registers a new observer tied to this activity's lifecycle.
        viewModel?.requestLikeOrHisList(listParams)?.observe(this){
            onDataLoaded(it)
        }
    }

    private fun onDataLoaded(response:List<VideoBean>){
        if (response.isEmpty()) {
            // 首次加载无数据时显示可点击重试的图片
            if (requestType == 0) {
                no_network_img.visibility = View.VISIBLE
                no_network_img.setOnClickListener {
                    onRetryClick(it)
                }
            }  else {
                // Undoes the page++ from onLoadMore so the next attempt asks for the same page
                // again.
                if (requestType == loadType) {
                    page--
                    smartRefresh.finishLoadMore()
                }
            }
            return
        }
        val data = response
        bindVideoList(data)
        if (requestType ==loadType) {
            smartRefresh.finishLoadMore()
        }
        // A successful load after a failed first attempt hides the retry image.
        if (no_network_img.visibility == View.VISIBLE) {
            no_network_img.visibility = View.GONE
        }
    }

    private fun onRetryClick(view:View){
        loadData()
    }

    private fun initPopup(){
        deletePopup = DelHistoryPopup(this, {
                onDeleteConfirm()
            })
    }

    private fun onDeleteConfirm(){
        // Copied to a local so the result callback keeps the item chosen at confirmation, even if
        // selectVideo changes later.
        val targetVideo = selectVideo

        if (targetVideo != null) {
            // The position is read before the request, while the item is still in the adapter.
            val index = adapter.getItemPosition(targetVideo)
            deleteParams["plan"] = 0
            deleteParams["type"] = 5
            deleteParams["operate"] = 2
            deleteParams["videoId"] = targetVideo.videoId

            viewModel?.userVideoOperate(deleteParams)?.observe(this) { status ->
                onDeleteItemResult(targetVideo, index, status)
            }
        } else {
            viewModel?.userVideoDelHistory()?.observe(this) { status ->
                onDeleteAllResult(status)
            }
        }
    }

    private fun onDeleteItemResult(video: VideoListBean, index: Int, status: Int?) {
        // Only status 0 counts as success; null or any other value shows the failure toast.
        if (status == null || status != 0) {
            showToast("删除失败")
        } else {
            adapter.remove(video)
            adapter.notifyItemChanged(index)
            // The cache entry is keyed by the video id as a string.
            AppHelp.getInstance().removeCache(video.videoId.toString())

            if (adapter.data.isEmpty()) {
                showEmptyState()
            }
        }
        // The popup closes whether or not the deletion succeeded.
        deletePopup?.dismiss()
    }

    private fun onDeleteAllResult(status: Int?) {
        if (status == null || status != 0) {
            showToast("删除失败")
        } else {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            AppHelp.getInstance().clearCache()

            showEmptyState()
        }
        deletePopup?.dismiss()
    }

    private fun initListeners(){
        smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                listParams["page"] = page
                requestType = loadType
                listParams["type"] = requestType
                // Example: with totalPage 3, pages 2 and 3 are requested; the next pull makes page
                // 4, which exceeds 3, so no request is sent.
                if (page > totalPage) {
                    // 无更多数据
                    smartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    loadData()
                }

            }
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }
        })

        adapter.setOnItemClickListener{quickAdapter, view, position ->
            AppHelp.getInstance().playVideo(this,quickAdapter.data[position] as VideoListBean)
        }

        adapter.setOnDeleteListener(object : LikeOrHistoryListAdapter.OnDeleteListener {
            override fun onDelete(video: VideoListBean) {
                selectVideo = video
                deletePopup?.showPopupWindow()
            }

        })

        toolbar.setRightTvClickListener {
            // Clearing the selection makes the confirmation delete all history.
            selectVideo = null
            deletePopup?.showPopupWindow()
        }
    }

    private fun bindVideoList(response:List<VideoBean>){
        // Only the first element of the response is read; it carries the page's list and
        // totalPage.
        var data = response[0]
        if(data.list.isEmpty()){
            // An empty page after earlier pages leaves the loaded items in view; the empty image
            // appears only when nothing has been loaded.
            if (adapter.data.isEmpty()) {
                showEmptyState()
            }
            return
        }
        no_data_img.visibility = View.GONE
        totalPage = data.totalPage
        adapter.addData(data.list)
    }

    private fun showEmptyState(){
        // Hiding the toolbar's right text removes the delete-all entry point once the list is
        // empty.
        toolbar.findViewById<TextView>(R.id.right_text).visibility = View.GONE
        no_data_img.visibility = View.VISIBLE
    }
}
