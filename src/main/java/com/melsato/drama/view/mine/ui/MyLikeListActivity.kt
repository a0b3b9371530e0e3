/*
 * Shows a paged list of videos from a like-or-history query through MineViewModel, with
 * pull-to-refresh, load-more, a local search box and a like toggle on each row.
 * applyToolbarPadding does the setup: it binds the RecyclerView, fills the request maps, issues
 * the first load and then wires the listeners. Each loadData result is routed by listType either
 * to handleRefreshData, which replaces the list, or to handleLoadMoreData, which appends. page,
 * totalPage and listType are shared state that the refresh/load-more listener changes before every
 * loadData call, and videoList keeps every loaded item for the search to filter.
 */
package com.melsato.drama.view.mine.ui

import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ActivityMyLikeListBinding
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.mine.adapter.LikeOrHistoryListAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyLikeListActivity : BaseActivity<MineViewModel, ActivityMyLikeListBinding>() {

    /**
     * Does the screen's initial setup: queryParams is filled before loadData because the request
     * reads it, and the listeners are attached only after the first request is issued.
     */
    override fun applyToolbarPadding(top: Boolean) {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.cons)
        setTopPadding(constraintLayout)
        findViewById<RecyclerView>(R.id.rec).run {
            // The qualified reference is needed because inside run a bare adapter would mean the
            // RecyclerView's own property, not the activity's lazy adapter.
            adapter = this@MyLikeListActivity.adapter
            layoutManager = LinearLayoutManager(mContext)
        }
        likeParams["plan"] = 0
        likeParams["type"] = 1
        queryParams["page"] = page
        queryParams["type"] = 1
        queryParams["rtype"] = 1
        loadData()
        initListeners()
    }

    /**
     * Copied from the response and used by onLoadMore to stop paging; stays 0 until a response
     * arrives.
     */
    private var totalPage = 0
    /**
     * 0 marks the first load and is never set back to 0; otherwise it holds loadMoreType or
     * refreshType and is also sent as the request's type value.
     */
    private var listType = 0
    private val adapter by lazy { LikeOrHistoryListAdapter(this, 0) }
    /**
     * Holds every loaded item, unfiltered, so a search can be run over it and the clear button can
     * restore it.
     */
    private var videoList: MutableList<VideoListBean> = ArrayList()

    private var page = 1
    private val loadMoreType = 1
    private val refreshType = 2

    override fun getLayoutId(): Int {
        return R.layout.activity_my_like_list
    }

    private var queryParams: HashMap<String, Any> = hashMapOf()
    private var likeParams: HashMap<String, Any> = hashMapOf()

    private fun loadData() {
        // Every call registers a new observer on the returned data. An empty result means: on the
        // first load, show the retry image, which reruns the same query; on load-more, roll page
        // back so the next swipe asks for the same page again, e.g. page 3 fails, page returns to
        // 2, next swipe requests 3.
        viewModel?.requestLikeOrHisList(queryParams)?.observe(this) {
            if (it.isEmpty()) {
                if (listType == 0) {
                    findViewById<ImageView>(R.id.no_network_img).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.no_network_img).setOnClickListener { view ->
                        loadData()
                    }
                } else if (listType == refreshType) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                } else if (listType == loadMoreType) {
                    page--
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                }
            } else {
                if (listType == refreshType) {
                    handleRefreshData(it)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                    findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
                } else {
                    // The first load (listType 0) also goes through the append path, adding to the
                    // still empty list.
                    handleLoadMoreData(it)
                    if (listType == loadMoreType) {
                        // A response holding an empty page also rolls page back, so that page is
                        // requested again on the next swipe.
                        if (it[0].list.isEmpty()) {
                            page--
                        }
                        findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                    }
                    if (findViewById<ImageView>(R.id.no_network_img).visibility == View.VISIBLE) {
                        findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Reads only the first element of the response; totalPage is taken even when the page is
     * empty, and an empty page clears both lists and shows the no-data image.
     */
    private fun handleRefreshData(data: List<VideoBean>) {
        data[0].apply {
            this@MyLikeListActivity.totalPage = this.totalPage
            if (data[0].list.isEmpty()) {
                findViewById<ImageView>(R.id.no_data_img).visibility = View.VISIBLE
                videoList.clear()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                findViewById<ImageView>(R.id.no_data_img).visibility = View.GONE
                val videoBeanList: List<VideoListBean> = data[0].list
                // Replaces the adapter contents and the list the local search filters.
                videoList.clear()
                videoList.addAll(videoBeanList)
                adapter.data.clear()
                adapter.addData(videoBeanList)
            }
        }
    }

    //处理加载更多数据
    private fun handleLoadMoreData(data: List<VideoBean>) {
        // Appends a page; totalPage changes only for a non-empty page, and the no-data image is
        // shown only when nothing has been loaded at all.
        data[0].apply {
            if (data[0].list.isEmpty()) {
                if (videoList.isEmpty()) {
                    findViewById<ImageView>(R.id.no_data_img).visibility = View.VISIBLE
                }
            } else {
                findViewById<ImageView>(R.id.no_data_img).visibility = View.GONE
                this@MyLikeListActivity.totalPage = this.totalPage
                videoList.addAll(data[0].list)
                adapter.addData(data[0].list)
            }
        }
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.left_image).setOnClickListener { finishActivity() }

        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                queryParams["page"] = page
                listType = loadMoreType
                queryParams["type"] = listType
                // Checked after incrementing: with totalPage 3 and page 3, page becomes 4, 4 > 3,
                // so no request is made and the footer shows no more data; a refresh later resets
                // page to 1.
                if (page > totalPage) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                } else {
                    loadData()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 with refreshType makes the result replace the list instead
                // of appending to it.
                page = 1
                queryParams["page"] = page
                listType = refreshType
                queryParams["type"] = listType
                loadData()
            }
        })
        findViewById<EditText>(R.id.search_text).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed text; a blank query shows a hint toast and still consumes the search
                // action.
                val searchStr = v.text.trim().toString();
                if (TextUtils.isEmpty(searchStr)) {
                    ToastUtils2.show(getString(R.string.search_like));
                    return@setOnEditorActionListener true;
                } else {
                    // This local list shadows the field, so this.videoList below is the full list.
                    // A match is a case-sensitive substring in title or oname, and a null field
                    // never matches.
                    val videoList = java.util.ArrayList<VideoListBean>();
                    for (item in this.videoList) {
                        if (item.title?.contains(searchStr) == true ||
                            item.oname?.contains(searchStr) == true
                        ) {
                            videoList.add(item);
                        }
                    }
                    // Only the adapter shows the filtered copy; videoList keeps all items.
                    adapter.setList(videoList)
                }
                return@setOnEditorActionListener true;
            }

            return@setOnEditorActionListener false;
        }
        findViewById<EditText>(R.id.search_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is hidden only when the field is empty.
                if (s.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.clear).setVisibility(View.INVISIBLE);
                } else {
                    findViewById<ImageView>(R.id.clear).setVisibility(View.VISIBLE);
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Clearing the text also puts the full loaded list back in the adapter.
        findViewById<ImageView>(R.id.clear).setOnClickListener {
            findViewById<EditText>(R.id.search_text).getText().clear();
            adapter.setList(videoList);
        }
        // The item is read from the adapter's current data, so positions match the filtered list
        // while a search is shown.
        adapter.setOnItemClickListener { adapter, view, position ->
            AppHelp.getInstance().playVideo(this, adapter.data[position] as VideoListBean)
        }
        // likeParams is one shared map: plan and type come from setup, and videoId and operate are
        // overwritten on each click. operate 1 is sent when the item is not liked, 2 when it is.
        adapter.setOnLikeClickListener(object : LikeOrHistoryListAdapter.OnLikeClickListener {
            override fun onClick(item: VideoListBean, pos: Int) {
                likeParams["videoId"] = item.videoId
                if (item.isLike == 0) {
                    likeParams["operate"] = 1
                    viewModel?.userVideoOperate(likeParams)
                        ?.observe(this@MyLikeListActivity) {
                            // The local flag flips and the row redraws only once the operate
                            // result is delivered to the observer.
                            item.isLike = 1
                            adapter.notifyItemChanged(pos)
                        }
                } else {
                    likeParams["operate"] = 2
                    viewModel?.userVideoOperate(likeParams)
                        ?.observe(this@MyLikeListActivity) {
                            item.isLike = 0
                            adapter.notifyItemChanged(pos)
                        }
                }
            }
        })
    }
}
