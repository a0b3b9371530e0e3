/*
 * Logs each content-page lifecycle callback (enter, leave, pause, resume) under the ContentPage
 * tag with the item's string form, and does nothing else.
 */
package com.melsato.drama.view.main

import android.util.Log
import com.kwad.sdk.api.KsContentPage

class PageLogListener : KsContentPage.PageListener {
    override fun onPageEnter(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "页面Enter:$item")
    }

    override fun onPageLeave(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "页面Leave: $item")
    }

    override fun onPagePause(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "页面Pause$item")
    }

    override fun onPageResume(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "页面Resume:$item")
    }
}
