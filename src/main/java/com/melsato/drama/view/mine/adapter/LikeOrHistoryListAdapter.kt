/*
 * Binds VideoListBean rows for three screens chosen by viewType (like, history, download) and runs
 * a per-row download toggle against VideoDownloader and PlayVideoManager. convert sets the bean on
 * the binding, draws the row's download state from playerManager, loads the cover, then shows or
 * hides the like, delete and download buttons per viewType. A click on the download button feeds
 * the current state into handleDownloadState, which repaints the row at once and starts or cancels
 * the download. Downloader callbacks then repaint the row only if isShowing confirms the holder
 * still shows that video. Callbacks stay registered until releaseDownloads is called.
 */
package com.melsato.drama.view.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.thread.PictureThreadUtils
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.melsato.drama.R
import com.melsato.drama.bean.DownLoadVideoInfoEntity
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemLikeOrHistoryListBinding
import com.melsato.drama.download.VideoDownloader
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.Logger
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.play.PlayVideoManager
import kotlin.math.roundToInt

/**
 * viewType is fixed per adapter, so every recycled holder has the same type; the like and history
 * branches can therefore set views to GONE without restoring them.
 */
class LikeOrHistoryListAdapter(
        context: Context,
        private var viewType: Int
) :
        BaseQuickAdapter<VideoListBean, BaseDataBindingHolder<ItemLikeOrHistoryListBinding>>(R.layout.item_like_or_history_list, null) {

    private var mOnLikeClick: LikeOrHistoryListAdapter.OnLikeClickListener? = null
    private var mOnDelete: LikeOrHistoryListAdapter.OnDeleteListener? = null
    fun setOnDeleteListener(onDel: OnDeleteListener){
        mOnDelete = onDel
    }

    interface OnLikeClickListener {
        fun onClick(
            bean: VideoListBean,position: Int
        )
    }
    fun setOnLikeClickListener(isLike: OnLikeClickListener){
        mOnLikeClick = isLike
    }


    override fun convert(holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding>, item: VideoListBean) {
        holder.dataBinding?.let {
            it.video = item
        }
        holder.dataBinding?.let { binding ->
            bindDownloadState(item,holder)
            ImageLoader.getInstance().loadCover(context,item.cover,binding.playVideoImg)
            when(viewType){
                TYPE_LIKE->{
                    binding.hisOrLikeDel.visibility = View.GONE
                    // isLike 0 shows the unlike icon; any other value shows the like icon.
                    if (item.isLike == 0) {
                        binding.hisOrLikeLike.setImageDrawable(
                            ContextCompat.getDrawable(context,R.mipmap.ic_his_or_like_unlike)
                        )
                    } else {
                        binding.hisOrLikeLike.setImageDrawable(
                            ContextCompat.getDrawable(context,R.mipmap.ic_his_or_like_like)
                        )
                    }
                    // The state is looked up for this item at click time, so a running download
                    // pauses and a paused one resumes.
                    binding.hisOrLikeDownload.setOnClickListener {
                        handleDownloadState(playerManager.getDownloadState(item.videoId),item,holder)
                    }
                    binding.hisOrLikeLike.setOnClickListener {
                        mOnLikeClick?.onClick(item, holder.adapterPosition)
                    }
                }
                // History rows only offer delete, which passes the bean to mOnDelete and changes
                // nothing in the adapter itself.
                TYPE_HIS->{
                    binding.hisOrLikeDownload.visibility = View.GONE
                    binding.hisOrLikeLike.visibility = View.GONE
                    binding.hisOrLikeDel.setOnClickListener {
                        mOnDelete?.onDelete(item)
                    }
                }
                TYPE_DOWNLOAD->{
                    binding.hisOrLikeLike.visibility = View.GONE
                    // A partly downloaded item shows the download toggle, and a complete one shows
                    // delete. For example, downSize 300 of totalSize 1000 shows the toggle, while
                    // 1000 of 1000 shows delete. Both branches set both visibilities because a
                    // recycled holder may come from the other case.
                    if (item.downSize < item.totalSize){
                        binding.hisOrLikeDel.visibility = View.GONE
                        binding.hisOrLikeDownload.visibility = View.VISIBLE
                        binding.hisOrLikeDownload.setOnClickListener {
                            handleDownloadState(playerManager.getDownloadState(item.videoId),item,holder)
                        }
                    }else{
                        binding.hisOrLikeDownload.visibility = View.GONE
                        binding.hisOrLikeDel.visibility = View.VISIBLE
                        binding.hisOrLikeDel.setOnClickListener {
                            mOnDelete?.onDelete(item)
                        }
                    }
                }
            }

        }
        holder.dataBinding?.executePendingBindings()
    }
    interface OnDeleteListener{
        fun onDelete(bean: VideoListBean)
    }

    /**
     * Both singletons are fetched lazily on first use and then reused.
     */
    private val downloadManager by lazy {
        VideoDownloader.getInstance()
    }
    private val playerManager by lazy {
        PlayVideoManager.getInstance()
    }

    // 当前下载状态
    private var downloadState : SuperPlayerDef.DownloadState = SuperPlayerDef.DownloadState.DOWNLOAD_NO

    /**
     * Returns the state last passed to handleDownloadState, which is the state before the latest
     * click, not the one after it. It is shared by all rows and starts as DOWNLOAD_NO.
     */
    fun getDownloadState() : SuperPlayerDef.DownloadState{
        return downloadState
    }

    /**
     * Repaints the row from the manager's state for bean.videoId; a null bean shows the
     * not-downloaded look.
     */
    private fun bindDownloadState(bean : VideoListBean?, holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding>){
        if(bean == null){
            resetDownloadState(holder)
        }else {
            val state = playerManager.getDownloadState(bean.videoId)
            updateDownloadStateView(state,holder)
            // A paused download shows the percent the manager stored, since no callback is
            // registered here for it.
            if(state == SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE){  // 暂停
                setProgressText(playerManager.getDownloadPercent(bean.videoId),holder)
            }else if(state == SuperPlayerDef.DownloadState.DOWNLOAD_ING){
                // A running download gets a callback so this row keeps updating after rebinding.
                // The callback captures this holder and bean, and isShowing drops updates once the
                // holder shows another video.
                downloadManager.addCallback(bean.videoId, object : VideoDownloader.VideoDownloadCallback{
                    override fun onSuccess(entity: DownLoadVideoInfoEntity?) {
                        if (isShowing(holder, bean)) notifyDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_FINISH,holder)
                    }

                    override fun onError(msg: String?) {
                        ToastUtils2.showToast("下载失败")
                        if (isShowing(holder, bean)) notifyDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_NO,holder)
                    }

                    override fun onProgress(
                        totalSize: Long, currentSize: Long) {
                        // Views are touched only on the UI thread, so progress is posted there
                        // first.
                        PictureThreadUtils.runOnUiThread {
                            Logger.error("fffffff","$totalSize----$currentSize")//下载进度
                            // Example: 512 of 2048 bytes gives 25. A totalSize of 0 shows 0%
                            // (0/0 would be NaN, which roundToInt cannot take).
                            val curr = if (totalSize > 0) (currentSize * 1f / totalSize * 100f).roundToInt() else 0
                            if (isShowing(holder, bean)) setProgressText(curr,holder)
                        }
                    }
                })
            }
        }
    }

    private fun resetDownloadState(holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding>){
        updateDownloadStateView(SuperPlayerDef.DownloadState.DOWNLOAD_NO,holder)
    }

    /**
     * convert sets binding.video before anything else, so a recycled holder reports its new video.
     * For example, a holder moved from video A to B makes A's callbacks compare B's id with A's
     * and skip the update.
     */
    private fun isShowing(holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding>, bean: VideoListBean): Boolean {
        return holder.dataBinding?.video?.videoId == bean.videoId
    }

    /**
     * Asks the downloader to clearCallbacks, letting go of callbacks that capture holders; the
     * host calls this when the list is torn down.
     */
    fun releaseDownloads (){
        downloadManager.clearCallbacks()
    }

    private fun notifyDownloadState(state: SuperPlayerDef.DownloadState,holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding> ){
        updateDownloadStateView(state,holder)
    }

    /**
     * Each state sets all three download views so a recycled holder loses its old look.
     * DOWNLOAD_NO leaves tvDownloadState's text unchanged because that view is hidden.
     */
    private fun updateDownloadStateView(state : SuperPlayerDef.DownloadState, holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding>){
        val binding = holder.dataBinding
        when(state){
            SuperPlayerDef.DownloadState.DOWNLOAD_FINISH-> {  // 下载完成
                binding?.ivDownload?.visibility = View.GONE
                binding?.tvDownloadState?.visibility = View.VISIBLE
                binding?.tvDownloadProgress?.visibility = View.GONE
                binding?.tvDownloadState?.text = "已下载"
            }
            SuperPlayerDef.DownloadState.DOWNLOAD_ING->{  //下载中
                binding?.ivDownload?.visibility = View.GONE
                binding?.tvDownloadState?.visibility = View.VISIBLE
                binding?.tvDownloadProgress?.visibility = View.VISIBLE
                binding?.tvDownloadState?.text = "下载中"
            }
            SuperPlayerDef.DownloadState.DOWNLOAD_NO-> { // 未下载
                binding?.ivDownload?.visibility = View.VISIBLE
                binding?.tvDownloadState?.visibility = View.GONE
                binding?.tvDownloadProgress?.visibility = View.GONE
            }
            SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE-> { // 暂停
                binding?.ivDownload?.visibility = View.GONE
                binding?.tvDownloadState?.visibility = View.VISIBLE
                binding?.tvDownloadProgress?.visibility = View.VISIBLE
                binding?.tvDownloadState?.text = "已暂停"
            }
        }
    }

    /**
     * The callbacks update the holder captured here only while it still shows this video.
     */
    private fun startDownload(currentVideo : VideoListBean,holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding> ){

        // The listener mirrors the callback in bindDownloadState. Success shows finished, error
        // shows a download-failed toast and resets to not downloaded, and progress is posted to
        // the UI thread as a percent.
        downloadManager.download(null, currentVideo, object : VideoDownloader.DownloadListener{
            override fun onSuccess(entity: DownLoadVideoInfoEntity?) {
                if (isShowing(holder, currentVideo)) notifyDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_FINISH,holder)
            }

            override fun onError(msg: String?) {
                ToastUtils2.showToast("下载失败")
                if (isShowing(holder, currentVideo)) notifyDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_NO,holder)
            }

            override fun onProgress(
                totalSize: Long, currentSize: Long) {
                PictureThreadUtils.runOnUiThread {
                    Logger.error("fffffff","$totalSize----$currentSize")//下载进度
                    val curr = if (totalSize > 0) (currentSize * 1f / totalSize * 100f).roundToInt() else 0
                    if (isShowing(holder, currentVideo)) setProgressText(curr,holder)
                }
            }
        })
    }

    /**
     * Writes i followed by a percent sign, so 25 gives "25%"; the lint suppression covers building
     * display text by concatenation.
     */
    @SuppressLint("SetTextI18n")
    fun setProgressText(i: Int,holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding> ) {
        val binding = holder.dataBinding
        binding?.tvDownloadProgress?.text = "${i}%"
    }

    /**
     * Moves the row one step through the download cycle from the given state and paints the new
     * state before the downloader answers. Not downloaded or paused starts the download through
     * startDownload, while downloading shows paused and cancels. DOWNLOAD_FINISH does nothing.
     */
    fun handleDownloadState(state:  SuperPlayerDef.DownloadState,currentVideo : VideoListBean,holder: BaseDataBindingHolder<ItemLikeOrHistoryListBinding> ){
        downloadState = state
        when(state){
            SuperPlayerDef.DownloadState.DOWNLOAD_NO->{   // 继续下载->开始下载
                updateDownloadStateView(SuperPlayerDef.DownloadState.DOWNLOAD_ING,holder)
                startDownload(currentVideo,holder)
            }
            SuperPlayerDef.DownloadState.DOWNLOAD_ING->{   // 开始下载->暂停下载
                updateDownloadStateView(SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE,holder)
                // Cancel is keyed by videoPath, while state lookups and callbacks use videoId.
                downloadManager.cancel(currentVideo.videoPath)
            }
            SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE->{  // 暂停下载->继续下载
                updateDownloadStateView(SuperPlayerDef.DownloadState.DOWNLOAD_ING,holder)
                startDownload(currentVideo,holder)
            }
            else->{}
        }
    }
    /**
     * These are the viewType values passed to the constructor. Any other value matches no branch
     * in convert, so the three buttons keep the layout's own visibility.
     */
    companion object {
        const val TYPE_LIKE = 0
        const val TYPE_HIS = 1
        const val TYPE_DOWNLOAD = 2

    }
}
