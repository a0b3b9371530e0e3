/*
 * Logs each video playback callback from the content page under the ContentPage tag. Play errors
 * log only the item, so the code and extra values are dropped. Nothing else reacts to these
 * events.
 */
package com.melsato.drama.view.main

import android.util.Log
import com.kwad.sdk.api.KsContentPage

class VideoLogListener : KsContentPage.VideoListener {
    override fun onVideoPlayCompleted(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "视频PlayCompleted: $item")
    }

    override fun onVideoPlayError(item: KsContentPage.ContentItem, code: Int, extra: Int) {
        Log.d("ContentPage", "视频PlayError: $item")
    }

    override fun onVideoPlayPaused(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "视频PlayPaused: $item")
    }

    override fun onVideoPlayResume(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "视频PlayResume: $item")
    }

    override fun onVideoPlayStart(item: KsContentPage.ContentItem) {
        Log.d("ContentPage", "视频PlayStart: $item")
    }
}
