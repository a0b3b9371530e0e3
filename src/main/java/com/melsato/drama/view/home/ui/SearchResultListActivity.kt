/*
 * Shows search results for the keyword in the "key" intent extra as two ViewPager tabs: a type-1
 * SearchResultListFragment under the recommend-order title and a type-2 one under the
 * popularity-ranking title. All setup runs from applyToolbarPadding. It titles the toolbar with
 * the keyword and logs a "search_keyword" event, then calls setupTabs before addTabListener. That
 * order matters because styleTab dereferences each tab's custom view with !!, and setupTabs is
 * what installs those views.
 */
package com.melsato.drama.view.home.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivitySearchResultListBindingImpl
import com.melsato.drama.view.home.adapter.FragmentLazyPagerAdapter
import com.melsato.drama.view.home.viewmodel.HomeViewModel
import com.melsato.drama.widget.CustomToolBar

class SearchResultListActivity : BaseActivity<HomeViewModel, ActivitySearchResultListBindingImpl>() {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_search_result_list
    /**
     * Lazy, so it is built inside setupTabs; the adapter holds the same fragments and titles
     * lists, so items added to those lists become its pages.
     */
    private val adapter: FragmentLazyPagerAdapter by lazy {
        FragmentLazyPagerAdapter(supportFragmentManager, fragments, titles)
    }

    /**
     * The view is inflated with no parent and labelled from titles, so position must be a valid
     * index there (0 or 1 here).
     */
    private fun createTabView(position: Int): View {
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null)
        val tabTextView = view.findViewById<TextView>(R.id.tab_item_textview)
        tabTextView.text = titles[position]
        return view
    }

    /**
     * Restyles tabs as the selection changes; reselecting the current tab changes nothing.
     */
    private fun addTabListener() {
        findViewById<TabLayout>(R.id.tablayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupTabs(key: String) {
        // The tabs are linked while both lists are still empty; they only appear when
        // notifyDataSetChanged below makes the TabLayout rebuild them from the adapter.
        findViewById<ViewPager>(R.id.vp).adapter = adapter
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById<ViewPager>(R.id.vp))
        titles.add(getString(R.string.recommend_order))
        titles.add(getString(R.string.popularity_ranking))
        // The second argument is the search type, 1 or 2, in the same order as the titles above.
        fragments.add(SearchResultListFragment.newInstance(key, 1))
        fragments.add(SearchResultListFragment.newInstance(key, 2))
        adapter.notifyDataSetChanged()
        // 设置每个tab为自定义view
        for (i in 0 until findViewById<TabLayout>(R.id.tablayout).tabCount) {
            findViewById<TabLayout>(R.id.tablayout).getTabAt(i)?.customView = createTabView(i)
        }
        // 为第一个tab设置selected背景
        for (i in 0 until findViewById<TabLayout>(R.id.tablayout).tabCount) {
            // Each tab is first drawn unselected, then only the one at selectedTabPosition is
            // restyled as selected. The listener added later cannot fire for a tab that was
            // already selected.
            val tab = findViewById<TabLayout>(R.id.tablayout).getTabAt(i)
            if (tab != null) {
                styleTab(tab, false)
            }
        }
        val defaultTab = findViewById<TabLayout>(R.id.tablayout).getTabAt(findViewById<TabLayout>(R.id.tablayout).selectedTabPosition)
        if (defaultTab != null) {
            styleTab(defaultTab, true)
        }
    }

    /**
     * Both states use the same size and typeface. A selected tab gets the primary text colour and
     * the "select" icon on the left; an unselected tab gets the description colour and the
     * "unselect" icon. A position other than 0 or 1 keeps its current icon.
     */
    private fun styleTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val position = tab.position
        // tab中的textView
        val textView = tab.customView!!.findViewById<TextView>(R.id.tab_item_textview)
        textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_FRACTION, 15F, resources.displayMetrics)
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_desc_color))
        }
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        // This replaces the title that createTabView set with the tab's own text.
        textView.text = tab.text
        when (position) {
            0 -> if (isSelected) {
                // 设置tab左边的图标
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_recommend_order_select, 0, 0, 0)
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_recommend_order_unselect, 0, 0, 0)
            }

            1 -> if (isSelected) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_popularity_ranking_select, 0, 0, 0)
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_popularity_ranking_unselect, 0, 0, 0)
            }
        }
    }

    override fun applyToolbarPadding(translucent: Boolean) {
        super.applyToolbarPadding(translucent)
        // The extra is required; if "key" is missing, this throws before any tabs are built.
        val key = intent.getStringExtra("key")!!
        findViewById<CustomToolBar>(R.id.toolbar).findViewById<TextView>(R.id.title).text = key
        MobclickAgent.onEvent(this, "search_keyword", key)
        setupTabs(key)
        addTabListener()
    }

}
