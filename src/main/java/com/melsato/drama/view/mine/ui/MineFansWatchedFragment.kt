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
import o2.f_2
import r2.h_2

class MineFansWatchedFragment : BaseFragment<MineViewModel, FragmentMineFansWatchedBinding>() {
    companion object {
        fun create(designateuuid: String? = ""): MineFansWatchedFragment {
            val fragment = MineFansWatchedFragment()
            val bundle = Bundle()
            bundle.putString("otheruuid",designateuuid)
            fragment.setArguments(bundle)
            return fragment
        }
    }



    private val adapter by lazy {
        MineFansWatchedListAdapter(mContext)
    }

    private var parameterFavorites = HashMap<String, Any>()
    private var parameterBlockUser = HashMap<String, Any>()
    private var parameterFollow = HashMap<String, Any>()

    //加载页码
    private var page = 1

    private val LOAD_MORE_TYPE = 1
    private val REFRESH_TYPE = 2

    //加载类型：0首次加载，LOAD_MORE_TYPE加载更多，REFRESH_TYPE刷新
    private var loadType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_fans_watched
    }

    override fun onFirstResume() {
        getFansWatchedList()
    }

    /**
     * This runs before onFirstResume, so the first request already carries page 1, type 2 and any
     * otheruuid.
     */
    override fun initView(view: View) {
        parameterBlockUser["type"] = 2
        parameterFavorites["page"] = page
        parameterFavorites["type"] = 2
        // When the argument is null, otheruuid is left out of the request.
        arguments?.getString("otheruuid")?.let { parameterFavorites["otheruuid"] = it }

        val decoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.line_decoration)
        decoration.setDrawable(drawable!!)
        requireView().findViewById<RecyclerView>(R.id.rec).apply {
            adapter = this@MineFansWatchedFragment.adapter
            addItemDecoration(decoration)
        }
        adapter.setShowAttention(false)
        bindListeners()
    }

    private fun getFansWatchedList() {
        mViewModel?.loadFansWatched(parameterFavorites)?.observe(this) { results ->
            results?.let { list ->
                if (loadType == 0) {
                    // On the first load an empty page shows only the no-dynamic image and returns
                    // early, so the adapter and the refresh layout are left untouched.
                    if(list[0].list.isEmpty()){
                        requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility =
                            View.VISIBLE
                        return@observe
                    }else{
                        requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility =
                            View.GONE
                    }
                }
                // Once data arrives, this hides the no-data views left over from an earlier null
                // result.
                if (requireView().findViewById<ImageView>(R.id.no_data_img).visibility == View.VISIBLE) {
                    requireView().findViewById<ImageView>(R.id.no_data_img).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.no_data_content).visibility =
                        View.GONE
                }
                // A refresh replaces the whole list; every other load type appends to it.
                if (loadType == REFRESH_TYPE) {
                    val listData = list[0].list
                    adapter.data.clear()
                    adapter.C(listData)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).r()
                } else {
                    // This branch covers both the first load and load more.
                    if (requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility == View.VISIBLE) {
                        requireView().findViewById<ImageView>(R.id.no_dynamic_data_img).visibility =
                            View.GONE
                    }

                    val resultList = list[0].list
                    // An empty page adds no rows and calls f0 on the layout instead.
                    if (resultList.isNotEmpty()) {
                        adapter.C(resultList)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).f0()
                    }
                    if (loadType == LOAD_MORE_TYPE) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).S()
                    }
                }

            } ?: run {

                // A null result on the first load shows the no-data image and text; on a refresh
                // or a load more it only calls r or S on the layout, so the list keeps its items.
                if (loadType == 0) {
                    requireView().findViewById<ImageView>(R.id.no_data_img).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.no_data_content).visibility =
                        View.VISIBLE
                } else if (loadType == REFRESH_TYPE) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).r()
                } else if (loadType == LOAD_MORE_TYPE) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).S()
                }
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
                if (AppUtils.isLoggedIn()) {
                    MobclickAgent.onEvent(mContext,"follow")
                    fanciesListBean.uuid?.let { parameterFollow.put("careuuid", it) }
                    // The request type follows the current isgz value: 0 sends 1, and any other
                    // value sends 2.
                    if (fanciesListBean.isgz == 0) {
                        parameterFollow["type"] = 1
                    } else {
                        parameterFollow["type"] = 2
                    }
                    mViewModel?.followUser(parameterFollow)?.observe(this@MineFansWatchedFragment) {
                        // isgz is flipped locally whenever the observer fires; the value passed to
                        // the observer is not read.
                        if (fanciesListBean.isgz == 0) {
                            fanciesListBean.isgz = 1
                            showToast("关注成功")
                        } else {
                            fanciesListBean.isgz = 0
                            showToast("取消成功")
                        }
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
                // The user is blocked by the row's videoId, with type fixed at 2 in initView, and
                // the row is then passed to R0 by position.
                parameterBlockUser["id"] = fanciesListBean.videoId.toString()
                mViewModel?.blockUser(parameterBlockUser)?.observe(this@MineFansWatchedFragment) {
                    showToast("屏蔽成功")
                    adapter.R0(position)

                }
            }

        })
        adapter.i { adapter, view, position ->
            MobclickAgent.onEvent(mContext,"personal-play")
            AppHelp.getInstance()
                .playVideo(mActivity,adapter.data[position] as VideoListBean)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).E(object :
            h_2 {
            override fun e(refreshLayout: f_2) {
                // Load more asks for the next page before the request; for example, after two
                // load-mores page is 3.
                page += 1
                parameterFavorites["page"] = page
                loadType = LOAD_MORE_TYPE
                getFansWatchedList()
            }

            override fun s(refreshLayout: f_2) {
                // A refresh restarts from page 1, so the next load more asks for page 2.
                page = 1
                parameterFavorites["page"] = page
                loadType = REFRESH_TYPE
                getFansWatchedList()
            }

        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
