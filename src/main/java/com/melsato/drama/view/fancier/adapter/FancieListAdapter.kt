/*
 * Binds a feed of Dlist posts into one of two row layouts, chosen by each item's type: type 1
 * shows one preview image for the post's media, and type 2 shows all of its images in a
 * three-column grid. convert fills both layouts the same way. It calls setViewData for text,
 * counts and like state, then sets follow and block controls, the avatar click and tags. Likes,
 * shares, follows and blocks are passed to the listener fields set through the setters. Report and
 * profile clicks start activities directly. showAttention and hideActions apply to every row, and
 * rows already bound keep their visibility until they are bound again.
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
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.entity.LocalMedia
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.Dlist
import com.melsato.drama.bean.ImageList
import com.melsato.drama.bean.TagList
import com.melsato.drama.databinding.ItemFancieListBinding
import com.melsato.drama.databinding.ItemFancieListImgBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.NumberFormatter
import com.melsato.drama.view.mine.ui.FeedbackActivity
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import photoshow.PhotoShowManager

/**
 * mContext is used to load strings and images and to start activities, and activity is handed to
 * the media preview. hideActions is nullable but is force-unwrapped while binding other users'
 * posts, so it must not be set to null.
 */
class FancieListAdapter(
    context: Context,
    var activity: Activity,
    var hideActions: Boolean? = false
) :
    BaseMultiItemQuickAdapter<Dlist, BaseDataBindingHolder<*>>() {
    var mContext: Context = context
    /**
     * Each listener is optional: clicks are forwarded with a safe call, so a click whose listener
     * was never set does nothing.
     */
    var attentionListener: AttentionClickListener? = null
    var likeListener: LikeClickListener? = null
    var shareListener: ShareClickListener? = null
    var shieldListener: ShieldListener? = null

    // true: show the follow button, false: show the cancel-follow button
    private var showAttention: Boolean = false

    /**
     * The view type keys registered here are the values convert switches on. An item type other
     * than 1 or 2 matches no branch in convert, and its row is left unbound. showAttention is set
     * to true here, so the follow button is the starting state despite the field's false initial
     * value.
     */
    init {
        addItemType(1, R.layout.item_fancie_list_img)
        addItemType(2, R.layout.item_fancie_list)
        showAttention = true
    }

    /**
     * The share callback receives neither the item nor its position, so a receiver cannot tell
     * which post was shared.
     */
    interface ShareClickListener {
        fun onShareClick()
    }

    /**
     * position is the holder's adapter position captured when the row was bound, not when it is
     * clicked.
     */
    interface AttentionClickListener {
        fun onClick(info: Dlist, position: Int)
    }

    interface LikeClickListener {
        fun onClick(info: Dlist, position: Int)
    }

    interface ShieldListener {
        fun onClick(info: Dlist, position: Int)
    }

    fun setOnAttentionClickListener(onAttentionClick: AttentionClickListener) {
        this.attentionListener = onAttentionClick
    }

    fun setOnLikeClickListener(onLikeClick: LikeClickListener) {
        this.likeListener = onLikeClick
    }

    fun setOnShareClickListener(onShareClick: ShareClickListener) {
        this.shareListener = onShareClick
    }

    fun setOnShieldDynamicListener(shieldDynamic: ShieldListener) {
        this.shieldListener = shieldDynamic
    }

    /**
     * Only rows bound after this call pick up the new value, because convert reads showAttention
     * at bind time.
     */
    fun setAttentionVisible(visible: Boolean) {
        this.showAttention = visible
    }

    /**
     * Both branches bind to the holder's existing view rather than inflating. The inflater is only
     * used to create tag views.
     */
    override fun convert(holder: BaseDataBindingHolder<*>, item: Dlist) {
        val inflater = LayoutInflater.from(mContext)
        when (holder.itemViewType) {
            1 -> {
                // If the row view has no data binding of this layout, the row is skipped and left
                // as it was.
                val binding = DataBindingUtil.bind<ItemFancieListImgBinding>(holder.itemView) ?: return
                binding.dlist = item
                // holder.adapterPosition is read once here. Listeners later report that value even
                // if rows have since been inserted or removed above.
                setViewData(
                    item,
                    binding.content,
                    binding.fancierComment,
                    binding.fancierLike,
                    holder.adapterPosition,
                    binding.fancierShare,
                    binding.tvBlockThisDynamic,
                    binding.tvReportCard
                )
                ImageLoader.getInstance().loadAvatar(mContext, item.avatar!!, binding.userImg)
                // Only the first media entry is shown as the preview. A post with no media hides
                // the whole preview container.
                if (item.list.isNotEmpty()) {
                    binding.rootLayout.visibility = View.VISIBLE
                    ImageLoader.getInstance().loadImage(
                        mContext, item.list[0].suppliesPath, binding.avatarIcon
                    )

                    // The check is a substring match on the path. For example, "clip.mp4" shows
                    // likeIcon, and "photo.jpg" hides it.
                    if (item.list[0].suppliesPath.contains("mp4")) {
                        binding.likeIcon.visibility = View.VISIBLE
                    } else {
                        binding.likeIcon.visibility = View.GONE
                    }
                    val list = ArrayList<String>()
                    item.list.forEach {
                        list.add(it.suppliesPath)
                    }
                    // The preview always opens at index 0, but with the full media list, so the
                    // viewer can page through every entry.
                    binding.avatarIcon.setOnClickListener {
                        showImage(item.list, 0)
                    }

                } else {
                    binding.rootLayout.visibility = View.GONE
                }

                // The report card hides itself before FeedbackActivity is started with type 2 and
                // the post id. When the user comes back, the menu is closed.
                binding.tvReportCard.setOnClickListener {
                    binding.tvReportCard.visibility = View.GONE
                    mContext.startActivity(
                        Intent(mContext, FeedbackActivity::class.java)
                            .putExtra("type", 2)
                            .putExtra(
                                "id",
                                item.id
                            )
                    )
                }
                // Posts by the signed-in user hide the more menu, both follow buttons and the
                // block action. Other users' posts get them according to the rules below.
                if (!item.uuid.equals(AppHelp.getInstance().getUserId())) {
                    binding.moreIcon.visibility = View.VISIBLE
                    // With showAttention true and hideActions true, no follow or block control
                    // shows. With showAttention true and hideActions false, the follow and block
                    // controls show. With showAttention false, the cancel-follow and block
                    // controls show no matter what hideActions is.
                    if (showAttention) {
                        if (hideActions!!) {
                            binding.fancierAttention.visibility = View.GONE
                            binding.tvBlockThisDynamic.visibility = View.GONE
                        } else {
                            binding.fancierAttention.visibility = View.VISIBLE
                            binding.tvBlockThisDynamic.visibility = View.VISIBLE
                        }
                        binding.cancelAttention.visibility = View.GONE
                    } else {
                        binding.fancierAttention.visibility = View.GONE
                        binding.cancelAttention.visibility = View.VISIBLE
                        binding.tvBlockThisDynamic.visibility = View.VISIBLE
                    }

                    // The more icon opens and closes the same report card that setViewData closes
                    // on every bind.
                    binding.moreIcon.setOnClickListener {
                        toggleVisibility(binding.tvReportCard)
                    }
                    bindAttentionButtons(
                        binding.fancierAttention,
                        binding.cancelAttention,
                        item,
                        holder.adapterPosition
                    )
                } else {
                    binding.moreIcon.visibility = View.GONE
                    binding.fancierAttention.visibility = View.GONE
                    binding.cancelAttention.visibility = View.GONE
                    binding.tvBlockThisDynamic.visibility = View.GONE
                }
                setClickAvatar(binding.userImg, item.uuid)
                setTagLayoutData(item, binding.tagLayout, inflater)
                binding.executePendingBindings()
            }
            2 -> {
                // This branch matches type 1 step by step, except that media goes into a grid
                // instead of a single preview.
                val binding = DataBindingUtil.bind<ItemFancieListBinding>(holder.itemView) ?: return
                binding.dlist = item



                setViewData(
                    item,
                    binding.content,
                    binding.fancierComment,
                    binding.fancierLike,
                    holder.adapterPosition,
                    binding.fancierShare,
                    binding.tvBlockThisDynamic,
                    binding.tvReportCard
                )
                ImageLoader.getInstance().loadAvatar(mContext, item.avatar!!, binding.userImg)
                ImageLoader.getInstance().loadAvatar(mContext, item.avatar!!, binding.userImg)
                // The lazy delegate is local, so each bind creates a new ImgListAdapter, built on
                // its first use in the next line.
                val recyclerAdapter by lazy {
                    ImgListAdapter(mContext)
                }

                binding.imageList.adapter = recyclerAdapter
                // The grid has three columns. For example, five images fill one row of three and a
                // second row of two.
                binding.imageList.layoutManager = GridLayoutManager(mContext, 3)
                val list = ArrayList<String>()
                item.list.forEach {
                    list.add(it.suppliesPath)
                }
                recyclerAdapter.setList(list)

                // The grid position can index item.list directly, because the grid's path list was
                // built from item.list in the same order.
                recyclerAdapter.setOnItemClickListener { adapter, view, position ->
                    showImage(item.list, position)
                }
                binding.tvReportCard.setOnClickListener {
                    binding.tvReportCard.visibility = View.GONE
                    mContext.startActivity(
                        Intent(mContext, FeedbackActivity::class.java)
                            .putExtra("type", 2)
                            .putExtra(
                                "id",
                                item.id
                            )
                    )
                }
                if (!item.uuid.equals(AppHelp.getInstance().getUserId())) {
                    binding.moreIcon.visibility = View.VISIBLE
                    if (showAttention) {
                        if (hideActions!!) {
                            binding.fancierAttention.visibility = View.GONE
                            binding.tvBlockThisDynamic.visibility = View.GONE
                        } else {
                            binding.fancierAttention.visibility = View.VISIBLE
                            binding.tvBlockThisDynamic.visibility = View.VISIBLE
                        }
                        binding.cancelAttention.visibility = View.GONE
                    } else {
                        binding.fancierAttention.visibility = View.GONE
                        binding.cancelAttention.visibility = View.VISIBLE
                        binding.tvBlockThisDynamic.visibility = View.VISIBLE
                    }

                    binding.moreIcon.setOnClickListener {
                        toggleVisibility(binding.tvReportCard)
                    }

                    bindAttentionButtons(
                        binding.fancierAttention,
                        binding.cancelAttention,
                        item,
                        holder.adapterPosition
                    )
                } else {
                    binding.moreIcon.visibility = View.GONE
                    binding.fancierAttention.visibility = View.GONE
                    binding.cancelAttention.visibility = View.GONE
                    binding.tvBlockThisDynamic.visibility = View.GONE
                }
                setClickAvatar(binding.userImg, item.uuid)
                setTagLayoutData(item, binding.tagLayout, inflater)
                binding.executePendingBindings()

            }
        }
    }

    /**
     * Every entry becomes a LocalMedia so the viewer can page through them all. The mime type
     * comes only from the tapped entry: type 1 gives "video/mp4", and any other type gives
     * "image/jpeg". The position must be a valid index into data. An empty list returns before
     * anything is opened.
     */
    private fun showImage(data: List<ImageList>, position: Int) {
        if (data.isEmpty()) return
        val result = data[position]
        val currentPath = result.suppliesPath
        val medias: MutableList<LocalMedia> = ArrayList()
        data.forEach { image ->
            val media = LocalMedia()
            media.path = image.suppliesPath
            medias.add(media)
        }
        val mimeType = if (result.type == 1) {
            "video/mp4"
        } else {
            "image/jpeg"
        }
        PhotoShowManager.getInstance().openPreview(
            activity,
            mContext,
            mimeType,
            currentPath,
            medias,
            false,
            position
        )
    }

    /**
     * Builds one chip per TagList entry. The layout item_tips_tv must have a TextView as its root,
     * because the inflated view is cast to one.
     */
    class TagListAdapter(
        private val inflater: LayoutInflater,
        private val layout: TagFlowLayout?,
        private val adapter: FancieListAdapter,
        data: MutableList<TagList>?
    ) : com.zhy.view.flowlayout.TagAdapter<TagList>(data) {

        override fun getView(parent: FlowLayout?, position: Int, info: TagList?): View {
            val view = inflater.inflate(R.layout.item_tips_tv, layout, false)
            val tv = view as TextView
            tv.background = ContextCompat.getDrawable(adapter.mContext, R.drawable.btn_tips)
            // A null tag entry produces a chip with no text.
            tv.text = info?.name
            return tv
        }

    }

    /**
     * The parameter named right is the block-post button, and cardView is the report card. Callers
     * pass these as tvBlockThisDynamic and tvReportCard.
     */
    private fun setViewData(
        item: Dlist,
        content: TextView,
        commentText: TextView,
        likeText: TextView,
        position: Int,
        shareText: TextView,
        right: TextView,
        cardView: CardView
    ) {
        if (item.content?.isNotEmpty() == true) {
            content.visibility = View.VISIBLE
            content.text = item.content
        } else {
            content.visibility = View.GONE
        }
        // A zero count shows a label string instead of a number. For example, a likeCount of 0
        // shows fancier_like, and a non-zero count is shown through NumberFormatter.
        if (item.remakeCount != 0) {
            commentText.text = NumberFormatter.formatLargeNumber(item.remakeCount)
        } else {
            commentText.text = mContext.getString(R.string.fancier_comment)
        }
        if (item.likeCount != 0) {
            likeText.text = NumberFormatter.formatLargeNumber(item.likeCount)
        } else {
            likeText.text = mContext.getString(R.string.fancier_like)
        }

        // Only an isLike value of 1 shows the filled icon in red. Any other value gets the outline
        // icon and the light text color.
        if (item.isLike == 1) {
            likeText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_fancier_like_s,
                0,
                0,
                0
            )
            likeText.setTextColor(ContextCompat.getColor(mContext, R.color.red))
        } else {
            likeText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_fancier_like,
                0,
                0,
                0
            )
            likeText.setTextColor(ContextCompat.getColor(mContext, R.color.text_light2))
        }

        likeText.setOnClickListener {
            likeListener?.onClick(item, position)
        }
        shareText.setOnClickListener {
            shareListener?.onShareClick()
        }
        // A reused row starts with its menu card closed.
        cardView.visibility = View.GONE
        // The block button calls the shield listener first, then toggles the report card. A second
        // tap on an open card sets it to INVISIBLE.
        right.setOnClickListener {
            shieldListener?.onClick(item, position)
            toggleVisibility(cardView)
        }
    }

    /**
     * path holds the poster's uuid. isMyself is true only when it equals the signed-in user's id,
     * so the profile screen can tell the user's own page from someone else's.
     */
    private fun setClickAvatar(view: ImageView, path: String?) {
        view.setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext,
                    PersonalHomeActivity::class.java
                ).putExtra("isMyself", path.equals(AppHelp.getInstance().getUserId()))
                    .putExtra("uuid", path)
            )
        }
    }

    /**
     * A null or empty tag list hides the tag layout. Otherwise a new TagListAdapter is attached on
     * every bind, so a reused row never keeps the previous post's tags.
     */
    private fun setTagLayoutData(
        item: Dlist,
        tagLayout: TagFlowLayout?,
        inflater: LayoutInflater
    ) {
        if (item.tag.isNullOrEmpty()) {
            tagLayout?.visibility = View.GONE
        } else {
            tagLayout?.visibility = View.VISIBLE
            if (item.tag?.isNotEmpty() == true) {
                tagLayout?.adapter = TagListAdapter(
                    inflater,
                    tagLayout,
                    this@FancieListAdapter,
                    item.tag
                )
            } else {
                tagLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The follow and cancel-follow buttons both call the same listener with the same item and
     * position. The receiver must decide what to do from item.isgz.
     */
    private fun bindAttentionButtons(
        T: TextView,
        F: TextView,
        item: Dlist,
        position: Int
    ) {
        T.setOnClickListener { attentionListener?.onClick(item, position) }
        F.setOnClickListener { attentionListener?.onClick(item, position) }
        // The follow button text is attention when isgz is 1 and attention_mutual when it is 2.
        // Any other value gives attention_un.
        T.text = when (item.isgz) {
            1 -> mContext.getString(R.string.attention)
            2 -> mContext.getString(R.string.attention_mutual)
            else -> mContext.getString(R.string.attention_un)
        }
        // The cancel-follow button shows attention_un only when isgz is 0, and cancel_attention
        // for every other value.
        F.text =
            if (item.isgz == 0) mContext.getString(R.string.attention_un) else mContext.getString(
                R.string.cancel_attention
            )
    }

    // Hides the view, or shows it with a fade and horizontal scale-in animation
    private fun toggleVisibility(view: View) {
        // A visible view becomes INVISIBLE and keeps its layout space. A GONE view (as setViewData
        // leaves the card) and an INVISIBLE view both take the animated path.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
            val anim = AnimatorSet()
            val alpha: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1f)
            val animObjx: ObjectAnimator = ObjectAnimator.ofFloat(view, "ScaleX", 0f, 1f)
            // The pivot is set to the right edge at mid-height, so the view widens leftward from
            // its right side. The scale runs for 200 ms and the fade for 300 ms, both starting
            // together.
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = view.width.toFloat()
            animObjx.duration = 200
            alpha.duration = 300
            anim.play(animObjx).with(alpha)
            anim.start()
        }

    }
}
