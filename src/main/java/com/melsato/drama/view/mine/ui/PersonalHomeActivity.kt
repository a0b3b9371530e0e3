/*
 * Shows a user's profile page: avatar, nickname, a view count, a follow button and a tabbed pager
 * of fragments, either for the signed-in user or for another user picked by an intent extra.
 * applyToolbarPadding does all setup in order: it reads the "isMyself" and "uuid" extras, fills
 * the tab lists, requests the profile, builds the pager and only then attaches listeners. The
 * follow state lives in attentionStatus. The profile load, the follow click and the EventBus
 * subscriber write it, and refreshAttentionButton renders it. EventBus registration in
 * applyToolbarPadding is paired with unregistration in onDestroy.
 */
package com.melsato.drama.view.mine.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivityPersonalHomeBinding
import com.melsato.drama.event.AttentionStatusEvent
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.NumberFormatter
import com.melsato.drama.utils.StatusBarUtils
import com.melsato.drama.view.home.adapter.FragmentLazyPagerAdapter
import com.melsato.drama.view.login.OneClickLoginActivity
import com.melsato.drama.view.login.PerfectInfoActivity
import com.melsato.drama.view.mine.viewmodel.MineViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalHomeActivity : BaseActivity<MineViewModel, ActivityPersonalHomeBinding>() {
    /**
     * refreshAttentionButton shows 1 as followed, 2 as mutual and any other value as not followed,
     * while onAttentionClick treats only 0 as not followed.
     */
    private var attentionStatus = 0
    /**
     * Reused across clicks; "careuuid" and "type" are overwritten on each follow click, so no
     * value from an earlier click survives except careuuid when userUuid is null.
     */
    private var attentionParams: HashMap<String, Any> = HashMap()
    /**
     * Holds only "otheruuid", set once during setup and sent again on every reload of the profile.
     */
    private var otherUserParams: HashMap<String, Any> = HashMap()

    /**
     * Overwritten from the "isMyself" extra, which also defaults to true, so an intent without it
     * opens the signed-in user's own page.
     */
    private var isMyself = true
    /**
     * Null when another user's page is opened without a "uuid" extra; then neither otheruuid nor
     * careuuid is put into the request maps.
     */
    private var userUuid: String? = ""
    private val userSession = AppHelp.getInstance()
    /**
     * Parallel to tabTitles: index i of both lists describes the same page. createTabView reads
     * tabTitles by tab position, so both lists must be filled in the same order before
     * setupViewPager runs.
     */
    private var fragments = ArrayList<Fragment>()
    private var tabTitles = ArrayList<String>()

    /**
     * Requires the tab's custom view from createTabView; the cast throws if customView is still
     * null, which is why setupViewPager assigns custom views before styling. applyDimension with
     * COMPLEX_UNIT_PX returns its value unchanged, so 16f stays 16f, and the TextView setter reads
     * that as sp: 16sp bold for the selected tab, 14sp normal otherwise.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val position = tab.position
        if (isSelected) {
            val textView = tab.customView?.findViewById<View>(R.id.tab_item_textview) as TextView
            textView.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                16f,
                resources.displayMetrics
            )
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Copies the tab's own text into the custom view so its label follows the tab.
            textView.text = tab.text
        } else {
            val textView = tab.customView?.findViewById<View>(R.id.tab_item_textview) as TextView
            textView.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                14f,
                resources.displayMetrics
            )
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_desc_color))
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.text = tab.text
        }
    }

    /**
     * A null result is treated as a failed load. The tabs and pager are hidden and a retry image
     * is shown that calls this method again on tap. A non-null result fills both header variants
     * (expanded and toolbar), formats homeBrowse for the view count and takes the follow state
     * from isgz.
     */
    private fun loadPersonalInfo() {
        showLoading()
        viewModel?.getUserInfo(otherUserParams)
            ?.observe(this) {
                if (it == null) {
                    dismissLoading()
                    findViewById<TabLayout>(R.id.tablayout).visibility = View.GONE
                    findViewById<ViewPager>(R.id.vp).visibility = View.GONE
                    findViewById<ImageView>(R.id.no_network_img).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.no_network_img).setOnClickListener {
                        loadPersonalInfo()
                    }
                    return@observe
                }
                dismissLoading()
                findViewById<ImageView>(R.id.no_network_img).visibility = View.GONE
                findViewById<TextView>(R.id.hm_people_look).visibility = View.VISIBLE
                findViewById<TextView>(R.id.hm_people_look).text =
                    getString(
                        R.string.hm_people_look,
                        NumberFormatter.format(it.homeBrowse)
                    )
                ImageLoader.getInstance()
                    .loadImage(mContext, it.avatar, findViewById(R.id.user_img))
                ImageLoader.getInstance()
                    .loadImage(mContext, it.avatar, findViewById(R.id.user_img2))
                findViewById<TextView>(R.id.user_name).text = it.nickname
                findViewById<TextView>(R.id.user_name2).text = it.nickname
                // Server value replaces any local follow state, so a mutual follow (2) shows
                // correctly after each load.
                attentionStatus = it.isgz
                refreshAttentionButton()
                // Tabs and pager are shown again here because a previous failed attempt may have
                // hidden them.
                findViewById<TabLayout>(R.id.tablayout).visibility = View.VISIBLE
                findViewById<ViewPager>(R.id.vp).visibility = View.VISIBLE
            }
    }

    private fun createTabView(position: Int): View {
        // Inflated with a null root, so the tab_item root's layout params are not applied;
        // TabLayout assigns its own.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null)
        val textView: TextView = view.findViewById(R.id.tab_item_textview)
        textView.text = tabTitles[position]
        return view
    }

    /**
     * Logged-out users are sent to login and no request is made. Status 0 sends type 1 and any
     * other status sends type 2. On a non-null reply the local state flips: 0 becomes 1, and 1 or
     * 2 become 0, so following back shows 1 until the next profile load.
     */
    private fun onAttentionClick() {
        if (!AppUtils.isLoggedIn()) {
            toActivity(OneClickLoginActivity::class.java)
            return
        }

        MobclickAgent.onEvent(mContext, "follow")
        userUuid?.let {
            attentionParams["careuuid"] = it
        }
        if (attentionStatus == 0) {
            attentionParams["type"] = 1
        } else {
            attentionParams["type"] = 2
        }
        viewModel?.setOperateCare(attentionParams)?.observe(this) {
            if (it == null) return@observe
            attentionStatus = if (attentionStatus == 0) {
                1
            } else {
                0
            }
            // This activity is itself subscribed, so onAttentionStatusEvent receives this post too
            // and repeats the same status and refresh; other subscribed screens get the new state
            // the same way.
            EventBus.getDefault()
                .post(AttentionStatusEvent(attentionStatus))
            refreshAttentionButton()
        }
    }

    private fun setupListeners() {
        // The offset is 0 when the bar is fully expanded and grows negative in pixels as it
        // collapses. Beyond 200 px (for example -250) the header switches to its collapsed look:
        // white toolbar, dark status bar icons, toolbar name and button shown, header hidden. This
        // runs on every offset change, so the whole style is reapplied each time.
        findViewById<AppBarLayout>(R.id.appbar)
            .addOnOffsetChangedListener { appBarLayout, i ->
                if (findViewById<CollapsingToolbarLayout>(R.id.coll) == null) return@addOnOffsetChangedListener
                if (i < -200) {
                    StatusBarUtils.setStatusBarDarkFont(this, true)
                    findViewById<ConstraintLayout>(R.id.toolbar_child_cons).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.toolbar_cons).setBackgroundColor(
                        ContextCompat.getColor(this, R.color.white)
                    )
                    findViewById<ConstraintLayout>(R.id.cons).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.right_image).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_fancier_more)
                    )
                    findViewById<ImageView>(R.id.left_image).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_back)
                    )
                } else {
                    StatusBarUtils.setStatusBarDarkFont(this, false)
                    findViewById<ConstraintLayout>(R.id.toolbar_child_cons).visibility =
                        View.INVISIBLE
                    findViewById<ConstraintLayout>(R.id.toolbar_cons).setBackgroundColor(
                        ContextCompat.getColor(this, R.color.cl_transparent)
                    )
                    findViewById<ConstraintLayout>(R.id.cons).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.right_image).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_personal_home_more)
                    )
                    findViewById<ImageView>(R.id.left_image).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_personal_home_back)
                    )
                }

            }
        // The first selection made by setupWithViewPager happens before this listener exists,
        // which is why setupViewPager styles the starting tab itself.
        findViewById<TabLayout>(R.id.tablayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabStyle(tab, true)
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

        // The more icon only shows or hides the report card; the card's own click opens the report
        // screen.
        findViewById<ImageView>(R.id.right_image).setOnClickListener {
            val tvReportCard = findViewById<CardView>(R.id.tv_report_card)
            toggleViewWithAnimation(tvReportCard)
        }


        findViewById<CardView>(R.id.tv_report_card).setOnClickListener {
            // Type 4 and the viewed user's uuid are the only data passed to FeedbackActivity.
            toActivity(
                FeedbackActivity::class.java,
                Intent().putExtra("type", 4).putExtra("id", userUuid)
            )
        }

        // The header button and the toolbar button share one handler, so both always send the same
        // request and stay in step through refreshAttentionButton.
        findViewById<TextView>(R.id.attention).setOnClickListener {
            onAttentionClick()
        }

        findViewById<TextView>(R.id.toolbar_attention).setOnClickListener {
            onAttentionClick()
        }
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter, so custom views must be attached
     * after it, not before. The second pass resets every tab to the unselected style, and the last
     * step restyles the selected tab (position 0 on a fresh pager) without waiting for a selection
     * callback.
     */
    private fun setupViewPager() {
        findViewById<ViewPager>(R.id.vp).adapter = FragmentLazyPagerAdapter(
            supportFragmentManager, fragments, tabTitles
        )
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById<ViewPager>(R.id.vp))
        for (i in 0 until findViewById<TabLayout>(R.id.tablayout).tabCount) {
            val tab: TabLayout.Tab? = findViewById<TabLayout>(R.id.tablayout).getTabAt(i)
            if (tab != null) {
                tab.customView = createTabView(i)
            }
        }
        for (i in 0 until findViewById<TabLayout>(R.id.tablayout).tabCount) {
            val tab: TabLayout.Tab? = findViewById<TabLayout>(R.id.tablayout).getTabAt(i)
            if (tab != null) {
                updateTabStyle(tab, false)
            }
        }
        val tab = findViewById<TabLayout>(R.id.tablayout).getTabAt(
            findViewById<TabLayout>(
                R.id.tablayout
            ).selectedTabPosition
        )
        if (tab != null) {
            updateTabStyle(tab, true)
        }

    }

    /**
     * Only another user's page is rendered; on the own page both buttons are hidden during setup
     * and this method changes nothing. The toolbar button gets only its text, while the header
     * button also gets color, background and icon per state.
     */
    private fun refreshAttentionButton() {
        if (!isMyself) {
            findViewById<TextView>(R.id.toolbar_attention).text = when (attentionStatus) {
                1 -> mContext.getString(R.string.attention)
                2 -> mContext.getString(R.string.attention_mutual)
                else -> mContext.getString(R.string.attention_un)
            }
            when (attentionStatus) {
                1 -> {
                    findViewById<TextView>(R.id.attention).text =
                        mContext.getString(R.string.attention)
                    findViewById<TextView>(R.id.attention).setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_desc_color
                        )
                    )
                    findViewById<LinearLayout>(R.id.ll_attention).background =
                        ContextCompat.getDrawable(mContext, R.drawable.attention_button)
                    findViewById<TextView>(R.id.attention).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_attention_type_1, 0, 0, 0
                    )
                }

                2 -> {
                    findViewById<TextView>(R.id.attention).text =
                        mContext.getString(R.string.attention_mutual)
                    findViewById<TextView>(R.id.attention).setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_desc_color
                        )
                    )
                    findViewById<LinearLayout>(R.id.ll_attention).background =
                        ContextCompat.getDrawable(mContext, R.drawable.attention_button)
                    findViewById<TextView>(R.id.attention).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_attention_type_2,
                        0,
                        0,
                        0
                    )
                }

                else -> {
                    findViewById<TextView>(R.id.attention).text =
                        mContext.getString(R.string.attention_un)
                    findViewById<TextView>(R.id.attention).setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    findViewById<LinearLayout>(R.id.ll_attention).background =
                        ContextCompat.getDrawable(mContext, R.drawable.attention_button_un)
                    findViewById<TextView>(R.id.attention).setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_attention_type_0,
                        0,
                        0,
                        0
                    )
                }
            }
        }

    }

    /**
     * Hiding is immediate. Showing fades alpha from 0 to 1 over 300 ms while scaleX grows from 0
     * to 1 over 200 ms. The pivot is the right edge at mid-height, so the card unfolds leftward
     * from the more icon's side.
     */
    private fun toggleViewWithAnimation(view: View) {

        if (view.visibility == View.VISIBLE) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE

            val animatorSet = AnimatorSet()
            val animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            val animatorScaleX = ObjectAnimator.ofFloat(view, "ScaleX", 0f, 1f)
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = view.width.toFloat()
            animatorScaleX.duration = 200
            animatorAlpha.duration = 300
            animatorSet.play(animatorScaleX).with(animatorAlpha)
            animatorSet.start()
        }
    }

    /**
     * Uses request code 100, the same as the avatar screen, so onActivityResult reloads the
     * profile after either one.
     */
    private fun openPerfectInfo() {
        toActivityForResult(
            PerfectInfoActivity::class.java,
            100,
            Intent().putExtra("isMyself", true)
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_home

    /**
     * Placeholder "0" keeps the view-count text formatted until the profile arrives.
     */
    override fun applyToolbarPadding(hasToolbar: Boolean) {
        val cons = findViewById<ConstraintLayout>(R.id.toolbar_cons)
        setTopPadding(cons)
        val toolbar = findViewById<Toolbar>(R.id.replace_toolbar)
        setTopPadding(toolbar)
        StatusBarUtils.setStatusBarDarkFont(this, false)
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.hm_people_look).text =
            getString(R.string.hm_people_look, "0")

        isMyself = intent.getBooleanExtra("isMyself", true)

        // Own page: follow and report controls are hidden, and the name and avatar open the edit
        // screens. Another user's page: a fans-watched tab is added first, so it is index 0 and
        // the dynamic tab is index 1. On the own page the dynamic tab is the only one.
        if (isMyself) {
            userUuid = userSession.userId
            findViewById<ImageView>(R.id.right_image).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_attention).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_attention).visibility = View.GONE
            findViewById<TextView>(R.id.user_name2).setOnClickListener {
                openPerfectInfo()
            }
            findViewById<TextView>(R.id.user_name).setOnClickListener {
                openPerfectInfo()
            }
            findViewById<ImageView>(R.id.user_img).setOnClickListener {
                toActivityForResult(ModifyAvatarActivity::class.java, 100)
            }
            findViewById<ImageView>(R.id.user_img2).setOnClickListener {
                toActivityForResult(ModifyAvatarActivity::class.java, 100)
            }
        } else {
            userUuid = intent.getStringExtra("uuid")
            val fansWatchedTitle = getString(R.string.fans_watched)
            tabTitles.add(fansWatchedTitle)
            fragments.add(
                MineFansWatchedFragment.create(userUuid)
            )
        }
        // Must run before loadPersonalInfo, which sends otherUserParams as its request.
        userUuid?.let {
            otherUserParams["otheruuid"] = it
        }
        loadPersonalInfo()
        val dynamicTitle = getString(R.string.dynamic)
        tabTitles.add(dynamicTitle)
        fragments.add(MineDynamicFragment.newInstance(userUuid))

        // Must come after both lists are complete and before setupListeners, as described in
        // setupViewPager.
        setupViewPager()

        setupListeners()
    }


    /**
     * Runs on the main thread and accepts a status from any poster, including this activity's own
     * follow click, then re-renders the buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionStatusEvent(event: AttentionStatusEvent) {
        attentionStatus = event.status
        refreshAttentionButton()
    }

    /**
     * PerfectInfoActivity and ModifyAvatarActivity answer request 100 with 200 once the profile
     * changed: reload it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == 200) {
            loadPersonalInfo()
        }
    }

    /**
     * Paired with the register call in applyToolbarPadding; without it the bus would keep
     * delivering events to this destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
