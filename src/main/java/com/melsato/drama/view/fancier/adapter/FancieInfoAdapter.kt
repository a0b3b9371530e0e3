/*
 * Binds a mixed feed of posts and comments into a RecyclerView, choosing one of three data-bound
 * layouts by item type: type 1 is a post with a single cover image, type 2 a post with a
 * three-column image grid, and type 3 a comment. Both post branches share private helpers for
 * counts, avatar, tags, the attention button, avatar clicks and full-screen image preview. Like,
 * attention and avatar taps on posts are passed to listeners the host sets through the setter
 * methods. Those listener fields are read only when a tap happens, so they may be set after rows
 * are bound. Comment rows open the feedback and personal home screens themselves.
 */
package com.melsato.drama.view.fancier.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.entity.LocalMedia
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.CommentListBean
import com.melsato.drama.bean.Dlist
import com.melsato.drama.bean.ImageList
import com.melsato.drama.databinding.ItemFancieCommentListBinding
import com.melsato.drama.databinding.ItemFancieListBinding
import com.melsato.drama.databinding.ItemFancieListImgBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.NumberFormatter
import com.melsato.drama.view.fancier.ui.FancierMultiItem
import com.melsato.drama.view.mine.ui.FeedbackActivity
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import com.zhy.view.flowlayout.TagFlowLayout
import photoshow.PhotoShowManager

/**
 * The holder type is left open so each branch of convert binds its own generated binding class
 * onto the item view.
 */
class FancieInfoAdapter(context: Context, activity: Activity) : BaseMultiItemQuickAdapter<FancierMultiItem, BaseDataBindingHolder<*>>() {
    var likeClickListener: OnLikeClickListener? = null
    var attentionClickListener: OnAttentionClickListener? = null
    var homeClickListener: OnHomeClickListener? = null

    /**
     * Kept because the image preview call takes an Activity in addition to the adapter's context.
     */
    var activity: Activity

    init {
        this.activity = activity
        // These numbers must match the type value each FancierMultiItem reports, since convert
        // switches on the same three numbers and any other value binds nothing.
        addItemType(1, R.layout.item_fancie_list_img) // 创建item布局
        addItemType(2, R.layout.item_fancie_list) // 创建item布局
        addItemType(3, R.layout.item_fancie_comment_list) // 创建item布局
    }

