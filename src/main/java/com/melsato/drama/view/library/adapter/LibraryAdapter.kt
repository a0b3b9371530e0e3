/*
 * Binds one library section row: a title with a left icon, a "more" button, and an inner
 * RecyclerView. The inner adapter is chosen by layout position. Position 0 gets a 3-column
 * MoreTypeAdapter, position 1 a 2-column PersonListAdapter, and position 2 a 2-column
 * NewsListAdapter with "more" hidden. Inner item clicks cast the clicked element back to its bean
 * type. They then either start TypeOrPersonListActivity with type, title and rtype extras, or pass
 * the video to AppHelp.playVideo. "More" clicks are forwarded to the host's OnMoreClickListener.
 */
package com.melsato.drama.view.library.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.ArtistListBean
import com.melsato.drama.bean.LibraryBean
import com.melsato.drama.bean.OperasTypeBeanList
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemLibraryTypeBinding
import com.melsato.drama.view.home.adapter.MoreTypeAdapter
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity

/**
 * mContext builds the inner adapters and starts activities. activity is used only when a video is
 * played.
 */
class LibraryAdapter(private val mContext: Context, private val activity: Activity, private val moreOnClickListener: OnMoreClickListener) :
    BaseQuickAdapter<LibraryBean, BaseDataBindingHolder<ItemLibraryTypeBinding>>(R.layout.item_library_type) {
    /**
     * 更多类型和人物点击监听器接口
     */
    interface OnMoreClickListener {
        fun onMoreTypeClick()
        fun onMorePersonClick()
    }
    override fun convert(holder: BaseDataBindingHolder<ItemLibraryTypeBinding>, item: LibraryBean) {
        val binding = holder.dataBinding
        binding?.library = item
        // item.img is a drawable resource id placed at the start of the title. The zeros leave the
        // other three sides without a drawable.
        binding?.name?.setCompoundDrawablesWithIntrinsicBounds(item.img, 0, 0, 0)
        // 获取当前位置
        val layoutPosition = holder.layoutPosition
        // Row position decides which section is built. A position above 2 gets no inner adapter
        // and no click handlers.
        val rec = binding?.recycler
        // Reset on every bind because position 2 hides the button and row views are recycled.
        // Without this, a reused row could keep "more" hidden.
        binding?.more?.visibility = View.VISIBLE
        when(layoutPosition){
            0->{
                // A fresh inner adapter is created on each bind. addData therefore fills an empty
                // list, and a rebind does not append the same entries twice.
                val moreTypeAdapter by lazy {
                    MoreTypeAdapter(mContext)
                }
                rec?.adapter = moreTypeAdapter
                rec?.layoutManager = GridLayoutManager(mContext, 3)
                item.libraryChildBean.moreTypeBeans?.let { moreTypeAdapter.addData(it) }
                // The inner adapter's position indexes its own data. onOperaTypeItemClick can
                // therefore read the clicked OperasTypeBeanList directly.
                moreTypeAdapter.setOnItemClickListener{ adapter, view, position ->
                    onOperaTypeItemClick(adapter, view, position)}
                binding?.more?.setOnClickListener {v->
                    onMoreTypeClick(v)
                }
            }
            1->{
                val dramaPersonAdapter by lazy {
                    PersonListAdapter(mContext)
                }
                rec?.adapter = dramaPersonAdapter
                rec?.layoutManager = GridLayoutManager(mContext, 2)
                item.libraryChildBean.dramaPersonBeans?.let { dramaPersonAdapter.addData(it) }
                dramaPersonAdapter.setOnItemClickListener{ adapter, view, position ->
                    onArtistItemClick(adapter, view, position)}
                binding?.more?.setOnClickListener {
                        v->onMorePersonClick(v)
                }
            }
            2->{
                // The new-drama section has no "more" action, so no click listener is set here.
                binding?.more?.visibility= View.GONE
                val newsListAdapter by lazy {
                    NewsListAdapter(mContext)
                }
                rec?.adapter = newsListAdapter
                rec?.layoutManager = GridLayoutManager(mContext, 2)
                newsListAdapter.setOnItemClickListener{ adapter, view, position ->
                    onVideoItemClick(adapter, view, position)}
                item.libraryChildBean.videoListBeans?.let { newsListAdapter.addData(it) }
            }
        }
        // Applies the library variable now, so the row shows the right title before it is drawn.
        binding?.executePendingBindings()
    }

    private fun onVideoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val appHelp = AppHelp.getInstance()
        // The cast holds because only the position 2 NewsListAdapter routes clicks here, and its
        // data is VideoListBean.
        appHelp.playVideo(activity, adapter.data[position] as VideoListBean)
    }

    private fun onOperaTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val operasTypeBeanList = adapter.data[position] as OperasTypeBeanList
        val intent = Intent(mContext, TypeOrPersonListActivity::class.java)
        // The clicked item's id is sent as a string under "type" for both types and artists. The
        // rtype extra then tells them apart.
        intent.putExtra("type", operasTypeBeanList.id.toString())
        intent.putExtra("title", operasTypeBeanList.name)
        // rtype是表示具体点击来源,1是戏剧类型2是演员
        intent.putExtra("rtype","1")
        mContext.startActivity(intent)
    }

    private fun onMoreTypeClick(v: View) {
        moreOnClickListener.onMoreTypeClick()
    }

    /**
     * Same steps as onOperaTypeItemClick, but the data comes from PersonListAdapter and rtype is
     * "2".
     */
    private fun onArtistItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val artistListBeans = adapter.data[position] as ArtistListBean
        val intent = Intent(mContext, TypeOrPersonListActivity::class.java)
        intent.putExtra("type", artistListBeans.id.toString())
        intent.putExtra("title", artistListBeans.name)
        // rtype是表示具体点击来源,1是戏剧类型2是演员
        intent.putExtra("rtype","2")
        mContext.startActivity(intent)
    }

    private fun onMorePersonClick(v: View) {
        moreOnClickListener.onMorePersonClick()
    }
}
