// Stand-in for the Kuaishou ad SDK (not served): the content (short video) page, served as an empty fragment: no content, no page or video events, back never consumed.
package com.kwad.sdk.api;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

public class KsContentPage {
    private final Fragment fragment = new Fragment();

    public Fragment getFragment() { return fragment; }
    public boolean onBackPressed() { return false; }
    public void setPageListener(PageListener listener) {}
    public void setVideoListener(VideoListener listener) {}
    public void setShareListener(ShareListener listener) {}
    public void setExternalViewControlListener(ExternalViewControlListener listener) {}

    public static class ContentItem {}
    public interface PageListener { void onPageEnter(ContentItem item); void onPageResume(ContentItem item); void onPagePause(ContentItem item); void onPageLeave(ContentItem item); }
    public interface VideoListener { void onVideoPlayStart(ContentItem item); void onVideoPlayPaused(ContentItem item); void onVideoPlayResume(ContentItem item); void onVideoPlayCompleted(ContentItem item); void onVideoPlayError(ContentItem item, int code, int extra); }
    public interface ShareListener { void onClickShareButton(String shareData); }
    public interface ExternalViewControlListener { void addView(ViewGroup rootView); void removeView(ViewGroup rootView); }
}
