/*
 * Shows the user's profile screen: a collapsing header with avatar, nickname and gold count, a row
 * of shortcut entries, and a two-tab pager below. onResume refreshes the user data on every
 * resume. onFirstResume builds the tabs and pager and wires all click and scroll listeners. Every
 * view lookup goes through getCachedView, whose map is emptied in onDestroyView so a recreated
 * view hierarchy is looked up fresh. The gold shop is opened for a result with request code 100,
 * and a result code of 200 makes the host MainActivity switch to its home tab.
 */
package com.melsato.drama.view.mine

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.MainApplication
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.databinding.FragmentMineBinding
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.view.fancier.ui.ReleaseActivity
import com.melsato.drama.view.gold.GoldShopActivity
import com.melsato.drama.view.home.adapter.FragmentLazyPagerAdapter
import com.melsato.drama.view.login.OneClickLoginActivity
import com.melsato.drama.view.main.ContentAllianceActivity
import com.melsato.drama.view.main.MainActivity
import com.melsato.drama.view.mine.ui.AttentionListActivity
import com.melsato.drama.view.mine.ui.DownloadActivity
import com.melsato.drama.view.mine.ui.HisListActivity
import com.melsato.drama.view.mine.ui.MessageActivity
import com.melsato.drama.view.mine.ui.MineDynamicFragment
import com.melsato.drama.view.mine.ui.MineFansWatchedFragment
import com.melsato.drama.view.mine.ui.MyLikeListActivity
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import com.melsato.drama.view.mine.ui.SettingActivity
import com.melsato.drama.view.mine.viewmodel.MineViewModel

