/*
 * Shows a paged list of videos for the type or person named in the launching intent, with ad
 * placeholder rows mixed in. Setup in applyToolbarPadding fills the shared params map and makes
 * the first loadData call. After that, the refresh layout's listeners change page, mode and params
 * before each later loadData. Every non-empty response passes through showFirstPage or appendPage
 * into bindVideos, which adds the rows and requests banners; adListener hands those banners back
 * to the adapter.
 */
package com.melsato.drama.view.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallazo.sdk.ad.AdCallbacks.AdResult
import com.jallazo.sdk.ad.AdCallbacks.ExtendedAdListener
import com.jallazo.sdk.ad.manager.AdLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ActivityTypeOrPersonListBinding
import com.melsato.drama.view.home.adapter.VideoListAdapter
import com.melsato.drama.view.home.viewmodel.HomeViewModel
import com.melsato.drama.widget.CustomToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TypeOrPersonListActivity :
    BaseActivity<HomeViewModel, ActivityTypeOrPersonListBinding>() {

    /**
     * Shared by the list setup, the item click listener and adListener; it is built on first use.
     */
    private val adapter: VideoListAdapter by lazy { VideoListAdapter(mContext) }
    /**
     * The 1-based page being requested. It is incremented before a load-more request and
     * decremented when that request returns nothing, so the next pull asks for the same page
     * again.
     */
    private var page = 1
    private val params = HashMap<String, Any>()
    /**
     * Page count taken from the latest response; it stays 0 until the first one arrives, and
     * onLoadMore compares page against it.
     */
    private var totalPage = 0
    private val modeLoadMore = 1
    /**
     * Stays 0 for the initial load and its retries; the listeners set it to modeLoadMore or
     * modeRefresh, and the observer in loadData branches on it.
     */
    private var mode = 0
    private val modeRefresh = 2
    private var type: String? = ""


    override fun getLayoutId(): Int = R.layout.activity_type_or_person_list

    override fun applyToolbarPadding(enableToolbarPaddingTop: Boolean) {
        super.applyToolbarPadding(enableToolbarPaddingTop)
        // Extras are read before params is built because rtype and type enter the map only when
        // they are non-null.
        type = intent.getStringExtra("type")
        val title = intent.getStringExtra("title")
        val rtype = intent.getStringExtra("rtype")
        val toolbar = findViewById<CustomToolBar>(R.id.toolbar)
        val toolbarTitle = toolbar.findViewById<TextView>(R.id.title)
        toolbarTitle.text = title
        val rec = findViewById<RecyclerView>(R.id.rec)
        rec.adapter = adapter
        rec.layoutManager = LinearLayoutManager(mContext)
        params["page"] = page
        // params["type"] follows the mode: 1 for this first load and for load-more, 2 for a
        // refresh.
        params["type"] = 1
        rtype?.let {
            params["rtype"] = it
        }
        type?.let {
            params["id"] = it
        }
        loadData()
        initListeners()
    }

    private fun loadData() {
        // Each call observes the view model's result with this activity as lifecycle owner; the
        // response is a list whose first element carries the page data.
        viewModel?.getTypeVideoList(params)?.observe(this) { bean ->
            if (bean.isEmpty()) {
                // On an empty first load the no-network image appears, and tapping it retries with
                // the same params.
                if (mode == 0) {
                    findViewById<ImageView>(R.id.no_network_img).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.no_network_img).setOnClickListener { loadData() }
                } else if (mode == modeRefresh) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                } else if (mode == modeLoadMore) {
                    page -= 1
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                }
            } else {
                // modeRefresh is set by onRefresh, which resets page to 1, so here the list is
                // replaced rather than extended.
                if (this.mode == modeRefresh) {
                    showFirstPage(bean)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                    findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
                } else {
                    appendPage(bean)
                    if (this.mode == modeLoadMore) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                    }
                    // Hides a no-network image left over from an earlier failed first load once
                    // data arrives.
                    if (findViewById<ImageView>(R.id.no_network_img).visibility == View.VISIBLE) {
                        findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initListeners() {
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The increment comes before the bounds check: with totalPage 3 and page 3, the
                // next pull sets page to 4 and ends with no more data, sending no request.
                page += 1
                params["page"] = page
                mode = modeLoadMore
                params["type"] = mode
                if (page > totalPage) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                    return
                }
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                params["page"] = page
                mode = modeRefresh
                params["type"] = mode
                loadData()
            }

        })
        // Placeholder rows are ignored; only real video rows start playback.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as VideoListBean
            if (!bean.isAd) AppHelp.getInstance().playVideo(this, bean)
        }
    }


    /**
     * Numbers the ad placeholders. It restarts at 0 when the first page is shown again.
     */
    var adCount = 0

    private val adListener: ExtendedAdListener = object : ExtendedAdListener() {

        // Each delivered ad result goes to the adapter's ad items, which showFirstPage clears on a
        // refresh.
        override fun onResult(type: AdResult, dataCount: Int) {
            super.onResult(type, dataCount)
            adapter.addAdItem(type)

        }

        override fun onSuccess() {
        }

        override fun onProgress(currentProgress: Int) {
            // Every progress callback logs an AD_feed analytics event.
            MobclickAgent.onEvent(mContext, "AD_feed")
        }

        override fun onADClosed() {

        }

        override fun onError(code: Int, msg: String?) {
        }

    }


    private fun showFirstPage(it: List<VideoBean>) {
        // Only the first element is read; it holds totalPage and the video list.
        val bean = it[0]
        totalPage = bean.totalPage
        // The counter and the adapter's ad items are reset together, so placeholder numbers
        // restart at 0 along with the new list.
        adCount = 0
        adapter.clearAdItems()
        adapter.data.clear()
        bindVideos(bean)
    }

    private fun appendPage(it: List<VideoBean>) {
        val bean = it[0]
        totalPage = bean.totalPage
        bindVideos(bean)
    }

    private fun bindVideos(bean: VideoBean) {
        val beans = mutableListOf<VideoListBean>()
        // index counts only this page's items, so position 0 of a page never gets a placeholder; a
        // page of 12 gets placeholders before its items 5 and 10, giving 14 rows.
        var index = 0
        bean.list.forEach {
            // an ad placeholder before every fifth item
            if (index != 0 && index % 5 == 0) {
                beans.add(
                    VideoListBean(
                        adPage = adCount,
                        isAd = true
                    )
                )
                adCount++
            }
            beans.add(it)
            index++
        }
        adapter.addData(beans)
        // Three banner requests are made for every bound page, whatever the number of
        // placeholders; the results arrive through adListener.
        repeat(3) {
            AdLoader.loadBannerAdWithMargin(this, null, adListener)
        }
    }
}
