/*
 * Shows a KsAdSDK content page full-screen inside fl_container. When applyToolbarPadding runs, it
 * loads the page for a fixed scene id, attaches logging listeners and swaps the page's fragment
 * into the container. These three steps must run in that order, because contentPage is lateinit
 * and the later two read it. Back presses go to the content page first.
 */
package com.melsato.drama.view.main

import android.util.Log
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.FragmentVideoBinding
import com.melsato.drama.viewmodel.NoViewModel

class ContentAllianceActivity : BaseActivity<NoViewModel, FragmentVideoBinding>() {

    /**
     * Set only by initContentPage, so any earlier read, including onBackPressed before setup,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contentPage: KsContentPage



    override fun getLayoutId(): Int {
        return R.layout.fragment_video
    }

    private fun initContentPage() {
        val ksScene = KsScene.Builder(9532000021)
            .build()
        val ksContentPage =
            KsAdSDK.getLoadManager()!!.loadContentPage(ksScene)
        this.contentPage = ksContentPage
    }

    fun setupListeners() {
        contentPage.setPageListener(PageLogListener())
        contentPage.setVideoListener(VideoLogListener())
        contentPage.setShareListener { shareData ->
            logShareData(shareData)
        }
        contentPage.setExternalViewControlListener(ViewControlListener())
    }

    override fun onBackPressed() {
        // The content page gets the first chance to consume back, and only a false result lets the
        // activity handle it.
        if (contentPage.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    private fun logShareData(shareData: String) {
        Log.d("ContentPage", "TestContentAllianceActivity onClickShareButton shareData: $shareData")
    }

    private fun showContentFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val contentFragment = contentPage.fragment
        val targetFragment = contentFragment
        // commitAllowingStateLoss lets the replace run even after state has been saved.
        transaction.replace(R.id.fl_container, targetFragment).commitAllowingStateLoss()
    }

    override fun applyToolbarPadding(enable:Boolean) {

        initContentPage()
        setupListeners()
        showContentFragment()
    }
}
