/*
 * Binds a list of watched videos under the follow and fans screens. Each row shows the cover, the
 * avatar and the formatted hot count. For videos owned by another user it also adds a "more"
 * toggle that reveals a report card, plus follow, cancel-follow and block buttons. Follow and
 * block taps go to listeners the host sets, together with the item and its position, so the
 * adapter changes no follow or block state itself. showAttention chooses which follow button
 * shows, and hideOperations can hide follow and block.
 */
package com.melsato.drama.view.mine.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ItemFancieListVideoBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.NumberFormatter
import com.melsato.drama.view.mine.ui.PersonalHomeActivity

/**
 * Des:我的 -关注/粉丝 -看过列表
 */
class MineFansWatchedListAdapter(context: Context,
                                 var hideOperations: Boolean? = false) : BaseQuickAdapter<VideoListBean, BaseDataBindingHolder<ItemFancieListVideoBinding>>(
                                     R.layout.item_fancie_list_video
                                 ) {

    /**
     * While a listener is null, the matching taps do nothing.
     */
    var shieldDynamicListener: ShieldDynamicListener? = null
    var attentionClickListener: AttentionClickListener? = null
    /**
     * True shows the follow button and false shows the cancel button. It is read on each bind, so
     * a change only affects rows bound afterwards.
     */
    private var showAttention = true

    fun setRequiredAttentionClickListener(onAttentionClick: AttentionClickListener) {
        attentionClickListener = onAttentionClick
    }

    fun setRequiredShieldDynamicListener(shieldDynamic: ShieldDynamicListener) {
        shieldDynamicListener = shieldDynamic
    }

    fun setShowAttention(show: Boolean) {
        showAttention = show
    }

    /**
     * Both buttons report to the same listener. The position is captured when the row is bound,
     * not when it is tapped.
     */
    private fun bindAttentionButtons(attentionButton: TextView, cancelAttentionButton: TextView, item: VideoListBean, position: Int) {
        attentionButton.setOnClickListener {
            attentionClickListener?.onAttentionClick(item, position)
        }
        cancelAttentionButton.setOnClickListener {
            attentionClickListener?.onAttentionClick(item, position)
        }
        // isgz picks the follow label: 1 gives attention, 2 gives attention_mutual, and anything
        // else gives attention_un. The cancel button shows attention_un only for 0 and
        // cancel_attention otherwise.
        attentionButton.text = when (item.isgz) {
            1 -> context.getString(R.string.attention)
            2 -> context.getString(R.string.attention_mutual)
            else -> context.getString(R.string.attention_un)
        }
        cancelAttentionButton.text = if (item.isgz == 0) context.getString(R.string.attention_un)
        else context.getString(R.string.cancel_attention)
    }

    /**
     * A visible card is set to INVISIBLE, so it keeps its layout space; otherwise the card is
     * shown and animated in.
     */
    private fun toggleReportCard(dynamicCard: View) {
        if (dynamicCard.visibility == View.VISIBLE) {
            dynamicCard.visibility = View.INVISIBLE
        } else {
            dynamicCard.visibility = View.VISIBLE
            val mAnimatorSet = AnimatorSet()
            val mAlpha = ObjectAnimator.ofFloat(dynamicCard, "alpha", 0f, 1f)
            // ObjectAnimator capitalizes the first letter of the property name, so "ScaleX" still
            // resolves to setScaleX.
            val mScale = ObjectAnimator.ofFloat(dynamicCard, "ScaleX", 0f, 1f)
            // The pivot sits at the right edge, halfway down. A 300x80 card gets pivotX 300 and
            // pivotY 40, so it grows leftward from its right edge while fading in. The scale
            // finishes at 200 ms and the alpha at 300 ms.
            dynamicCard.pivotY = (dynamicCard.height / 2).toFloat()
            dynamicCard.pivotX = dynamicCard.width.toFloat()
            mScale.duration = 200
            mAlpha.duration = 300
            mAnimatorSet.play(mScale).with(mAlpha)
            mAnimatorSet.start()
        }
    }

    private fun setUserClickListener(userImg: ImageView, userId: String?) {
        userImg.setOnClickListener {
            // Compared at tap time, so the check uses whichever user id AppHelp holds when the
            // avatar is tapped.
            val isMyself = userId.equals(AppHelp.getInstance().userId, false)
            context.startActivity(
                Intent(context, PersonalHomeActivity::class.java).putExtra("isMyself", isMyself)
                    .putExtra("uuid", userId)
            )
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFancieListVideoBinding>, item: VideoListBean) {
        holder.dataBinding?.apply {
            video = item
            item.cover?.let { ImageLoader.getInstance().loadImage(context, it, playVideoImg) }
            item.avatar?.let { ImageLoader.getInstance().loadAvatar(context, it, userImg) }
            hot.text = NumberFormatter.formatCount(item.hot)
            // Rows owned by the current user hide the more, follow and cancel buttons.
            if (!item.uuid.equals(AppHelp.getInstance().userId, false)) {
                fancierMore.visibility = View.VISIBLE
                if (showAttention) {
                    if (hideOperations!!) {
                        fancierAttention.visibility = View.GONE
                        blockDynamic.visibility = View.GONE
                    } else {
                        fancierAttention.visibility = View.VISIBLE
                        blockDynamic.visibility = View.VISIBLE
                    }
                    cancelAttention.visibility = View.GONE
                } else {
                    fancierAttention.visibility = View.GONE
                    cancelAttention.visibility = View.VISIBLE
                }
                fancierMore.setOnClickListener {
                    toggleReportCard(tvReportCard)
                }
                bindAttentionButtons(fancierAttention, cancelAttention, item, holder.adapterPosition)

                blockDynamic.setOnClickListener {
                    // Here the position is read at tap time. The card is then toggled again, so a
                    // card that is open closes after the block is reported.
                    shieldDynamicListener?.onShieldDynamic(item, holder.adapterPosition)
                    toggleReportCard(tvReportCard)
                }
            } else {
                fancierMore.visibility = View.GONE
                fancierAttention.visibility = View.GONE
                cancelAttention.visibility = View.GONE
            }
            setUserClickListener(userImg, item.uuid)
        }
        // Applies pending binding work now, so the video variable and the views set above are in
        // place when convert returns.
        holder.dataBinding?.executePendingBindings()
    }

    /**
     * Receives taps on either follow button, with the bound item and its adapter position.
     */
    interface AttentionClickListener {
        fun onAttentionClick(item: VideoListBean, position: Int)
    }

    interface ShieldDynamicListener {
        fun onShieldDynamic(item: VideoListBean, position: Int)
    }
}
