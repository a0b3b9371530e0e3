/*
 * Shows a web page whose address arrives in the "url" intent extra and is passed through
 * ApiPaths.server before loading. A WebViewClient keeps http and https navigation inside the same
 * WebView and hands other schemes to the system with ACTION_VIEW. A WebChromeClient drives the
 * loading indicator from page progress and copies page titles into the toolbar. The back key walks
 * the WebView history first and falls through to the activity only when there is nothing to go
 * back to.
 */
package com.melsato.drama.view.mine.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.constants.ApiPaths
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivityWebBinding
import com.melsato.drama.viewmodel.NoViewModel
import com.melsato.drama.widget.CustomToolBar

class WebActivity : BaseActivity<NoViewModel, ActivityWebBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps through page history; the activity's own handling runs only at the
        // first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun applyToolbarPadding(m: Boolean) {
        super.applyToolbarPadding(m)
        val url = intent.getStringExtra("url")

        findViewById<WebView>(R.id.webView).webViewClient =
            object : WebViewClient() {
                // Each handled path returns true and loads explicitly, so the WebView never
                // navigates on its own; a null url returns false and is left to the default
                // behaviour.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    if (url == null) return false
                    try {
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            // For this payment host, the Referer value from the remote config is
                            // attached through the header-map overload of loadUrl.
                            if (url.startsWith("https://wx.tenpay.com/")) {
                                val map: HashMap<String, String> = HashMap()
                                map["Referer"] = AppHelp.getInstance().getRemoteConfig().refererUrl
                                view.loadUrl(url, map)
                                return true
                            }
                            if (url.startsWith("weixin://wap/pay?")) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                                return true
                            }
                        } else {
                            // Any non-http scheme goes to the system; if no app handles it,
                            // startActivity throws and the catch keeps the current page.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            return true
                        }
                    } catch (e: java.lang.Exception) {
                        // Failures are swallowed and still reported as handled, so the WebView
                        // does not try the address itself.
                        return true
                    }
                    // Ordinary http and https addresses load in this same WebView.
                    view.loadUrl(url)
                    return true
                }
            }
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Below 100 shows the loading indicator; reaching 100 dismisses it.
                if (newProgress < 100) {
                    showLoading()
                } else if (newProgress == 100) {
                    dismissLoading()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                findViewById<CustomToolBar>(R.id.toolbar).setTitle(title)
            }
        }

        findViewById<WebView>(R.id.webView).settings.setJavaScriptEnabled(true)
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        // Keeps page text at 100 percent whatever the system font scale is.
        findViewById<WebView>(R.id.webView).settings.textZoom = 100
        // Without a "url" extra the page stays blank, but the toolbar still works. The drama.server
        // setting points the page at that host.
        if (url != null) {
            findViewById<WebView>(R.id.webView).loadUrl(ApiPaths.server(url!!))
        }
        // Unlike the back key, the toolbar's left button closes the screen without stepping back
        // through page history.
        findViewById<CustomToolBar>(R.id.toolbar).setLeftLayoutClickListener {
            finishActivity()
        }
    }
}
