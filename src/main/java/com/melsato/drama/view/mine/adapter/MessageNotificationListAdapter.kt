package com.melsato.drama.view.mine.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.MessageListBean
import com.melsato.drama.databinding.ItemMessageNotificationListBinding
import com.melsato.drama.utils.NumberFormatter

/**
 * Des:消息中心 -通知Adapter
 */
class MessageNotificationListAdapter(context: Context,
                                     private var messageType: String?) : BaseQuickAdapter<MessageListBean, BaseDataBindingHolder<ItemMessageNotificationListBinding>>(
                                         R.layout.item_message_notification_list
                                     ) {
    /**
     * Rows are recycled, so the unread dot is set to shown or hidden on every bind.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemMessageNotificationListBinding>, item: MessageListBean) {
        // A null messageType becomes the text "null" here.
        item.messageType = messageType.toString()
        holder.dataBinding?.message = item
        holder.dataBinding?.apply {
            if (item.status == 0) messagePoint.visibility = View.VISIBLE else messagePoint.visibility = View.GONE
            // 内容达到三行时点击展开全文，点击收起恢复为三行
            content.setOnClickListener {
                // The layout is null until the text has been measured; a tap before then does
                // nothing.
                val lineCount = holder.dataBinding?.content?.layout?.lineCount
                if (lineCount != null) {
                    if (lineCount >= 3) {
                        // A max of three lines counts as collapsed. Expanding lifts the cap and
                        // shows the collapse control, which restores three lines and hides itself.
                        if (holder.dataBinding?.content?.maxLines == 3) {
                            holder.dataBinding?.content?.maxLines = Int.MAX_VALUE
                            holder.dataBinding?.collapseMessage?.visibility = View.VISIBLE
                        }
                        holder.dataBinding?.collapseMessage?.setOnClickListener {
                            holder.dataBinding?.content?.maxLines = 3
                            holder.dataBinding?.collapseMessage?.visibility = View.GONE
                        }
                    }
                }
            }
            time.text = NumberFormatter.formatTime(item.createTime)
        }
        holder.dataBinding?.executePendingBindings()
    }
}
