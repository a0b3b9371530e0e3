/*
 * Builds the home screen's tab strip. When the view is ready it asks the view model for drama
 * types for page 1. On a non-empty result it adds a fixed 推荐 tab plus one VideoListFragment per
 * entry of the first type's list, hands both lists to FragmentLazyPagerAdapter on the ViewPager,
 * and links the TabLayout to it. Each tab gets a custom view whose text switches between selected
 * and unselected styling through a listener registered once in onViewReady. An empty result shows
 * a retry image instead, and the more-types and search labels open their activities.
 */
package com.melsato.drama.view.home

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.bean.OperasTypeBean
import com.melsato.drama.databinding.FragmentHomeBinding
import com.melsato.drama.view.home.adapter.FragmentLazyPagerAdapter
import com.melsato.drama.view.home.ui.MoreTypeActivity
import com.melsato.drama.view.home.ui.SearchActivity
import com.melsato.drama.view.home.ui.VideoListFragment
import com.melsato.drama.view.home.viewmodel.HomeViewModel

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * fragments and titles are index-aligned: titles[i] labels fragments[i], and createTabView
     * reads titles by tab position, so both lists must always grow together.
     */
    var fragments : MutableList<Fragment> =  mutableListOf()
    var titles : MutableList<String> =  mutableListOf()

    private val requestParams =  hashMapOf<String, Any>()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutId(): Int  = R.layout.fragment_home

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        applyTopPadding(requireView().findViewById<ConstraintLayout>(R.id.cons))
        // Set before loadTabs, which passes requestParams to the type request.
        requestParams["page"] = 1
        loadTabs()
        // The selection listener is attached here, before the observer creates any tabs, so it
        // catches every selection change made later.
        initTabListeners()
    }

    /**
     * 加载标签并设置到ViewPager
     */
    private fun loadTabs() {
        showLoading()
        // The loading indicator is hidden on every emission, whether the list is empty or not.
        viewModel?.getOperasType(requestParams)?.observe(this@HomeFragment, object : Observer<List<OperasTypeBean>> {
            override fun onChanged(bean: List<OperasTypeBean>) {
                hideLoading()
                // Empty result: show the retry image, whose click calls loadTabs again, showing
                // loading and observing a fresh request.
                if (bean.isEmpty()){
                    requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.no_network_img).setOnClickListener {
                        loadTabs()
                    }
                    return
                }
                // 添加推荐
                titles.add("推荐")
                fragments.add(
                    VideoListFragment.newInstance(
                        "推荐"
                    )
                )
                // 添加首页顶部的标签
                bean[0].list.forEach {
                    titles.add(it.name)
                    fragments.add(
                        VideoListFragment.newInstance(
                            it.id.toString()
                        )
                    )
                }

                val vp = requireView().findViewById<ViewPager>(R.id.vp)
                vp.adapter = FragmentLazyPagerAdapter(childFragmentManager, fragments, titles)
                val tablayout = requireView().findViewById<TabLayout>(R.id.tablayout)
                // setupWithViewPager builds tabs from the adapter's page titles, so custom views
                // can only be applied after this call.
                tablayout.setupWithViewPager(vp)
                requireView().findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE

                for (i in 0 until tablayout.tabCount) {
                    tablayout.getTabAt(i)?.customView = createTabView(i)
                }
                // createTabView applies no styling, so the tab already selected at setup is styled
                // by hand here, while the rest keep the tab_item layout look until the listener
                // restyles them.
                val selectedTab = tablayout.getTabAt(tablayout.selectedTabPosition)
                selectedTab?.let { updateTabStyle(it, true) }
            }
        })

    }


    /**
     * 创建自定义Tab
     */
    private fun createTabView(position: Int): View {

        // Inflated without a parent; TabLayout attaches it once it is set as the tab's customView.
        val tabView = LayoutInflater.from(getHostContext()).inflate(R.layout.tab_item, null)
        val tmp : TextView = tabView.findViewById(R.id.tab_item_textview)
        tmp.text = titles[position]

        return tabView
    }

    /**
     * 初始化Tab监听器
     */
    private fun initTabListeners() {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tablayout)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        requireView().findViewById<TextView>(R.id.more_type).setOnClickListener {
            openMoreTypes(it)
        }
        requireView().findViewById<TextView>(R.id.search_text).setOnClickListener {
            openSearch(it)
        }

    }

    /**
     * 打开更多类型
     */
    private fun openMoreTypes(view : View){
        navigateToActivity(MoreTypeActivity::class.java)
    }

    /**
     * 打开搜索界面
     */
    private fun openSearch(view : View){
        navigateToActivity(SearchActivity::class.java)
    }


    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        if (isSelected) {
            // 选中状态
            val textView = tab.customView?.findViewById<TextView>(R.id.tab_item_textview)
            // With COMPLEX_UNIT_PX, applyDimension returns 18f unchanged, and setTextSize(float)
            // reads it as sp, so the selected text is 18sp against 15sp when unselected.
            textView?.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18f, resources.displayMetrics))
            textView?.setTextColor(ContextCompat.getColor(getHostContext(), R.color.text_color))
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Text is re-taken from tab.text, the adapter's page title, matching what
            // createTabView set.
            textView?.text = tab?.text
        } else {
            // 未选中状态
            val textView = tab.customView?.findViewById<TextView>(R.id.tab_item_textview)
            textView?.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15f, resources.displayMetrics))
            textView?.setTextColor(ContextCompat.getColor(getHostContext(), R.color.text_light))
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView?.text = tab?.text
        }
    }

}
