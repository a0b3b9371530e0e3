/*
 * Shows the drama library screen: a search bar, an optional banner, and a list of three section
 * rows. onViewReady attaches the lazily built LibraryAdapter. onFirstResume then subscribes to the
 * view model's list request. Each emitted LibraryListBean is split into type, person and new-drama
 * lists. These are wrapped in one shared LibraryChildBean and appended to the adapter as three
 * LibraryBean rows. The adapter's "more" callbacks and the search text click open other activities
 * through navigateToActivity.
 */
package com.melsato.drama.view.library

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.LibraryBean
import com.melsato.drama.bean.LibraryChildBean
import com.melsato.drama.bean.LibraryListBean
import com.melsato.drama.databinding.FragmentLibraryBinding
import com.melsato.drama.view.home.ui.MoreTypeActivity
import com.melsato.drama.view.home.ui.SearchActivity
import com.melsato.drama.view.library.adapter.LibraryAdapter
import com.melsato.drama.view.library.ui.DramaPersonActivity
import com.melsato.drama.view.library.viewmodel.LibraryViewModel

class LibraryFragment : BaseFragment<LibraryViewModel, FragmentLibraryBinding>(){
    companion object{
        fun newInstance(): LibraryFragment {
            return  LibraryFragment()
        }
    }
    /**
     * Built lazily, so it is first created when onViewReady assigns it to the RecyclerView. The
     * anonymous listener turns the adapter's "more" clicks into screen navigation.
     */
    private val adapter by lazy {
        LibraryAdapter(getHostContext(), getHostActivity(),object : LibraryAdapter.OnMoreClickListener {
            override fun onMoreTypeClick() {
                navigateToActivity(MoreTypeActivity::class.java)
            }
            override fun onMorePersonClick() {
                navigateToActivity(DramaPersonActivity::class.java)
            }
        } )
    }
    /**
     * LibraryBean 列表，用于存储不同类型的剧目库数据
     */
    private val libraryBeans = ArrayList<LibraryBean>()
    /**
     * Shared AppHelp singleton. It decides whether the banner is shown and builds the banner view.
     */
    private val appHelp = AppHelp.getInstance()
    private fun initSearch() {
        requireView().findViewById<TextView>(R.id.search_text).setOnClickListener{v->
            openSearchPage(v)
        }
    }


    private fun openSearchPage(v:View) {
        navigateToActivity(SearchActivity::class.java)
    }

    /**
     * 绑定剧目库列表数据到界面
     * @param data 剧目库列表数据
     */
    private fun bindLibraryData(data: LibraryListBean?) {
        // 获取类型、人物和新剧目列表
        val typelist = data?.typelist
        // When data is null, all three lists are null. The three sections are still added, and the
        // adapter's null checks then leave their grids empty.
        val perlist = data?.perlist
        val operaslist = data?.operaslist
        // 创建子数据 Bean，用于传递到适配器
        val childData = LibraryChildBean(typelist, perlist, operaslist)
        // The order of these three adds matters: LibraryAdapter chooses the grid and item type by
        // row position (0 type, 1 person, 2 new). Each row gets the same childData, and the
        // adapter reads only the list that belongs to its position.
        libraryBeans.add(LibraryBean(getString(R.string.drama_type),R.mipmap.ic_dramas_type, childData))
        libraryBeans.add(LibraryBean(getString(R.string.drama_person),R.mipmap.ic_dramas_person, childData))
        libraryBeans.add(LibraryBean(getString(R.string.drama_new),R.mipmap.ic_dramas_new, childData))
        adapter.setList(libraryBeans)
   }

    override fun getLayoutId(): Int = R.layout.fragment_library

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        val cons = requireView().findViewById<ConstraintLayout>(R.id.cons)
        applyTopPadding(cons)
        val rec = requireView().findViewById<RecyclerView>(R.id.rec)
        // 设置适配器
        rec.adapter = adapter
        // 设置布局管理器
        rec.layoutManager = LinearLayoutManager(getHostContext())
        // The banner container is made visible and filled only when hasSwitch(2) is true.
        // Otherwise it keeps the layout's own visibility.
        if (appHelp.hasSwitch(2)){
            requireView().findViewById<FrameLayout>(R.id.suanMingView).visibility=View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.suanMingView)
                .addView(appHelp.createBannerImage(getHostContext(),2))
        }
        initSearch()
    }

    override fun onFirstResume() {
        // If viewModel is null, nothing is requested and the list stays empty. The fragment is the
        // lifecycle owner, so emissions are delivered only while it is active.
        viewModel?.requestNewList()?.observe(this, Observer { data->
            bindLibraryData(data)
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
