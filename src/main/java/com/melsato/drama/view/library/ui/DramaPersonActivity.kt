/*
 * Shows a two-column grid of artists fetched page by page through LibraryViewModel.requestArtists,
 * where the pull-to-refresh gesture moves to the next page instead of reloading. Setup runs in
 * applyToolbarPadding: it seeds the shared params map with page 1, wires the RecyclerView, sends
 * the first request and installs the listeners. Every response goes through bindArtists, which
 * records totalPage and hands the page's items to the adapter, so page and totalPage decide when
 * refreshing stops. Tapping an item opens TypeOrPersonListActivity with that artist's id and name.
 */
package com.melsato.drama.view.library.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.ArtistBean
import com.melsato.drama.bean.ArtistListBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.databinding.ActivityDramaPersonBinding
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity
import com.melsato.drama.view.library.adapter.PersonListAdapter
import com.melsato.drama.view.library.viewmodel.LibraryViewModel
import com.melsato.drama.widget.CustomToolBar

//戏曲人物
class DramaPersonActivity : BaseActivity<LibraryViewModel, ActivityDramaPersonBinding>() {

    private val adapter by lazy { PersonListAdapter(this) }
    /**
     * One map is reused for every request, and only its page key is written, so each call sends
     * whatever page currently holds.
     */
    private val params by lazy { HashMap<String, Any>() }
    private var page = 1
    /**
     * Stays 0 until the first response arrives, so a refresh before then sets page to 2, finds 2 >
     * 0 and stops without requesting.
     */
    private var totalPage = 0

    override fun applyToolbarPadding(applyPadding: Boolean) {
        super.applyToolbarPadding(applyPadding)
        //初始化请求参数
        params["page"] = page
        //初始化rec
        findViewById<RecyclerView>(R.id.rec).apply {
            adapter = this@DramaPersonActivity.adapter
            layoutManager = GridLayoutManager(this@DramaPersonActivity, 2)
        }
        viewModel?.run {
            requestArtists(params).observe(this@DramaPersonActivity) {
                bindArtists(it)
            }
        }
        // Load-more is switched off, so onLoadMore below never fires and paging happens only
        // through refresh.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)

        initListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drama_person
    }

    private fun initListeners() {
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page is advanced and written into params before the bound check. With totalPage
                // 3, refreshes request pages 2 and 3, and the next one sets page 4 and ends with
                // no more data.
                page += 1
                params["page"] = page
                if (page > totalPage) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefreshWithNoMoreData()
                    return
                }

                // Each call returns a new LiveData, and its observer stops the refresh animation
                // once that page is bound.
                viewModel?.requestArtists(params)?.observe(this@DramaPersonActivity) {
                    bindArtists(it)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ArtistListBean
            // The extras are put on this activity's own intent, which is then passed to
            // toActivity.
            intent.putExtra("type", bean.id.toString())
            intent.putExtra("title", bean.name)
            intent.putExtra("rtype", "2")
            toActivity(TypeOrPersonListActivity::class.java, intent)
        }

        findViewById<CustomToolBar>(R.id.toolbar).setLeftLayoutClickListener {
            finishActivity()
        }
    }

    private fun bindArtists(it: HttpResponBean<List<ArtistBean>>) {
        // Only the first element of data is read. Null data or an empty list leaves totalPage and
        // the grid unchanged, and a null list updates totalPage but keeps the current items.
        it.data?.firstOrNull()?.run {
            this@DramaPersonActivity.totalPage = this.totalPage
            if (this.list == null) return@run
            adapter.setList(this.list)
        }
    }
}
