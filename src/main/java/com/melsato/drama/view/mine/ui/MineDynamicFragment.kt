/*
 * Shows a paged, pull-to-refresh list of dynamic posts, loaded through
 * MineViewModel.getDynamicLists with listParams carrying page, type and an optional otheruuid from
 * the arguments. The load-more and refresh listeners set currentPage and loadMode before each
 * request. requestDynamicList then reads loadMode to decide whether to replace or append items and
 * which SmartRefreshLayout finish call to make, while handleEmptyData covers null or empty
 * results. Follow, like and shield taps call view-model operations, patch the tapped Dlist in
 * place and redraw its row; EventBus events update the item last opened through onItemClick.
 */
package com.melsato.drama.view.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.Dlist
import com.melsato.drama.databinding.FragmentMineDynamicBinding
import com.melsato.drama.event.AttentionStatusEvent
import com.melsato.drama.event.CommentCountEvent
import com.melsato.drama.event.LikeCountEvent
import com.melsato.drama.event.RefreshFancierListEvent
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.view.fancier.adapter.FancieListAdapter
import com.melsato.drama.view.fancier.ui.FancieInfoActivity
import com.melsato.drama.view.fancier.ui.ReleaseActivity
import com.melsato.drama.view.login.OneClickLoginActivity
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.melsato.drama.widget.pop.SharePopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineDynamicFragment : BaseFragment<MineViewModel, FragmentMineDynamicBinding>() {
    /**
     * Item last opened by onItemClick; the EventBus handlers write into it. It is null until the
     * first tap, so the safe calls skip those writes until then.
     */
    private var selectedDlist : Dlist?=null
    /**
     * 0 marks the initial load from onFirstResume; otherwise it holds loadMoreMode or refreshMode.
     * It keeps its last value, so a later request reuses whichever mode was set most recently.
     */
    private var loadMode = 0
    /**
     * Filled lazily by getCachedView and keyed by view id; it is cleared in onDestroyView so it
     * does not keep views from a destroyed layout.
     */
    private var viewCache = mutableMapOf<Int, View>() // 缓存控件引用

    /**
     * Built on first access because the constructor needs the host context and activity, which
     * exist only once the fragment is attached.
     */
    private val adapterLazy: Lazy<FancieListAdapter> = lazy {
        FancieListAdapter(getHostContext(), getHostActivity())
    }
    private val listAdapter: FancieListAdapter by adapterLazy

    /**
     * These request maps are reused across calls and only have keys overwritten, so any key not
     * set on a given call keeps its earlier value.
     */
    private var  listParams =  HashMap<String, Any>()
    private var  followParams =  HashMap<String, Any>()
    private var  likeParams =  HashMap<String, Any>()
    private var  shieldParams =  HashMap<String, Any>()


    /**
     * Position of the row last opened; the event handlers use it to redraw that row.
     */
    private var selectedPosition = -1   // 记录选中的位置
    private var currentPage = 1 // 当前页面
    private val loadMoreMode = 1 // 加载更多
    private val refreshMode = 2 // 下拉刷新

    // 检查登录状态，已登录则进入发布页
    private fun checkLoginAndRelease() {
        // Guests are sent to one-click login instead of the release screen.
        if (!AppUtils.isLoggedIn()) {
            navigateToActivity(OneClickLoginActivity::class.java)
            return
        }
        // 已登录，进入发布页
        navigateToActivity(ReleaseActivity::class.java)
    }

    private fun setupListeners() {
        // 获取 SmartRefreshLayout 控件引用
        val smartRefresh = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        // 设置刷新与加载监听
        smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; if the response is null,
                // handleEmptyData steps it back.
                currentPage++
                listParams["page"] = currentPage
                loadMode = loadMoreMode
                requestDynamicList()
            }

            // Restarting at page 1 with refreshMode makes the result replace the adapter's data
            // instead of appending to it.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                listParams["page"] = currentPage
                loadMode = refreshMode
                requestDynamicList()
            }
        })

        // 空状态图片点击
        (getCachedView(R.id.no_data_img) as ImageView).setOnClickListener { view ->
            onEmptyImageClick(view)
        }
        // 去发布按钮点击
        (getCachedView(R.id.no_data_go_release_btn) as TextView).setOnClickListener { view ->
            onReleaseButtonClick(view)
        }

        // 列表项点击
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // 关注点击
        listAdapter.setOnAttentionClickListener(object : FancieListAdapter.AttentionClickListener {
            override fun onClick(fancieListBean: Dlist, position: Int) {
                if (!AppUtils.isLoggedIn()) {
                    navigateToActivity(OneClickLoginActivity::class.java)
                    return
                }
                // 添加友盟事件统计
                MobclickAgent.onEvent(getHostContext(), "follow")

                // 安全地使用 uuid 参数构建 followParams
                val uuid = fancieListBean.uuid
                uuid?.let {
                    followParams["careuuid"] = it
                }

                // isgz 0 means not yet followed, so type 1 follows; any other value sends type 2
                // to unfollow.
                if (fancieListBean.isgz == 0) {
                    //关注
                    followParams["type"] = 1
                } else {
                    //取关
                    followParams["type"] = 2
                }
                // A new observer is attached on each tap. A non-null result flips isgz from its
                // value at that moment, and only the tapped row is redrawn.
                val liveData = viewModel?.setOperateCare(followParams)
                liveData?.observe(this@MineDynamicFragment) { result ->
                    if (result == null) return@observe
                    if (fancieListBean.isgz == 0) {
                        fancieListBean.isgz = 1
                        showToast("关注成功")
                    } else {
                        fancieListBean.isgz = 0
                        showToast("取消成功")
                    }
                    listAdapter.notifyItemChanged(position)
                }
            }
        })

        // 屏蔽点击
        listAdapter.setOnShieldDynamicListener(object : FancieListAdapter.ShieldListener {
            override fun onClick(fancieListBean: Dlist, position: Int) {
                // The id is sent as a string; the fixed "type" key for this map is set once in
                // onViewReady.
                shieldParams["id"] = fancieListBean.id.toString()
                val liveData = viewModel?.setShieldDynamic(shieldParams)
                liveData?.observe(this@MineDynamicFragment) { _ ->
                    showToast("屏蔽成功")
                    // The row is removed at the position captured when it was tapped.
                    listAdapter.removeAt(position)
                }
            }
        })

        // 分享点击
        listAdapter.setOnShareClickListener(object : FancieListAdapter.ShareClickListener {
            override fun onShareClick() {
                SharePopup(mContext).showPopupWindow()
            }
        })

        // 点赞点击
        listAdapter.setOnLikeClickListener(object : FancieListAdapter.LikeClickListener {
            override fun onClick(fancieListBean: Dlist, position: Int) {
                MobclickAgent.onEvent(this@MineDynamicFragment.getHostActivity(), "vote")
                if (!AppUtils.isLoggedIn()) {
                    navigateToActivity(OneClickLoginActivity::class.java)
                    return
                }
                // 安全地使用 id 参数构建 likeParams
                val id = fancieListBean.id
                id?.let {
                    likeParams["id"] = it
                }
                // isLike 1 sends type 4 to undo the like; anything else sends type 1.
                if (fancieListBean.isLike == 1) {
                    likeParams["type"] = 4
                } else {
                    likeParams["type"] = 1
                }
                val liveData = viewModel?.setOperateDynamic(likeParams)
                // Only a result of exactly 0 counts as success. For example, with isLike 1 and
                // likeCount 5, success gives isLike 0 and likeCount 4.
                liveData?.observe(this@MineDynamicFragment) { result ->
                    if (result == null || result!=0) {
                        showToast("操作失败")
                        return@observe
                    }
                    if (fancieListBean.isLike == 1) {
                        fancieListBean.isLike = 0
                        fancieListBean.likeCount = fancieListBean.likeCount - 1
                    } else {
                        fancieListBean.isLike = 1
                        fancieListBean.likeCount = fancieListBean.likeCount +1
                    }
                    listAdapter.notifyItemChanged(position)
                }
            }
        })
    }

    private fun onEmptyImageClick(view: View) {
        checkLoginAndRelease()
    }

    private fun onReleaseButtonClick(view: View) {
        checkLoginAndRelease()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item and its position are saved so that events posted back from the detail
        // screen can patch this row. Its id is passed as the "id" extra.
        val fancieListBean = adapter.data[position] as Dlist
        selectedPosition = position
        selectedDlist = fancieListBean;
        navigateToActivity(FancieInfoActivity::class.java, Intent().putExtra("id", fancieListBean.id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing runs after the view is torn down, so the next getCachedView call looks views up
        // again in the new layout.
        clearViewCache() // 视图销毁时清除缓存
    }

    override fun onFirstResume() {
        // The first load runs with loadMode 0 and page 1, so an empty result shows the empty-state
        // views.
        requestDynamicList()
    }

    private fun requestDynamicList() {
        // 空值安全调用：viewModel 为空时不执行
        val liveData = viewModel?.getDynamicLists(listParams) ?: return
        liveData.observe(this) { bean ->
            // 数据为空时的统一处理
            if (bean == null || bean.dlist!!.isEmpty()) {
                handleEmptyData(bean == null)
                return@observe
            }
            // 隐藏空状态视图（如果显示中）
            if ((getCachedView(R.id.no_data_img) as ImageView).visibility == View.VISIBLE) {
                (getCachedView(R.id.no_data_img) as ImageView).visibility = View.GONE
                (getCachedView(R.id.no_data_content) as TextView).visibility = View.GONE
                (getCachedView(R.id.no_data_go_release_btn) as TextView).visibility = View.GONE
            }
            // refreshMode swaps the list contents; modes 0 and loadMoreMode append to it.
            when (loadMode) {
                refreshMode -> {  // 下拉刷新

                    // 清空原有数据并添加新数据
                    bean.dlist?.let {
                        listAdapter.data.clear()
                        listAdapter.addData(it)
                    }
                    // 结束刷新动画
                    (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
                }
                else -> { // 首次加载或加载更多

                    // 隐藏动态空状态图片
                    if ((getCachedView(R.id.no_dynamic_data_img) as ImageView).visibility == View.VISIBLE) {
                        (getCachedView(R.id.no_dynamic_data_img) as ImageView).visibility = View.GONE
                    }
                    // 加载更多逻辑：无数据时不添加，结束动画适配无更多数据场景
                    bean.dlist?.let {
                        if (it.isNotEmpty()) {   // 确保列表非空（避免空数据被添加）
                            listAdapter.addData(it)
                        } else {
                            (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                        }
                }
                    // 结束加载动画
                    if (loadMode == loadMoreMode) {
                        // 结束加载更多
                        (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
                    }
                }
            }
        }
    }
    /**
     * 统一处理空数据状态
     */
    private fun handleEmptyData(failed: Boolean) {
        // Mode 0 shows the empty-state views. Refresh only stops its header animation and leaves
        // existing rows in place.
        when (loadMode) {
            0 -> {
                (getCachedView(R.id.no_data_img) as ImageView).visibility = View.VISIBLE
                (getCachedView(R.id.no_data_content) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.no_data_go_release_btn) as TextView).visibility = View.VISIBLE
            }
            refreshMode -> {
                // 下拉刷新空数据：结束刷新动画
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            }
            loadMoreMode -> {
                // 上拉加载更多空数据：结束加载动画. A failed request steps the page back instead, so
                // the next load-more asks for it again.
                val smartRefresh = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
                // For example, a failed request for page 3 sets currentPage back to 2, so the next
                // load-more asks for page 3 again. An empty success instead marks the footer as
                // having no more data.
                if (failed) {
                    currentPage--
                    listParams["page"] = currentPage
                    smartRefresh.finishLoadMore()
                } else {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                }
            }
            else -> return // 未知模式：不处理
        }
    }

    /**
     * Runs on the main thread. It writes the follow status into the last opened item and redraws
     * its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionStatusEvent(event: AttentionStatusEvent) {
        selectedDlist?.isgz = event.status
        listAdapter.notifyItemChanged(selectedPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentCountEvent(event: CommentCountEvent) {
        // The event's count is stored in remakeCount on the last opened item.
        selectedDlist?.remakeCount = event.status!!
        listAdapter.notifyItemChanged(selectedPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeCountEvent(event: LikeCountEvent) {
        selectedDlist?.likeCount = event.status!!
        selectedDlist?.isLike = event.isLike!!
        listAdapter.notifyItemChanged(selectedPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFancierListEvent(event: RefreshFancierListEvent) {
        // The list is emptied and redrawn first, so it stays blank until the new page arrives.
        // refreshMode then makes the result replace the data and end the refresh animation.
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
        currentPage = 1
        listParams["page"] = currentPage // 恢复默认页码
        loadMode = refreshMode
        requestDynamicList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_dynamic
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // onViewReady runs again whenever the view is recreated, but unregistering happens only in
        // onDestroy, so this check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The list query starts at page 1 with type 1. The "otheruuid" key is added only when the
        // argument is non-null.
        listParams["page"] = currentPage
        listParams["type"] = 1

        // 如果有传参
        arguments?.apply{
            val otherUuid = getString("otheruuid")
            if (otherUuid != null) {
                listParams["otheruuid"] = otherUuid
            }
        }

        shieldParams["type"] = 1
        // 设置分割线
        val dividerItemDecoration = DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(getHostContext(), R.drawable.line_decoration)
        dividerItemDecoration.setDrawable(drawable!!)
        // 设置适配器
        val recyclerView = getCachedView(R.id.rec) as RecyclerView
        recyclerView.adapter = listAdapter
        recyclerView.addItemDecoration(dividerItemDecoration)
        listAdapter.setAttentionVisible(false)
        // Listeners are attached after the adapter is set and the view exists, because
        // getCachedView needs the fragment's root view.
        setupListeners()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * On a cache miss, the view is looked up with findViewById on the fragment's root and stored
     * if found. A miss returns null and is not cached, so it is retried on the next call. Callers
     * cast the result with as, which throws on null.
     */
    override fun getCachedView(id: Int): View?  {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            view?.let { viewCache[id] = it }
        }
        return view
    }

    companion object Factory {
        /**
         * The uuid is stored under "otheruuid", the key onViewReady reads into listParams.
         */
        fun newInstance(otherUuid: String? = ""): MineDynamicFragment {
            val fragment = MineDynamicFragment()
            val bundle = Bundle()
            bundle.putString("otheruuid",otherUuid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
