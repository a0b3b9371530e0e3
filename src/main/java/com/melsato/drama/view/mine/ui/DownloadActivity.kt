/*
 * Lists downloaded videos with LikeOrHistoryListAdapter, plays a video on tap, and deletes either
 * one video or all of them through a single shared DelDownloadPopup. pendingVideo decides what the
 * popup's confirm does: the row delete listener sets it for a single delete, and the toolbar
 * clear-all text nulls it so deleteVideoInfo(null) runs. A delete result of 0 counts as success,
 * and any other value shows a failure toast. showEmptyState hides the clear-all text and shows a
 * placeholder that reloads the list. onResume redraws the last played row.
 */
package com.melsato.drama.view.mine.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ActivityDownloadBinding
import com.melsato.drama.view.mine.adapter.LikeOrHistoryListAdapter
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.melsato.drama.widget.pop.DelDownloadPopup
import kotlinx.android.synthetic.main.activity_download.*

class DownloadActivity : BaseActivity<MineViewModel, ActivityDownloadBinding>() {

    override fun getLayoutId() = R.layout.activity_download

    // 绑定点击事件、加载数据
    override fun applyToolbarPadding(immersiveToolbarActive: Boolean) {
        super.applyToolbarPadding(immersiveToolbarActive)
        rec.adapter = adapter
        rec.layoutManager = LinearLayoutManager(this)
        // The popup must exist before either trigger shows it. Both callers use safe calls, so a
        // null popup would do nothing.
        initDeletePopup()
        toolbar.findViewById<TextView>(R.id.title).text = getString(R.string.mine_download)
        toolbar.findViewById<TextView>(R.id.right_text).text = getString(R.string.clear_all)
        toolbar.setRightTvClickListener {
            // Clearing pendingVideo sends the popup's confirm into the delete-all branch.
            pendingVideo = null
            deletePopup?.showPopupWindow()
        }
        loadDownloads()
        bindAdapterListeners()
    }

    // 本地适配器
    private var adapter = LikeOrHistoryListAdapter(this, 2)

    // 下载列表加载与渲染
    private fun loadDownloads() {
        // Only a null result counts as empty here. Any non-null list is appended and reveals the
        // clear-all text.
        viewModel?.requestDownloadList()?.observe(this) { list ->
            if (list == null) {
                showEmptyState()
            } else {
                adapter.addData(list)
                toolbar.findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
                no_network_img.visibility = View.GONE
            }
        }
    }

    // 删除弹窗
    private var pendingVideo: VideoListBean? = null
    private var deletePopup: DelDownloadPopup? = null
    private fun initDeletePopup() {
        // The lambda reads pendingVideo when the confirm fires, not when the popup is built. The
        // local copy lets the null check smart-cast.
        deletePopup = DelDownloadPopup(this@DownloadActivity) {
            val video = pendingVideo
            if (video != null) {
                deleteVideo(video)
            } else
                viewModel?.deleteVideoInfo(null)?.observe(this@DownloadActivity) { result ->
                    if (result != 0) {
                        showToast("删除失败")
                    } else {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        showEmptyState()
                    }
                    deletePopup?.dismiss()
                }
        }
    }

    // 单条删除
    private fun deleteVideo(item: VideoListBean) {
        // The position is read before the request, while the item is still in the adapter.
        val index = adapter.getItemPosition(item)
        viewModel?.deleteVideoInfo(item)?.observe(this) { result ->
            if (result != 0) {
                showToast("删除失败")
            } else {
                adapter.remove(item)
                adapter.notifyItemChanged(index)
                // Removing the last item switches the screen to the empty state.
                if (adapter.data.isEmpty()) {
                    showEmptyState()
                }
            }
            deletePopup?.dismiss()
        }
    }

    // 空状态
    private fun showEmptyState() {
        toolbar.findViewById<TextView>(R.id.right_text).visibility = View.GONE
        no_network_img.visibility = View.VISIBLE
        // Tapping the placeholder reloads the list through loadDownloads.
        no_network_img.setOnClickListener { loadDownloads() }
    }

    // 点击列表跳播放，删除时弹窗确认
    private var selectedPosition = -1
    private fun bindAdapterListeners() {
        adapter.setOnItemClickListener { mAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            selectedPosition = position
            val item = mAdapter.data[position]
            AppHelp.getInstance().playVideo(this, item as VideoListBean)
        }
        adapter.setOnDeleteListener(object : LikeOrHistoryListAdapter.OnDeleteListener {
            override fun onDelete(item: VideoListBean) {
                pendingVideo = item
                deletePopup?.showPopupWindow()
            }
        })
    }

    override fun onDestroy() {
        // The adapter's downloads are released before the base class teardown runs.
        adapter.releaseDownloads()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A value of -1 means no row has been tapped, so nothing is redrawn.
        if (selectedPosition != -1) {
            adapter.notifyItemChanged(selectedPosition)
        }
    }
}
