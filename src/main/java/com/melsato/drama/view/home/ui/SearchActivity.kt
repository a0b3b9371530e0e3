/*
 * Shows stored history terms and server-supplied hot terms in two two-column grids, and opens
 * SearchResultListActivity with a "key" extra for a chosen term. A term can come from the
 * keyboard's search action, a history item or a hot item. All three pass through search, which
 * drops empty keys and navigates only when the network is available. Typed terms are also put
 * first in the history grid and saved through the AppHelp repository, and the clear icon wipes
 * both. Setup in applyToolbarPadding fills history, requests hot terms and attaches listeners
 * last.
 */
package com.melsato.drama.view.home.ui

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.HisOrHotSearchBean
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.home.adapter.HisOrHotSearchAdapter
import com.melsato.drama.view.home.viewmodel.HomeViewModel

/**
 * 热门and历史搜索
 */
class SearchActivity : BaseActivity<HomeViewModel, ViewDataBinding>(){
    private val historyAdapter by lazy { HisOrHotSearchAdapter(mContext) }
    private val hotAdapter by lazy { HisOrHotSearchAdapter(mContext) }
    private val repository by lazy { AppHelp.getInstance() }


    private fun setListeners() {
        findViewById<ImageView>(R.id.history_delete).setOnClickListener { onClearHistoryClick(it) }
        findViewById<EditText>(R.id.search_text).setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        findViewById<TextView>(R.id.cancel).setOnClickListener { onCancelClick(it) }
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onHistoryItemClick(adapter, view, position)
        }
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            onHotItemClick(adapter, view, position)
        }
    }

    private fun onClearHistoryClick(v: View) {
        // Clears the saved history, empties the adapter's list and hides the history group.
        repository.clearHistorySearch()
        historyAdapter.data.clear()
        findViewById<Group>(R.id.history_group).visibility = View.GONE
    }

    /**
     * Consumes the search action even for blank input; other action ids return false and keep
     * their default handling. For example, "  drama " is trimmed to "drama" before use.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val key = v.text.trim().toString()
            if (TextUtils.isEmpty(key)) {
                ToastUtils2.show(getString(R.string.please_enter_a_work_or_artist))
                return true
            }
            search(key)
            val historyGroup = findViewById<Group>(R.id.history_group)
            // The group is hidden when nothing was stored at startup or after clearing; in the
            // startup case the history recycler has no adapter yet, so it is attached before
            // showing.
            if (historyGroup.visibility == View.GONE) {
                initHistoryRecycler()
                historyGroup.visibility = View.VISIBLE
            }
            // Inserted at index 0 so the newest term comes first; the term is recorded even when
            // search found no network.
            historyAdapter.addData(0, key)
            repository.addHistorySearch(key)
            return true
        }
        return false
    }

    private fun onCancelClick(v: View) {
        // Cancel works in two steps: with text present it only clears the field, and a tap on the
        // empty field closes the screen.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.search_text).text.toString())) {
            finishActivity()
        } else {
            findViewById<EditText>(R.id.search_text).text.clear()
        }
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val key = adapter.data[position] as String
        search(key)
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val key = adapter.data[position] as String
        search(key)
    }


    private fun initHistoryRecycler() {
        findViewById<RecyclerView>(R.id.hisRec).adapter = historyAdapter
        findViewById<RecyclerView>(R.id.hisRec).layoutManager = GridLayoutManager(mContext, 2)
    }

    private fun initHotRecycler() {
        findViewById<RecyclerView>(R.id.hotRec).adapter = hotAdapter
        findViewById<RecyclerView>(R.id.hotRec).layoutManager = GridLayoutManager(mContext, 2)
    }

    private fun onHotSearchLoaded(bean: HisOrHotSearchBean) {
        if (bean.data.isNotEmpty()) {
            hotAdapter.addData(bean.data)
        } else {
            findViewById<TextView>(R.id.hot_search).visibility = View.GONE
        }
    }

    private fun search(key: String) {
        // Guards keys taken from adapter items, which skip the blank check done for typed input.
        if (TextUtils.isEmpty(key)) return

        if (AppUtils.isNetworkAvailable(this)) {
            toActivity(SearchResultListActivity::class.java, Intent().putExtra("key", key))
        } else {
            showToast("无网络连接")
        }
    }

    override fun applyToolbarPadding(isTransparent: Boolean) {
        super.applyToolbarPadding(isTransparent)
        setTopPadding(findViewById<ConstraintLayout>(R.id.cons))
        val list = repository.historySearch

        // The history recycler is attached only when something is stored; otherwise the group
        // stays hidden until the first typed search.
        if (list.size > 0) {
            initHistoryRecycler()
            historyAdapter.addData(list)
        } else {
            findViewById<Group>(R.id.history_group).visibility = View.GONE
        }

        initHotRecycler()
        // Hot terms are appended when the view model result arrives; an empty list hides the
        // hot_search text view instead.
        viewModel?.requestHotSearch()?.observe(this) { bean ->
            onHotSearchLoaded(bean)
        }
        setListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

}
