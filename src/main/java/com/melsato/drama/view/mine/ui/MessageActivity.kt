/*
 * Presents messages in two tabs, system first and notifications second, in a ViewPager whose
 * fragments and titles lists share the same order. Setup in applyToolbarPadding attaches the
 * adapter, fills both lists, then gives each tab a custom text view and styles it by whether it is
 * selected. Selecting a tab changes currentType and params["type"] together. The toolbar's right
 * text sends params to setResetMsg, and a zero status makes the fragment matching currentType mark
 * everything read.
 */
package com.melsato.drama.view.mine.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivityMessageBinding
import com.melsato.drama.view.home.adapter.FragmentLazyPagerAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.activity_message.*

/**
 * 描述: 消息系统
 */
class MessageActivity : BaseActivity<MineViewModel, ActivityMessageBinding>() {

    // Held as fields so the same instances shown in the pager receive the allread calls.
    private val notificationFragment = MessageNotificationFragment.newInstance()
    private val systemFragment = MessageSystemFragment.newInstance()
    private val params = HashMap<String,Any>()
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()
    // Starts at 2 to match params["type"] and tab 0 (the system list, type 2) being selected on open.
    private var currentType = 2

    private val pagerAdapter: FragmentLazyPagerAdapter by lazy {
        FragmentLazyPagerAdapter(supportFragmentManager, fragments, titles)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun applyToolbarPadding(isNotFull: Boolean) {
        val layout = findViewById<ConstraintLayout>(R.id.cons)
        setTopPadding(layout)
        // isall stays 1 for every request; only type changes with the tab.
        params["isall"] = 1
        params["type"] = 2

        vp.adapter = pagerAdapter
        // The TabLayout follows the adapter, so tabs exist only after the lists below are filled
        // and the adapter is notified.
        tablayout.setupWithViewPager(vp)

        titles.add(getString(R.string.message_system))
        titles.add(getString(R.string.message_notification))

        // The order must match titles: index 0 is the system list, index 1 the notifications.
        fragments.add(systemFragment)
        fragments.add(notificationFragment)
        // After this call the TabLayout rebuilds its tabs from the adapter, so tabCount is 2 and
        // custom views can be attached.
        pagerAdapter.notifyDataSetChanged()

        // 为所有 Tab 设置自定义视图
        for (i in 0 until tablayout.tabCount) {
            val tab = tablayout.getTabAt(i)
            tab?.customView = createTabView(i)
        }

        // 先全部设为未选中样式，再高亮当前选中的 Tab
        for (i in 0 until tablayout.tabCount) {
            // updateTabStyle needs the custom views set in the loop above, because it reads them
            // with a non-null assertion.
            tablayout.getTabAt(i)?.let { updateTabStyle(it, false) }
        }
        tablayout.getTabAt(tablayout.selectedTabPosition)?.let { updateTabStyle(it, true) }

        initListeners()
    }

    private fun createTabView(position: Int): View {
        // Inflated without a parent; the tab takes it as its custom view.
        val tabView = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null)
        val textView = tabView.findViewById<TextView>(R.id.tab_item_textview)
        // position indexes titles, so it must be lower than the number of titles added.
        textView.text = titles[position]
        return tabView
    }

    private fun initListeners(){
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
                // Tab 0 (system) maps to type 2, any other tab to type 1, kept in both currentType
                // and params.
                when(tab.position){
                    0 ->{
                        currentType = 2
                        params["type"] = 2
                    }
                    else ->{
                        currentType = 1
                        params["type"] = 1
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        findViewById<ImageView>(R.id.left_image).setOnClickListener {
            finishActivity()
        }
        findViewById<TextView>(R.id.right_text).setOnClickListener {
            // Each click adds an observer for a new request, carrying the type of the tab selected
            // at click time.
            viewModel?.setResetMsg(params)?.observe(this){
                onDeleteResult(it)
            }
        }
    }

    private fun onDeleteResult(status: Int?) {
        // A null or non-zero status leaves both lists unchanged and shows nothing.
        if (status != null && status == 0) {
            // currentType 1 is the notification tab; any other value goes to the system tab.
            if (currentType == 1) {
                notificationFragment.allread()
            } else {
                systemFragment.allread()
            }
        }
    }

    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        if (isSelected) {
            // 选中效果
            val textView = tab.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            // Selected tabs use size 18 and text_color, unselected tabs size 16 and
            // text_desc_color.
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18f, resources.displayMetrics))
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)) // 加粗
            // The text is reset from the tab's own text each time the style changes.
            textView.text = tab.text
        } else {
            // 未选中效果
            val textView = tab.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, resources.displayMetrics))
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_desc_color))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            textView.text = tab.text
        }
    }
}