    public override fun convert(holder: BaseDataBindingHolder<*>, item: FancierMultiItem) {
        val layoutInflater = LayoutInflater.from(context)
        when (holder.itemViewType) {
            2 -> {
                val data: Dlist = item.fancierList

                // If bind returns null, every view step below is skipped, and bindTags then
                // receives a null layout that it only touches through safe calls.
                val dataBind = DataBindingUtil.bind<ItemFancieListBinding>(holder.itemView)

                dataBind?.dlist = data

                if (dataBind != null) {
                    bindCounts(data, dataBind.content, dataBind.fancierComment, dataBind.fancierLike)

                    data.avatar?.let { loadAvatar(it, dataBind.userImg) }

                    dataBind.actionLayout.visibility = View.GONE
                    dataBind.moreIcon.visibility = View.GONE
                    dataBind.content.maxLines = Integer.MAX_VALUE

                    // A new ImgListAdapter is made on each bind; the lazy wrapper makes every
                    // getImgAdapter call in this branch return the one instance attached to the
                    // grid.
                    val imgAdapter = lazy { ImgListAdapter(context) }
                    dataBind.imageList.adapter = getImgAdapter(imgAdapter)
                    dataBind.imageList.layoutManager = GridLayoutManager(context, 3)
                    // 创建一个用于存储图片链接的列表
                    val imageList: MutableList<String> = ArrayList()
                    // Paths are collected in the order of data.list, so a grid position is also a
                    // valid index into data.list for previewImages.
                    for (i in data.list.indices) {
                        imageList.add(data.list[i].suppliesPath)
                    }
                    getImgAdapter(imgAdapter).setList(imageList)
                    getImgAdapter(imgAdapter).setOnItemClickListener { adapter, view, position ->
                        previewImages(data.list, position)
                    }

                    // The position is captured at bind time, so listeners receive the row's
                    // position as it was when bound, not when tapped.
                    bindAvatarClick(dataBind.userImg, data, holder.adapterPosition)
                    // The viewer's own posts never show a follow button.
                    if (data.uuid != AppHelp.instance.userId) {
                        bindAttention(dataBind.fancierAttention, data, holder.adapterPosition)
                    } else {
                        dataBind.fancierAttention.visibility = View.GONE
                    }
                }

                val tagLayout: TagFlowLayout? = dataBind?.tagLayout
                bindTags(data, tagLayout, layoutInflater)
                dataBind?.executePendingBindings()
            }

            1 -> {
                val data: Dlist = item.fancierList
                val dataBind = DataBindingUtil.bind<ItemFancieListImgBinding>(holder.itemView)

                dataBind?.dlist = data

                var tagLayout: TagFlowLayout? = null
                if (dataBind != null) {
                    bindCounts(data, dataBind.content, dataBind.fancierComment, dataBind.fancierLike)
                    data.avatar?.let { loadAvatar(it, dataBind.userImg) }
                    // Only the first image is shown as a cover, but tapping it previews the whole
                    // list starting at index 0; with no images the cover area is hidden.
                    if (data.list.isNotEmpty()) {
                        dataBind.rootLayout.visibility = View.VISIBLE
                        ImageLoader.getInstance().loadImage(context, data.list.get(0).suppliesPath, dataBind.avatarIcon)

                        val imageList: MutableList<String> = ArrayList()
                        for (i in data.list.indices) {
                            imageList.add(data.list[i].suppliesPath)
                        }
                        dataBind.avatarIcon.setOnClickListener{
                            previewImages(data.list, 0)
                        }
                    } else {
                        dataBind.rootLayout.visibility = View.GONE
                    }

                    dataBind.actionLayout.visibility = View.GONE
                    dataBind.moreIcon.visibility = View.GONE
                    dataBind.content.maxLines = Integer.MAX_VALUE

                    bindAvatarClick(dataBind.userImg, data, holder.adapterPosition)
                    if (data.uuid != AppHelp.instance.userId) {
                        bindAttention(dataBind.fancierAttention, data, holder.adapterPosition)
                    } else {
                        dataBind.fancierAttention.visibility = View.GONE
                    }
                }
                tagLayout = dataBind?.tagLayout
                bindTags(data, tagLayout, layoutInflater)
                dataBind?.executePendingBindings()
            }
            3 -> {
                val data: CommentListBean = item.commentList
                val dataBind = DataBindingUtil.bind<ItemFancieCommentListBinding>(holder.itemView)
                dataBind?.comment = data
                if (dataBind != null) {
                    // 仅在第一条评论上显示评论标题
                    if (holder.layoutPosition == 1) {
                        dataBind.commentTitle.visibility = View.VISIBLE
                    } else {
                        dataBind.commentTitle.visibility = View.GONE
                    }

                    data.avatar?.let { loadAvatar(it, dataBind.userImg) }
                    // The report card starts hidden on each bind, so a card left open on a
                    // recycled row does not reappear. Tapping it hides it again and opens feedback
                    // with type 3 and this comment's id.
                    dataBind.tvReportCard.visibility = View.GONE
                    dataBind.tvReportCard.setOnClickListener{
                        dataBind.tvReportCard.visibility = View.GONE
                        val intent = Intent(context, FeedbackActivity::class.java)
                            .putExtra("type", 3)
                            .putExtra("id", data.id)
                        context.startActivity(intent)
                    }

                    // Only comments by other users get the more icon that toggles the report card.
                    if (data.uuid != AppHelp.instance.userId) {
                        dataBind.moreIcon.visibility = View.VISIBLE
                        dataBind.moreIcon.setOnClickListener{
                            toggleVisibility(dataBind.tvReportCard)
                        }
                    } else {
                        dataBind.moreIcon.visibility = View.GONE
                    }

                    // Unlike post rows, a zero count is formatted as a number here rather than
                    // replaced by a label, and the heart sits on the right of the text.
                    dataBind.likeCount.text = NumberFormatter.formatCount(data.likeCount)
                    if (data.isLike == 1) {
                        dataBind.likeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comment_like_s, 0)
                        dataBind.likeCount.setTextColor(ContextCompat.getColor(context, R.color.red))
                    } else {
                        dataBind.likeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comment_like, 0)
                        dataBind.likeCount.setTextColor(ContextCompat.getColor(context, R.color.text_light2))
                    }
                    dataBind.likeCount.setOnClickListener{
                        // Nothing here changes data.isLike, so the heart and colour change only
                        // when the row is bound again.
                        likeClickListener?.onClick(data, holder.adapterPosition)
                    }

                    dataBind.userImg.setOnClickListener{
                        // Evaluated at tap time, so it compares against the user id current when
                        // the avatar is tapped.
                        val isMyself = data.uuid == AppHelp.instance.userId
                        val intent = Intent(context, PersonalHomeActivity::class.java)
                            .putExtra("isMyself", isMyself)
                            .putExtra("uuid", data.uuid)
                        context.startActivity(intent)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 关注按钮点击事件接口
     */
    fun setAttentionClick(onAttentionClick: OnAttentionClickListener) {
        attentionClickListener = onAttentionClick
    }


    interface OnAttentionClickListener {
        fun onClick(data: Dlist, position: Int)
    }

    /**
     * 点赞
     */
    fun setLikeClick(onLikeClick: OnLikeClickListener) {
        likeClickListener = onLikeClick
    }

    interface OnLikeClickListener {
        fun onClick(data: CommentListBean, position: Int)
    }

    /**
     * 头像点击事件接口
     */
    fun setHomeClick(onToPersonalHome: OnHomeClickListener) {
        homeClickListener = onToPersonalHome
    }

    interface OnHomeClickListener {
        fun onClick(data: Dlist, position: Int)
    }

    /**
     * 绑定TagLayout
     */
    private fun bindTags(data: Dlist, tagLayout: TagFlowLayout?, layoutInflater: LayoutInflater) {
        // A null or empty tag list hides the layout. Otherwise a fresh FancierTagAdapter is
        // attached on every bind.
        val list = data.tag
        if (list == null) {
            tagLayout?.visibility = View.GONE
        } else {
            if (list.size != 0) {
                tagLayout?.visibility = View.VISIBLE
                val tagAdapter: FancierTagAdapter = FancierTagAdapter(layoutInflater, tagLayout, this, list)
                tagLayout?.adapter = tagAdapter
            } else {
                tagLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * 关注按钮
     */
    private fun bindAttention(textView: TextView, data: Dlist, position: Int) {
        textView.visibility = View.VISIBLE
        // The listener is looked up at tap time, so a tap before setAttentionClick is called does
        // nothing.
        textView.setOnClickListener{
            if (attentionClickListener != null) {
                attentionClickListener!!.onClick(data, position)
            }
        }
        // 只需要决定关注按钮显示即可
        textView.text = when (data.isgz) {
            1 -> {
                context.getString(R.string.attention)
            }

            2 -> {
                // 互相关注
                context.getString(R.string.attention_mutual)
            }

            else -> {
                context.getString(R.string.attention_un)
            }
        }
    }

    /**
     * 加载头像
     */
    private fun loadAvatar(avatar: String, imageView: ImageView) {
        ImageLoader.getInstance().loadAvatar(context, avatar, imageView)
    }

    /**
     * 绑定底部按钮计数：评论 点赞
     */
    private fun bindCounts(data: Dlist, content: TextView, commentText: TextView, likeText: TextView) {
        // A null or empty content hides the text view. Any other content shows it.
        if (data.content == null || data.content!!.isEmpty()) {
            content.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
        }

        // A zero count shows the label text instead of "0". For example, remakeCount 0 gives the
        // fancier_comment string, while any other value goes through NumberFormatter.
        if (data.remakeCount != 0) {
            commentText.text = NumberFormatter.formatCount(data.remakeCount)
        } else {
            commentText.text = context.getString(R.string.fancier_comment)
        }

        if (data.likeCount != 0) {
            likeText.text = NumberFormatter.formatCount(data.likeCount)
        } else {
            likeText.text = context.getString(R.string.fancier_like)
        }

        // Only isLike 1 counts as liked; any other value draws the plain heart, placed on the left
        // of the text.
        if (data.isLike == 1) {
            likeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment_like_s, 0, 0, 0)
            likeText.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            likeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment_like, 0, 0, 0)
            likeText.setTextColor(ContextCompat.getColor(context, R.color.text_light2))
        }
    }

    /**
     * 更多按钮
     */
    private fun toggleVisibility(card: View) {
        // Hiding uses INVISIBLE with no animation, so the card keeps its space. Showing fades
        // alpha from 0 to 1 over 300 ms while scaling width from 0 to 1 over 200 ms.
        if (card.visibility == View.VISIBLE) {
            card.visibility = View.INVISIBLE
        } else {
            card.visibility = View.VISIBLE
            val animatorSet = AnimatorSet()
            val ofFloat = ObjectAnimator.ofFloat(card, "alpha", 0f, 1f)
            val scaleX = ObjectAnimator.ofFloat(card, "ScaleX", 0f, 1f)
            card.pivotY = (card.height / 2).toFloat()
            // The pivot at the right edge and vertical centre makes the card grow leftward from
            // its right side.
            card.pivotX = card.width.toFloat()
            scaleX.duration = 200;
            ofFloat.duration = 300;
            //同时播放
            animatorSet.play(scaleX).with(ofFloat)
            animatorSet.start()
        }
    }


    /**
     * 点击头像
     */
    private fun bindAvatarClick(imageView: ImageView, data: Dlist, position: Int) {
        imageView.setOnClickListener{
            if (homeClickListener != null) {
                homeClickListener!!.onClick(data, position)
            }
        }
    }

    /**
     * An empty list opens nothing. Position must be a valid index into list, because it is read
     * directly.
     */
    private fun previewImages(list: List<ImageList>, position: Int) {
        if (list.isNotEmpty()) {
            val imageList: MutableList<LocalMedia> = ArrayList()
            val path = list[position].suppliesPath
            for (i in list.indices) {
                val localMedia = LocalMedia()
                localMedia.path = list[i].suppliesPath
                imageList.add(localMedia)
            }

            // The mime type comes from the tapped item alone. Type 1 previews as video/mp4 and any
            // other type as image/jpeg, even if other entries differ.
            val isVoice: Boolean = list[position].type == 1
            val mimeType = if (isVoice) "video/mp4" else "image/jpeg"
            PhotoShowManager.getInstance().openPreview(activity, this@FancieInfoAdapter.context, mimeType, path, imageList, false, position)
        }
    }

    /**
     * Reading the value creates the adapter on the first call and returns that same instance on
     * later calls.
     */
    private fun getImgAdapter(imgAdapter: Lazy<ImgListAdapter>): ImgListAdapter {
        return imgAdapter.value
    }
}
