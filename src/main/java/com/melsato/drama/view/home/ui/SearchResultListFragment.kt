/*
 * Loads one paged list of search results for the "key" and "type" arguments and places ad rows
 * between the videos. requestData writes searchType into the shared params map and observes the
 * view model's result. onDataLoaded either handles an empty result or passes the result to
 * handleResult and then appendVideos. The load-more listener updates page, params and loadMode
 * before requesting, and the callbacks read them back. Banner ads requested in appendVideos report
 * back through adListener.
 */
package com.melsato.drama.view.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallazo.sdk.ad.AdCallbacks
import com.jallazo.sdk.ad.manager.AdLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.FragmentSearchResultListBinding
import com.melsato.drama.view.home.adapter.VideoListAdapter
import com.melsato.drama.view.home.viewmodel.HomeViewModel
import kotlin.jvm.JvmStatic
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchResultListFragment : BaseFragment<HomeViewModel, FragmentSearchResultListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(key: String, type: Int): SearchResultListFragment {
            val fragment = SearchResultListFragment()
            val args = Bundle()
            args.putString("key", key)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_result_list
    private var page = 1
    private var searchType = 1
    private var totalPage = 0
    // index of the next ad slot inserted into the list
    var adCount = 0

    private val adapter: VideoListAdapter by lazy { VideoListAdapter(getHostContext()) }
    /**
     * onDataLoaded compares loadMode with this value to recognise a load-more request.
     */
    private val loadMoreMode: Int = 1
    // 0: refresh, loadMoreMode: load more
    private var loadMode: Int = 0
    private val params = HashMap<String, Any>()

    /**
     * Example: a page of 12 videos gets a placeholder before index 5 and before index 10, giving
     * 14 rows, and adCount rises by 2. The index restarts on each page but adCount does not, so ad
     * slots keep counting across pages.
     */
    private fun appendVideos(value: VideoBean) {
        val videoBeanList = ArrayList<VideoListBean>()
        value.list.forEachIndexed { index, videoBean ->
            if (index != 0 && index % 5 == 0) {
                videoBeanList.add(
                    VideoListBean(
                        isAd = true, adPage = adCount,
                    )
                )
                adCount++
            }
            videoBeanList.add(videoBean)
        }

        adapter.apply {
            addData(videoBeanList)
        }
        // preload ad
            val retryCount = 3
            // Each appended page requests a banner ad three times; every result comes back through
            // adListener.onResult.
            repeat(retryCount) {
                AdLoader.loadBannerAdWithMargin(
                    getHostActivity() as AppCompatActivity, null, adListener
                )
            }
    }

    private fun requestData() {
        // This is set on every request because onDataLoaded can switch searchType from 2 to 1
        // between requests.
        params["stype"] = searchType
        viewModel?.getSearchList(params)?.observe(this) {
            onDataLoaded(it)
        }
    }

    /**
     * When the result is empty, a type-2 search is retried as type 1. If it is still empty, the
     * first load shows the tappable no-network image. A load-more instead steps page back, so the
     * next load-more asks for the same page again.
     */
    private fun onDataLoaded(list: List<VideoBean>) {
        if (list.isEmpty()) {
            if (searchType == 2) {
                searchType = 1
                requestData()
                return
            }
            if (loadMode == 0) {
                requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.no_network_img).setOnClickListener { onRetryClick(it) }
            } else if (loadMode == loadMoreMode) {
                page--
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }

        } else {
            handleResult(list)
            if (loadMode == loadMoreMode) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }
            // This hides the image that an earlier empty result showed.
            if (requireView().findViewById<ImageView>(R.id.no_network_img).visibility == View.VISIBLE) {
                requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
            }
        }
    }

    private fun onRetryClick(v: View) {
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initListeners() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: with totalPage 3, a load-more from page 3 raises page to 4. That
                // exceeds totalPage, so the footer reports no more data and nothing is requested.
                page++
                params["page"] = page
                loadMode = loadMoreMode
                if (page > totalPage) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                    return
                }
                requestData()
            }
        })
        adapter.setOnItemClickListener(this::onItemClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as VideoListBean
        // Taps on ad placeholder rows are ignored.
        if (!bean.isAd) AppHelp.getInstance().playVideo(getHostActivity(), bean)
    }

    private fun handleResult(value: List<VideoBean>) {
        // Only the first element is read; it carries totalPage and this page's videos.
        val pageData = value[0]
        totalPage = pageData.totalPage
        appendVideos(pageData)
    }

    override fun onViewReady(view: View) {
        val key = arguments?.getString("key")!!
        searchType = arguments?.getInt("type")!!
        requireView().findViewById<RecyclerView>(R.id.rec).adapter = adapter
        params["page"] = page
        params["key"] = key
        // Pull-to-refresh is disabled, so only load-more triggers later requests.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)
        initListeners()
    }

    /**
     * The first request waits for the first resume, not for view creation.
     */
    override fun onFirstResume() {
        requestData()
    }

    /**
     * This listener is initialised along with the fragment, so it already exists when appendVideos
     * first passes it to AdLoader.
     */
    private val adListener = object: AdCallbacks.ExtendedAdListener() {
        override fun onSuccess() {
        }

        override fun onError(code: Int, msg: String?) {
        }

        override fun onADClosed() {
        }

        override fun onResult(
            type: AdCallbacks.AdResult,
            count: Int
        ) {
            super.onResult(type, count)
            // This passes each ad result type to the adapter's addAdItem after the base handling.
            adapter.addAdItem(type)
        }

        override fun onProgress(count: Int) {
            MobclickAgent.onEvent(getHostContext(), "AD_feed")
        }
    }
}
