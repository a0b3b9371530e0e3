/*
 * Shows one category's paged video list with ad placeholder rows; newInstance builds it with the
 * category stored in its arguments. onViewReady sets up the list, the shared params map and the
 * listeners, but the first request waits until onFirstResume. loadData chooses the view model
 * source by category, and showData routes each response by mode into showRefreshData or
 * showLoadMoreData. Both of those feed appendVideos, which adds placeholders, may seed a banner
 * from the router, and requests banners that adListener later adds to the adapter.
 */
package com.melsato.drama.view.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallazo.sdk.ad.AdCallbacks.AdResult
import com.jallazo.sdk.ad.AdCallbacks.ExtendedAdListener
import com.jallazo.sdk.ad.manager.AdLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.FragmentVideoListBinding
import com.melsato.drama.view.home.adapter.VideoListAdapter
import com.melsato.drama.view.home.viewmodel.HomeViewModel
import kotlin.jvm.JvmStatic
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VideoListFragment : BaseFragment<HomeViewModel, FragmentVideoListBinding>() {

    companion object Factory {
        /**
         * 创建Fragment
         */
        @JvmStatic
        fun newInstance(type: String): VideoListFragment {
            // The category stored in the arguments Bundle is what onViewReady reads back as type.
            val fragment = VideoListFragment()
            val args = Bundle().apply {
                putString("type", type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter: VideoListAdapter by lazy { VideoListAdapter(getHostContext()) }
    /**
     * The 1-based page being requested. It is incremented before a load-more request and
     * decremented when that request returns nothing.
     */
    private var page = 1
    private val params = HashMap<String, Any>()
    private var totalPage = 0
    private val modeLoadMore = 1
    /**
     * Stays 0 for the first load and its retries; onLoadMore and onRefresh set it, and showData
     * branches on it.
     */
    private var mode = 0
    private val modeRefresh = 2
    private var type: String? = ""
    /**
     * Shared AppHelp instance used for playback, for the ad switch check and for building the
     * banner image.
     */
    private val router: AppHelp = AppHelp.getInstance()

    override fun getLayoutId(): Int = R.layout.fragment_video_list

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        type = arguments?.getString("type")
        val rec = requireView().findViewById<RecyclerView>(R.id.rec)
        rec.adapter = adapter
        rec.layoutManager = LinearLayoutManager(getHostContext())
        params["page"] = page
        params["type"] = 1
        // Here rtype is always 1, and the category from the arguments is sent as params["id"].
        params["rtype"] = 1
        type?.let {
            params["id"] = it
        }
        bindListeners()
    }

    /**
     * The first request is deferred until the fragment first resumes; onViewReady only prepares
     * params and listeners.
     */
    override fun onFirstResume() {
        loadData()
    }

    private fun loadData() {
        // Kotlin's equals on a nullable String returns false when type is null, so a missing
        // category falls through to getTypeVideoList; only this one fixed category uses
        // getMarkList.
        if (type.equals("推荐")) {
            viewModel?.getMarkList(params)?.observe(this) { list ->
                showData(list)
            }
        } else
            viewModel?.getTypeVideoList(params)?.observe(this) { list ->
                showData(list)
            }

    }

    /**
     * Handles responses from both view model sources. If the first load is empty, only the
     * no-network image is shown; its tap handler comes from bindListeners.
     */
    private fun showData(list: List<VideoBean>) {
        if (list.isEmpty()) {
            if (mode == 0) {
                requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.VISIBLE
            } else if (mode == modeRefresh) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
            } else if (mode == modeLoadMore) {
                // Undoes the increment from onLoadMore, so the next pull requests the same page.
                page -= 1
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }
        } else {
            // modeRefresh comes from onRefresh, which resets page to 1, so here the list is
            // replaced.
            if (this.mode == modeRefresh) {
                showRefreshData(list)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
            } else {
                showLoadMoreData(list)
                if (this.mode == modeLoadMore) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                }
                // Hides a no-network image left from an earlier failed first load once data
                // arrives.
                if (requireView().findViewById<ImageView>(R.id.no_network_img).visibility == View.VISIBLE) {
                    requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
                }
            }
        }
    }


    private fun bindListeners() {
        // A retry tap resends params as they stand, including the current page and type.
        requireView().findViewById<ImageView>(R.id.no_network_img).setOnClickListener { loadData() }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                params["page"] = page
                mode = modeLoadMore
                params["type"] = mode
                // The increment comes before the bounds check: with totalPage 2 and page 2, the
                // next pull gives page 3, which ends loading with no more data and skips both the
                // request and the analytics event.
                if (page > totalPage) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                    return
                }
                loadData()
                MobclickAgent.onEvent(getHostContext(), "refresh_timeline")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                params["page"] = page
                mode = modeRefresh
                params["type"] = mode
                loadData()
                MobclickAgent.onEvent(getHostContext(), "refresh_timeline")
            }

        })
        // Placeholder rows ignore taps; real rows play through the router with the host activity.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as VideoListBean
            if (!bean.isAd) router.playVideo(getHostActivity(), bean)
        }
    }

    var adCount = 0

    private val adListener: ExtendedAdListener = object : ExtendedAdListener() {

        override fun onResult(type: AdResult, dataCount: Int) {
            super.onResult(type, dataCount)
            // Each delivered ad result goes to the adapter's ad items, which showRefreshData
            // clears when rows are replaced.
            adapter.addAdItem(type)

        }

        override fun onSuccess() {
        }

        override fun onProgress(currentProgress: Int) {
            // Every progress callback logs an AD_feed analytics event.
            MobclickAgent.onEvent(getHostContext(), "AD_feed")
        }

        override fun onADClosed() {

        }

        override fun onError(code: Int, msg: String?) {
        }

    }


    private fun showRefreshData(it: List<VideoBean>) {
        // Only the first element is read; it holds totalPage and the video list.
        val bean = it[0]
        totalPage = bean.totalPage
        // If the response is non-empty but its inner list is empty, the no-data image appears and
        // the current rows stay; adCount and the ad items are reset only when new rows replace
        // them.
        if (bean.list.isEmpty()) {
            requireView().findViewById<ImageView>(R.id.no_data_img).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.no_data_img).visibility = View.GONE
            adCount = 0
            adapter.clearAdItems()
            adapter.data.clear()
            appendVideos(bean)
        }
    }

    private fun showLoadMoreData(it: List<VideoBean>) {
        val bean = it[0]
        totalPage = bean.totalPage
        // Empty lists are handled as on a refresh, but new rows are appended and adCount keeps
        // counting.
        if (bean.list.isEmpty()) {
            requireView().findViewById<ImageView>(R.id.no_data_img).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.no_data_img).visibility = View.GONE
            appendVideos(bean)
        }
    }

    private fun appendVideos(bean: VideoBean) {
        val beans = mutableListOf<VideoListBean>()
        // index counts only this page's items, so both placeholder rules apply again to every
        // appended page.
        var index = 0
        bean.list.forEach {

            // an extra banner placeholder at the third position when switch 1 is on
            if (router.hasSwitch(1) && index == 2) {
                // The ad item for this placeholder is added at once from the router's banner
                // image, without waiting for AdLoader.
                beans.add(
                    VideoListBean(
                        adPage = adCount,
                        isAd = true
                    )
                )
                adCount++
                adapter.addAdItem(AdResult(1, router.createBannerImage(getHostContext(), 1)))
            }

            // an ad placeholder before every fifth item
            if (index != 0 && index % 5 == 0) {
                // With the switch on, 11 items get placeholders before items 2, 5 and 10, giving
                // 14 rows and raising adCount by 3; with the switch off, the same items give 13
                // rows.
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
        // Three banner requests are made for every bound page. The host activity is cast to
        // AppCompatActivity, so the host must be one.
        repeat(3) {
            AdLoader.loadBannerAdWithMargin(getHostActivity() as AppCompatActivity, null, adListener)
        }
    }
}