/**
 * 我的页面
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Parallel lists: titles[i] labels fragments[i]. Both are filled in onFirstResume, and
     * createTabView reads titles by tab position.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    private var titles: MutableList<String> = mutableListOf()

    /**
     * The AppHelp singleton, taken once when the fragment is constructed and read for avatar,
     * nickname and goldCount.
     */
    private val userManager: AppHelp = AppHelp.getInstance()

    override fun getLayoutId(): Int = R.layout.fragment_mine

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        // The cast throws if R.id.cons is not in the layout, because a null result cannot be cast
        // to a non-null type.
        val rootView = getCachedView(R.id.cons) as CoordinatorLayout
        applyTopPadding(rootView)
        // When AppHelp reports isReady, the gold shop entry is hidden for the life of this view,
        // even though its click listener is still attached later.
        if (AppHelp.getInstance().isReady()) {
            (getCachedView(R.id.mine_gold_shop) as ConstraintLayout).visibility= View.GONE
        }
    }


    /**
     * Request code 100 is the one passed when the gold shop is opened. The host is cast to
     * MainActivity, so this only works while the fragment lives in that activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == 200) {
            (getHostActivity() as MainActivity).selectHomeTab()
        }
    }

    /**
     * Runs on every resume, so coming back from login or the gold shop refreshes the header. When
     * the user is logged in but avatar is null, both image views keep whatever they showed before.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.isLoggedIn()) {
            val avatar = userManager.avatar
            if (avatar != null) {
                ImageLoader.getInstance().loadImage(getHostContext(), avatar, getCachedView(R.id.user_img) as ImageView)
                ImageLoader.getInstance().loadImage(getHostContext(), avatar, getCachedView(R.id.user_img2) as ImageView)
            }
            (getCachedView(R.id.user_name) as TextView).text = userManager.nickname
            (getCachedView(R.id.user_name2) as TextView).text = userManager.nickname
        } else {
            // Logged-out state: both avatar views get the default image and both name views get
            // the placeholder text.
            Glide.with(this).load(R.mipmap.ic_paly_video_defult_img).into(getCachedView(R.id.user_img) as ImageView)
            Glide.with(this).load(R.mipmap.ic_paly_video_defult_img).into(getCachedView(R.id.user_img2) as ImageView)
            (getCachedView(R.id.user_name) as TextView).text = "未登录"
            (getCachedView(R.id.user_name2) as TextView).text = "未登录"
        }

        // 更新金币数量显示
        updateGoldCount()
    }

    /**
     * The lists are appended to without being cleared first, so a second call on the same instance
     * would add duplicate titles and fragments.
     */
    override fun onFirstResume() {

        // Prepare tab titles
        titles.add(getString(R.string.fans_watched))
        titles.add(getString(R.string.dynamic))

        // Prepare fragments
        fragments.add(MineFansWatchedFragment.create())
        // The order of these adds must match the title order above, or the tab labels would not
        // fit their pages.
        fragments.add(MineDynamicFragment.newInstance())

        // Set up ViewPager and TabLayout
        setupViewPager()

        // Listeners are attached after the pager is set up. The tab listener is therefore not
        // notified of the initial selection, which is why setupViewPager styles that tab itself.
        setupListeners()
    }

    /**
     * The tabs are created from the pager, so the custom views must be set before updateTabState
     * runs, because it casts the custom view's text view to non-null. Example with two tabs and
     * tab 0 selected: the unselected pass leaves release VISIBLE after tab 1, then the selected
     * pass on tab 0 sets it GONE.
     */
    private fun setupViewPager() {
        val viewPager = getCachedView(R.id.vp) as ViewPager
        // The adapter is set before setupWithViewPager so the TabLayout has pages to build tabs
        // from.
        viewPager.adapter = FragmentLazyPagerAdapter(childFragmentManager, fragments, titles)
        (getCachedView(R.id.tablayout) as TabLayout).setupWithViewPager(getCachedView(R.id.vp) as ViewPager)
        
        // Set custom views for each tab
        for (i in 0 until (getCachedView(R.id.tablayout) as TabLayout).tabCount) {
            (getCachedView(R.id.tablayout) as TabLayout).getTabAt(i)?.customView = createTabView(i)
        }
        
        // Initially set all tabs to unselected state
        for (i in 0 until (getCachedView(R.id.tablayout) as TabLayout).tabCount) {
            (getCachedView(R.id.tablayout) as TabLayout).getTabAt(i)?.let { tab ->
                updateTabState(tab, false)
            }
        }
        
        // Mark the currently selected tab as selected
        (getCachedView(R.id.tablayout) as TabLayout).getTabAt((getCachedView(R.id.tablayout) as TabLayout).selectedTabPosition)?.let { tab ->
            updateTabState(tab, true)
        }
    }

    private fun setupListeners() {
        (getCachedView(R.id.appbar) as AppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if ((getCachedView(R.id.coll) as CollapsingToolbarLayout?) == null) {
                // Skips every update when the collapsing layout cannot be found.
                return@OnOffsetChangedListener
            }

            // verticalOffset grows more negative as the app bar collapses. At -250 the white
            // toolbar is shown and ll is hidden. At -100 the toolbar is gone and transparent and
            // ll is visible.
            if (verticalOffset < -200) {
                (getCachedView(R.id.toolbar_cons) as ConstraintLayout).visibility = View.VISIBLE
                (getCachedView(R.id.toolbar_cons) as ConstraintLayout).setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.white))
                (getCachedView(R.id.ll) as LinearLayout).visibility = View.INVISIBLE
            } else {
                (getCachedView(R.id.toolbar_cons) as ConstraintLayout).visibility = View.GONE
                (getCachedView(R.id.toolbar_cons) as ConstraintLayout).setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.cl_transparent))
                (getCachedView(R.id.ll) as LinearLayout).visibility = View.VISIBLE
            }
        })

        (getCachedView(R.id.tablayout) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Bold 16-size styling is applied to the newly selected tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabState(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The tab that lost selection goes back to normal 14-size styling.
                updateTabState(tab, false)
            }

            // Reselecting a tab leaves its styling as it is.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        (getCachedView(R.id.release) as TextView).setOnClickListener {
            startRelease()
        }

        (getCachedView(R.id.mine_message) as ImageView).setOnClickListener{
            // Each login-gated entry sends a logged-out user to OneClickLoginActivity instead of
            // the target screen.
            if (!AppUtils.isLoggedIn()){
                navigateToActivity(OneClickLoginActivity::class.java)
            }else{
                navigateToActivity(MessageActivity::class.java)}
        }

        (getCachedView(R.id.mine_settting) as ImageView).setOnClickListener{ navigateToActivity(SettingActivity::class.java)}

        (getCachedView(R.id.mine_attention) as TextView).setOnClickListener {
            if (!AppUtils.isLoggedIn()){
                navigateToActivity(OneClickLoginActivity::class.java)
            }else{
                navigateToActivity(AttentionListActivity::class.java)}
        }

        (getCachedView(R.id.mine_like) as TextView).setOnClickListener { 
            if (!AppUtils.isLoggedIn()){
                navigateToActivity(OneClickLoginActivity::class.java)
            }else{
                navigateToActivity(MyLikeListActivity::class.java)}
        }

        (getCachedView(R.id.mine_download) as TextView).setOnClickListener { navigateToActivity(DownloadActivity::class.java) }

        (getCachedView(R.id.toolbar_child_cons) as ConstraintLayout).setOnClickListener { openPersonalHome() }

        (getCachedView(R.id.personal_home) as ConstraintLayout).setOnClickListener { openPersonalHome() }

        (getCachedView(R.id.mine_video) as TextView).setOnClickListener { navigateToActivity(ContentAllianceActivity::class.java) }

        (getCachedView(R.id.mine_history) as TextView).setOnClickListener {
            if (!AppUtils.isLoggedIn()){
                navigateToActivity(OneClickLoginActivity::class.java)
            }else{
                navigateToActivity(HisListActivity::class.java)
            }
        }

        // 金币商城入口
        (getCachedView(R.id.mine_gold_shop) as ConstraintLayout).setOnClickListener {

            // Records a Umeng analytics click event against the application instance before
            // navigating.
            MobclickAgent.onEvent(MainApplication.instance, "click_gold_shop")

            // Request code 100 pairs with the check in onActivityResult.
            navigateToActivityForResult(GoldShopActivity::class.java, 100, null)
        }
    }

    /**
     * 更新金币数量显示
     */
    private fun updateGoldCount() {
        // Shown as plain digits, with no formatting for large counts.
        val goldCount = userManager.goldCount
        (getCachedView(R.id.gold_count) as TextView).text = goldCount.toString()
    }

    private fun startRelease() {
        if (!AppUtils.isLoggedIn()){
            navigateToActivity(OneClickLoginActivity::class.java)
        }
        else{
            navigateToActivity(ReleaseActivity::class.java)
        }

    }

    /**
     * The login check here uses AppHelp.isLoggedIn rather than AppUtils.isLoggedIn. When logged
     * out and offline, a toast is shown instead of opening the login screen.
     */
    private fun openPersonalHome() {
        if (AppHelp.getInstance().isLoggedIn()) {
            // The isMyself extra set to true is passed to PersonalHomeActivity.
            val intent = Intent().putExtra("isMyself", true)
            navigateToActivity(PersonalHomeActivity::class.java, intent)
        } else {
            if (AppUtils.isNetworkAvailable(getHostContext())) {
                navigateToActivity(OneClickLoginActivity::class.java)
            } else {
                showToast("无网络连接")
            }
        }
    }

    private fun createTabView(position: Int): View {
        // Inflated with a null parent, so the tab_item root's layout params are not applied;
        // TabLayout sizes the custom view itself.
        val tabView = LayoutInflater.from(getHostContext()).inflate(R.layout.tab_item, null)
        val tabText = tabView.findViewById<TextView>(R.id.tab_item_textview)
        tabText.text = titles[position]
        return tabView
    }


    /**
     * applyDimension with COMPLEX_UNIT_PX returns the number unchanged, and the textSize setter
     * takes scaled pixels. Selected tabs therefore end up at 16sp and unselected ones at 14sp.
     */
    private fun updateTabState(tab: TabLayout.Tab, selected: Boolean) {
        val textView: TextView
        val position = tab.position

        if (selected) {
            // Throws if the tab has no custom view or the view lacks tab_item_textview.
            textView = tab.customView?.findViewById<TextView>(R.id.tab_item_textview) as TextView
            textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, resources.displayMetrics)
            textView.setTextColor(ContextCompat.getColor(getHostContext(), R.color.text_color))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            // Copies the tab's own text back into the custom text view.
            textView.text = tab.text

        } else {
            textView = tab.customView?.findViewById<TextView>(R.id.tab_item_textview) as TextView
            textView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14f, resources.displayMetrics)
            textView.setTextColor(ContextCompat.getColor(getHostContext(), R.color.text_desc_color))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            textView.text = tab.text
        }

        // This runs on both selected and unselected calls, so release visibility follows whichever
        // tab was styled last. Position 0 hides the button and position 1 shows it; other
        // positions leave it unchanged.
        when (position) {
            0 -> (getCachedView(R.id.release) as TextView).visibility = View.GONE
            1 -> (getCachedView(R.id.release) as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * Maps view id to the found view; it only holds non-null entries while a view hierarchy
     * exists.
     */
    private var cachedViews: MutableMap<Int, View?> = mutableMapOf()

    override fun clearViewCache() {
        cachedViews.clear()
    }

    // Only views that were found are cached, so a missing view is looked up again next time
    override fun getCachedView(viewId: Int): View? {
        var view = cachedViews[viewId]
        if (view == null) {
            // Returns null once the fragment's view is gone, for example after onDestroyView.
            view = this.view?.findViewById<View>(viewId)
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

    /**
     * The cache is cleared so views from a destroyed hierarchy are never handed out after the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
