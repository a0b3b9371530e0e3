/*
 * Shows a paged, three-column grid of type entries and opens TypeOrPersonListActivity for a tapped
 * entry. Setup in applyToolbarPadding attaches the adapter, turns off pull-to-refresh, requests
 * page 1 and then wires the listeners. Each load-more raises page, writes it into the shared
 * params map and asks the view model again. loadType tells onDataLoaded whether an empty answer is
 * a failed first load or an exhausted extra page. The totalPage value taken from each response
 * stops further requests once page passes it.
 */
package com.melsato.drama.view.home.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.OperasTypeBean
import com.melsato.drama.bean.OperasTypeBeanList
import com.melsato.drama.databinding.ActivityMoreTypeBinding
import com.melsato.drama.view.home.adapter.MoreTypeAdapter
import com.melsato.drama.view.home.viewmodel.HomeViewModel
import com.melsato.drama.widget.CustomToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 类型查看更多Activity
 */
class MoreTypeActivity : BaseActivity<HomeViewModel, ActivityMoreTypeBinding>(){
    /**
     * 总页数
     */
    private var totalPage: Int = 0

    /**
     * 0：第一次加载，1：加载更多
     */
    private var loadType = 0

    /**
     * Created on first use in applyToolbarPadding; each loaded page is appended to its data, which
     * also backs item clicks.
     */
    private val adapter by lazy {
        MoreTypeAdapter(this)
    }

    /**
     * Request parameters sent with every load; the "page" key is rewritten before each request so
     * it matches page.
     */
    private var params: HashMap<String, Any> = HashMap()

    /**
     * 页数
     */
    private var page = 1
    /**
     * The value loadType takes for a load-more request.
     */
    private val loadMoreType = 1


    private fun loadData() {
        // Observes the returned result with this activity as lifecycle owner and hands each
        // emitted list to onDataLoaded.
        viewModel?.getOperasType(params)?.observe(this) { beans ->
            onDataLoaded(beans)
        }
    }


    private fun onDataLoaded(beans: List<OperasTypeBean>) {
        // An empty result on the first load shows the retry image. On a load-more it steps the page
        // back, finishes the refresh layout and returns, leaving the list unchanged.
        if (beans.isEmpty()) {
            if (loadType == 0) {
                findViewById<ImageView>(R.id.no_network_img).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.no_network_img).setOnClickListener { view ->
                    onEmptyImageClick(view)
                }
            } else if (loadType == loadMoreType) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again.
                page--
                findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }
            return
        }

        bindData(beans)

        if (loadType == loadMoreType) {
            findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
        }
        // Hides the retry image once any page arrives, for example after a tap on it leads to a
        // successful load.
        if (findViewById<ImageView>(R.id.no_network_img).visibility == View.VISIBLE) {
            findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
        }
    }


    private fun onEmptyImageClick(view: View) {
        loadData()
    }

    private fun setupListeners() {
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                params["page"] = page
                // With totalPage 3 and page 3, a load-more makes page 4, which exceeds 3, so the
                // footer shows no more data and no request is sent.
                if (page > totalPage) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                    return
                }
                loadType = loadMoreType
                loadData()
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        findViewById<CustomToolBar>(R.id.toolbar).setLeftLayoutClickListener { v -> onToolbarBack(v) }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items are elements of the list inside each response, so the cast matches what bindData
        // added; the id is passed as a string and rtype is fixed at "1".
        val bean = adapter.data[position] as OperasTypeBeanList
        val intent = Intent()
        intent.putExtra("type", bean.id.toString())
        intent.putExtra("title", bean.name)
        intent.putExtra("rtype", "1")
        toActivity(TypeOrPersonListActivity::class.java, intent)
    }


    private fun onToolbarBack(view: View) {
        finishActivity()
    }


    private fun bindData(beans: List<OperasTypeBean>) {
        // Only the first element of the response is read: its totalPage updates the limit used by
        // onLoadMore, and its list is appended to the grid.
        val bean = beans[0]
        totalPage = bean.totalPage
        val list = bean.list
        adapter.addData(list)
    }

    override fun applyToolbarPadding(isTransparent: Boolean) {
        super.applyToolbarPadding(isTransparent)
        params["page"] = page
        val rec = findViewById<RecyclerView>(R.id.rec)
        rec.adapter = adapter
        rec.layoutManager = GridLayoutManager(this@MoreTypeActivity, 3)
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)
        loadData()
        setupListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_type
    }
}
