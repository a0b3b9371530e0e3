/*
 * Shows a paged list of watched videos for the user whose uuid arrives in the arguments, backed by
 * MineViewModel and a SmartRefreshLayout. create stores the uuid, and onViewReady copies it with
 * page and type into parameterFavorites. onFirstResume then sends the first request through
 * getFansWatchedList. Pull-to-refresh and load-more set page and loadType before calling the same
 * method, and its observer picks a branch from loadType. Row listeners send follow and block
 * requests through the view model and update the adapter when a reply arrives.
 */
package com.melsato.drama.view.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.FragmentMineFansWatchedBinding
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.view.login.OneClickLoginActivity
import com.melsato.drama.view.mine.adapter.MineFansWatchedListAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MineFansWatchedFragment : BaseFragment<MineViewModel, FragmentMineFansWatchedBinding>() {
    companion object {
        /**
         * The uuid is stored under "otheruuid". With the default, an empty string is stored and
         * later sent as is, while a null argument leaves the key out of the request entirely.
         */
        fun create(designateuuid: String? = ""): MineFansWatchedFragment {
            val fragment = MineFansWatchedFragment()
            val bundle = Bundle()
            bundle.putString("otheruuid",designateuuid)
            fragment.setArguments(bundle)
            return fragment
        }
    }



    private val adapter by lazy {
        MineFansWatchedListAdapter(getHostContext())
    }

    /**
     * Request maps reused across calls: parameterFavorites holds page, type and otheruuid for the
     * list, while the block and follow maps are refilled on each row action, so keys set earlier
     * stay until overwritten.
     */
    private var parameterFavorites = HashMap<String, Any>()
    private var parameterBlockUser = HashMap<String, Any>()
    private var parameterFollow = HashMap<String, Any>()

    //加载页码
    private var page = 1

    /**
     * loadType starts at 0 and only the refresh-layout listeners assign these values, so after the
     * first pull the fragment never returns to the first-load branches.
     */
    private val LOAD_MORE_TYPE = 1
    private val REFRESH_TYPE = 2

    //加载类型：0首次加载，LOAD_MORE_TYPE加载更多，REFRESH_TYPE刷新
    private var loadType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_fans_watched
    }

    /**
     * Sends the first request with the page and type that onViewReady put into parameterFavorites.
     */
    override fun onFirstResume() {
        getFansWatchedList()
    }

    override fun onViewReady(view: View) {
        parameterBlockUser["type"] = 2
        parameterFavorites["page"] = page
        parameterFavorites["type"] = 2
        arguments?.getString("otheruuid")?.let { parameterFavorites["otheruuid"] = it }

        val decoration = DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(getHostContext(), R.drawable.line_decoration)
        // The !! throws if the line_decoration drawable cannot be loaded.
        decoration.setDrawable(drawable!!)
        requireView().findViewById<RecyclerView>(R.id.rec).apply {
            adapter = this@MineFansWatchedFragment.adapter
            addItemDecoration(decoration)
        }
        adapter.setShowAttention(false)
        bindListeners()
    }

    private fun getFansWatchedList() {
        // Each call observes the LiveData the view model returns for that request. Only the list
        // inside the first element of the result is used: if three beans come back, only the first
        // one's list reaches the adapter.
        viewModel?.getMyHomeWatched(parameterFavorites)?.observe(this) { results ->
            results?.let { list ->
                if (loadType == 0) {
                    // On the first load an empty list shows the empty-state image and returns
                    // early, so the adapter stays empty and the refresh layout is not notified.
                    if(list.firstOrNull()?.list.orEmpty().isEmpty()){
                        requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility =
                            View.VISIBLE
                        return@observe
                    }else{
                        requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility =
                            View.GONE
                    }
                }
                // A non-null reply hides the no-data image and text that an earlier null first
                // load may have shown.
                if (requireView().findViewById<ImageView>(R.id.no_data_img).visibility == View.VISIBLE) {
                    requireView().findViewById<ImageView>(R.id.no_data_img).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.no_data_content).visibility =
                        View.GONE
                }
                if (loadType == REFRESH_TYPE) {
                    val listData = list.firstOrNull()?.list.orEmpty()
                    // Refresh replaces the adapter data with page 1. An empty page 1 leaves the
                    // list empty without showing an empty-state image.
                    adapter.data.clear()
                    adapter.addData(listData)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                } else {
                    if (requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility == View.VISIBLE) {
                        requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility =
                            View.GONE
                    }

                    val resultList = list.firstOrNull()?.list.orEmpty()
                    // Only a load more can reach the empty case, since an empty first load already
                    // returned above. For example, page 4 coming back empty marks the layout as
                    // having no more data.
                    if (resultList.isNotEmpty()) {
                        adapter.addData(resultList)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                    }
                    if (loadType == LOAD_MORE_TYPE) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                    } else Unit
                }

            } ?: run {

                // A null result on the first load shows the no-data image and text; on a refresh
                // or a load more it calls r or S on the layout, and a load more steps the page
                // back, so the list keeps its items.
                if (loadType == 0) {
                    requireView().findViewById<ImageView>(R.id.no_data_img).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.no_data_content).visibility =
                        View.VISIBLE
                } else if (loadType == REFRESH_TYPE) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                } else if (loadType == LOAD_MORE_TYPE) {
                    // Example: if the request for page 3 fails, page goes back to 2, so the next
                    // load more asks for page 3 again.
                    page -= 1
                    parameterFavorites["page"] = page
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                } else Unit
            }
        }
    }


    private fun bindListeners() {
        adapter.setRequiredAttentionClickListener(object :
            MineFansWatchedListAdapter.AttentionClickListener {
            override fun onAttentionClick(
                fanciesListBean: VideoListBean,
                position: Int
            ) {
                // Logged-out users are sent to OneClickLoginActivity and no request is made.
                if (AppUtils.isLoggedIn()) {
                    MobclickAgent.onEvent(getHostContext(),"follow")
                    // careuuid is only overwritten when the row has a uuid. Type 1 is sent for a
                    // row whose isgz is 0, and type 2 otherwise.
                    fanciesListBean.uuid?.let { parameterFollow.put("careuuid", it) }
                    if (fanciesListBean.isgz == 0) {
                        parameterFollow["type"] = 1
                    } else {
                        parameterFollow["type"] = 2
                    }
                    viewModel?.setOperateCare(parameterFollow)?.observe(this@MineFansWatchedFragment) {
                        // isgz is flipped locally only when the observer receives a non-null
                        // value.
                        if (it == null) return@observe
                        if (fanciesListBean.isgz == 0) {
                            fanciesListBean.isgz = 1
                            showToast("关注成功")
                        } else {
                            fanciesListBean.isgz = 0
                            showToast("取消成功")
                        }
                        // position is the one captured when the row was clicked.
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    navigateToActivity(OneClickLoginActivity::class.java)
                }
            }

        })
        adapter.setRequiredShieldDynamicListener(object :
            MineFansWatchedListAdapter.ShieldDynamicListener {
            override fun onShieldDynamic(fanciesListBean: VideoListBean, position: Int) {
                // The user is blocked by the row's videoId, with type fixed at 2 in onViewReady, and
                // the row is then passed to removeAt by position.
                parameterBlockUser["id"] = fanciesListBean.videoId.toString()
                // The reply value is not checked, so the toast and the row removal happen for any
                // value the LiveData emits.
                viewModel?.setShieldDynamic(parameterBlockUser)?.observe(this@MineFansWatchedFragment) {
                    showToast("屏蔽成功")
                    adapter.removeAt(position)

                }
            }

        })
        adapter.setOnItemClickListener { adapter, view, position ->
            MobclickAgent.onEvent(getHostContext(),"personal-play")
            // The row at the clicked position is cast to VideoListBean and passed, with the host
            // activity, to AppHelp for playback.
            AppHelp.getInstance()
                .playVideo(getHostActivity(),adapter.data[position] as VideoListBean)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page and the request map are kept in step before the request, so the observer's
                // null branch can step both back together.
                page += 1
                parameterFavorites["page"] = page
                loadType = LOAD_MORE_TYPE
                getFansWatchedList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from page 1, and its reply replaces the list rather than
                // appending to it.
                page = 1
                parameterFavorites["page"] = page
                loadType = REFRESH_TYPE
                getFansWatchedList()
            }

        })

    }


    /**
     * Only delegates to BaseFragment; the fragment adds no teardown of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
