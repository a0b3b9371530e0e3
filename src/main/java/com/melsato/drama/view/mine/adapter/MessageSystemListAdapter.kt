/*
 * Binds each row of the system message list from a MessageListBean. It first copies the adapter's
 * messageType onto the bean, then sets the unread dot, the cover and content, the action text and
 * the formatted time. Tapping the sender's avatar or name opens PersonalHomeActivity for the
 * operating user, flagged as the current user's own page when the ids match.
 */
package com.melsato.drama.view.mine.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.MessageListBean
import com.melsato.drama.databinding.ItemMessageSystemListBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.NumberFormatter
import com.melsato.drama.view.mine.ui.PersonalHomeActivity

/**
 * Des:消息中心 -系统消息Adapter
 */
class MessageSystemListAdapter(context: Context,
                               private var messageType: String?) : BaseQuickAdapter<MessageListBean, BaseDataBindingHolder<ItemMessageSystemListBinding>>(
                                   R.layout.item_message_system_list
                               ) {
    private fun bindUserClick(userName: TextView, userImg: ImageView, userId: String?) {
        // Worked out once at bind time. equals with ignoreCase false is an exact match, and two
        // null ids also count as a match.
        val isMyself = userId.equals(AppHelp.getInstance().userId, false)
        // Avatar and name launch the same Intent, carrying the isMyself flag and the user id under
        // "uuid".
        userImg.setOnClickListener {
            context.startActivity(
                Intent(context, PersonalHomeActivity::class.java).putExtra("isMyself", isMyself)
                    .putExtra("uuid", userId)
            )
        }
        userName.setOnClickListener {
            context.startActivity(
                Intent(context, PersonalHomeActivity::class.java).putExtra("isMyself", isMyself)
                    .putExtra("uuid", userId)
            )
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMessageSystemListBinding>, item: MessageListBean) {
        // Every bound bean is overwritten with this adapter's type before it reaches the binding;
        // a null messageType becomes the text "null".
        item.messageType = messageType.toString()
        holder.dataBinding?.messageList = item
        holder.dataBinding?.apply {
            ImageLoader.getInstance().loadAvatar(context, item.avatar!!, userImg)
            // Only status 0 shows the point view, and any other value hides it, so a recycled row
            // never keeps a stale dot.
            if (item.status == 0) messagePointView.visibility = View.VISIBLE else messagePointView.visibility = View.GONE
            // isDel 0 shows the cover (when non-empty) and the content. Any other value hides the
            // cover and shows the fixed deleted text, whatever content the bean holds.
            if (item.isDel == 0) {
                if (!TextUtils.isEmpty(item.cover)) {
                    ImageLoader.getInstance().loadCoverImage(context, item.cover, imageView)
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(item.content)) {
                    contentText.text = item.content
                } else {
                    contentText.text = ""
                }
            } else {
                imageView.visibility = View.GONE
                contentText.text = "已删除"
            }

            //1、喜欢；2、评论；3、关注；4、点赞评论
            operatingTypeText.text = when (item.type) {
                // Types outside 1 to 4 leave the action text empty.
                1 -> "点赞了你的动态"
                2 -> "评论了你"
                3 -> "关注了你"
                4 -> "点赞了你的评论"
                else -> ""
            }

            timeText.text = NumberFormatter.formatTime(item.createTime)
            bindUserClick(userName, userImg, item.operateuuid)
        }

        // Applies pending binding work now rather than on the next frame, so the row is complete
        // when convert returns.
        holder.dataBinding?.executePendingBindings()
    }
}
