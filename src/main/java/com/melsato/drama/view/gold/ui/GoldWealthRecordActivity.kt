package com.melsato.drama.view.gold.ui

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.databinding.ActivityGoldWealthRecordBinding
import com.melsato.drama.view.gold.adapter.FragmentPagerAdapter
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel

/**
 * 收支记录：金币余额，收入(1)/支出(2) 两个 GoldWealthRecordFragment 页。
 */
class GoldWealthRecordActivity : BaseActivity<GoldShopViewModel, ActivityGoldWealthRecordBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_gold_wealth_record

    override fun applyToolbarPadding(include: Boolean) {
        super.applyToolbarPadding(include)
        findViewById<TextView>(R.id.gold_count).text = AppHelp.getInstance().goldCount.toString()
        val pager = findViewById<ViewPager>(R.id.vp)
        val tabs = findViewById<CommonTabLayout>(R.id.tablayout)
        val fragments = arrayListOf<BaseFragment<*, *>>(GoldWealthRecordFragment.newInstance(1), GoldWealthRecordFragment.newInstance(2))
        pager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        tabs.setTabData(arrayListOf<CustomTabEntity>(Tab("收入"), Tab("支出")))
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.currentTab = position
            }
        })
    }

    private class Tab(private val title: String) : CustomTabEntity {
        override fun getTabTitle() = title
        override fun getTabSelectedIcon() = 0
        override fun getTabUnselectedIcon() = 0
    }
}
