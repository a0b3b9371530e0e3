/*
 * Shows a paged list of videos, fetched through the view model with a shared params map whose
 * "page" entry selects which page each request asks for. Pull-to-refresh resets to page 1 and
 * replaces the adapter's items, while load-more moves to the next page and appends, stopping once
 * totalPage is passed. loadMode records which of these started the request, so the observer knows
 * whether to replace or append and which refresh-layout animation to finish. Tapping an item plays
 * its video, and the personal-home callback opens that user's page.
 */
package com.melsato.drama.view.fancier

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.FragmentFancierLookingBinding
import com.melsato.drama.view.fancier.adapter.FancierLookingListAdapter
import com.melsato.drama.view.fancier.viewmodel.FancieViewModel
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import java.util.HashMap

class FancierLookingFragment : BaseFragment<FancieViewModel, FragmentFancierLookingBinding>() {

    // 0 for the first load, otherwise loadMoreMode or refreshMode
    private var loadMode: Int = 0

    /**
     * Taken from each successful response; before the first result arrives it is 0, so load-more
     * shows no-more-data without sending a request.
     */
    private var totalPage = 0

    /**
     * Request arguments given to the view model; "page" must be set here before each
     * observeFancierList call.
     */
    private var params = HashMap<String, Any>()

    private var page = 1

    private val loadMoreMode = 1

    private val refreshMode = 2

    private val adapter by lazy {
        FancierLookingListAdapter(hostContext)
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_fancier_looking

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        applyTopPadding(requireView().findViewById<ConstraintLayout>(R.id.cons))
        // The first request asks for page 1.
        params["page"] = page
        requireView().findViewById<RecyclerView>(R.id.rec).apply {
            adapter = this@FancierLookingFragment.adapter
            layoutManager = LinearLayoutManager(hostContext)
        }
        initListeners()
    }

    override fun onFirstResume() {
        // The first load runs here while loadMode is still 0.
        observeFancierList()
    }

    private fun observeFancierList() {
        viewModel?.getFansLookingList(params)?.observe(this) {
            // A null list is treated as a failed request, and the handling depends on the mode. On
            // first load the no-network image is shown. On refresh only the spinner is stopped, so
            // the old items stay. On load-more the page increment is undone.
            if (it?.list == null) {
                when (loadMode) {
                    0 -> {
                        requireView().findViewById<ImageView>(R.id.no_network_img)
                            .visibility = View.VISIBLE
                    }
                    refreshMode -> {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                    }
                    loadMoreMode -> {
                        // Example: a load-more for page 3 that fails sets page back to 2, so the
                        // next pull asks for page 3 again.
                        page -= 1
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                    }
                }
                return@observe
            }
            totalPage = it.totalPage
            // Refresh clears the list before adding, so the list restarts from page 1. The else
            // branch covers both the first load (mode 0) and load-more, and both append.
            if (loadMode == refreshMode) {
                adapter.data.clear()
                adapter.addData(it.list)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
            } else {
                adapter.addData(it.list)
                if (loadMode == loadMoreMode) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                }
                // Hides the image left showing by a failed first load once data arrives.
                if (requireView().findViewById<ImageView>(R.id.no_network_img).visibility == View.VISIBLE) {
                    requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
                }
            }
        }
    }

    private fun initListeners() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    params["page"] = page
                    loadMode = refreshMode
                    observeFancierList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page += 1
                    params["page"] = page
                    // Example: with totalPage 3 and page 3, a pull makes page 4, which is greater
                    // than 3, so page goes back to 3 and no request is sent.
                    if (page > totalPage) {
                        page -= 1
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                            .finishLoadMoreWithNoMoreData()
                        return
                    }
                    loadMode = loadMoreMode
                    observeFancierList()
                }
            })

        adapter.setOnItemClickListener { adapter, view, position ->
            AppHelp.get().playVideo(hostActivity, adapter.data[position] as VideoListBean)
        }

        adapter.setOnToPersonalHome(object : FancierLookingListAdapter.OnToPersonalHomeListener{
            override fun onItemClick(fancieListBean: VideoListBean, position: Int) {
                // isMyself compares the item's uuid with the current user id. The uuid extra is
                // taken from gzuser and is null when gzuser is null.
                navigateToActivity(PersonalHomeActivity::class.java,Intent().putExtra("isMyself",fancieListBean.uuid == AppHelp.get().getUserId()).putExtra("uuid",fancieListBean.gzuser?.uuid))
            }
        })
    }

    companion object {
        fun newInstance(): FancierLookingFragment = FancierLookingFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
