/*
 * Shows a paged list of wealth records of one type, chosen by the "type" argument, inside a
 * SmartRefreshLayout. The page number and refreshMode are shared state: the refresh listener sets
 * them and then calls fetchRecords, whose observer uses refreshMode to decide whether to replace
 * or append rows and which spinner to stop. The first page loads in onFirstResume, with
 * refreshMode still 0, so its rows are appended to the empty adapter.
 */
package com.melsato.drama.view.gold.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsato.drama.R
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.databinding.FragmentGoldWealthRecordBinding
import com.melsato.drama.view.gold.adapter.GoldRecordAdapter
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GoldWealthRecordFragment : BaseFragment<GoldShopViewModel, FragmentGoldWealthRecordBinding>() {

    private val adapter by lazy {
        GoldRecordAdapter()
    }

    /**
     * One-based page index sent to wealthRecord; pull-to-refresh resets it and load-more advances
     * it.
     */
    private var page = 1
    private val loadMoreType = 1
    private val refreshType = 2
    /**
     * Holds 0 until the first gesture, which matches neither loadMoreType nor refreshType.
     */
    private var refreshMode = 0
    private var recordType = 1

    override fun getLayoutId(): Int = R.layout.fragment_gold_wealth_record

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = GoldWealthRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        // Falls back to type 1 when no arguments are set; newInstance always supplies one.
        recordType = arguments?.getInt("type") ?: 1
        adapter.type = recordType
        requireView().findViewById<RecyclerView>(R.id.rec).adapter = adapter

        setupRefresh()
    }

    override fun onFirstResume() {
        fetchRecords()
    }

    private fun fetchRecords() {
        viewModel?.wealthRecord(recordType, page)?.observe(this) { list ->
            if (list == null) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again.
                if (refreshMode == loadMoreType) page--
                val smartRefresh = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                // In mode 0 the else branch also runs, so finishLoadMore is called even though no
                // load-more is in progress.
                if (refreshMode == refreshType) smartRefresh.finishRefresh() else smartRefresh.finishLoadMore()
                return@observe
            }

            // A refresh replaces every row with page 1 instead of appending to it.
            if (refreshMode == refreshType) {
                adapter.data.clear()
                adapter.addData(list)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                return@observe
            }

            // In loadMoreType mode the page has been incremented, so these rows follow the existing
            // ones.
            adapter.addData(list)
            if (refreshMode == loadMoreType) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }
        }
    }

    private fun setupRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, and a null result rolls it back in
                // fetchRecords.
                page++
                refreshMode = loadMoreType
                fetchRecords()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                refreshMode = refreshType
                fetchRecords()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
