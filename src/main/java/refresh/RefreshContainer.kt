package refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The pull-to-refresh container of the list screens is SmartRefreshLayout.
 */
typealias RefreshContainer = SmartRefreshLayout

/** Ends a running refresh or load-more, whichever is open. */
fun RefreshContainer.markComplete(success: Boolean) {
    finishRefresh(success)
    finishLoadMore(success)
}
