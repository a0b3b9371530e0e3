/*
 * Receives the content page's add and remove requests for external views on its root and only logs
 * them, so no view is added or removed.
 */
package com.melsato.drama.view.main

import android.util.Log
import android.view.ViewGroup
import com.kwad.sdk.api.KsContentPage

class ViewControlListener : KsContentPage.ExternalViewControlListener {
    override fun addView(rootView: ViewGroup) {
        Log.d("ContentPage", "TestContentAllianceActivity addView")
    }

    override fun removeView(rootView: ViewGroup) {
        Log.d("ContentPage", "TestContentAllianceActivity removeView")
    }
}
