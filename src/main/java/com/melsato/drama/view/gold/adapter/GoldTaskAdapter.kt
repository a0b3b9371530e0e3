/*
 * Binds watch-video tasks into rows. Each row shows an alternating icon, the reward, a title with
 * optional progress, and an action label whose text and opacity follow the task state.
 */
package com.melsato.drama.view.gold.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.VideoTaskBean
import com.melsato.drama.databinding.ItemGoldTaskBinding

class GoldTaskAdapter : BaseQuickAdapter<VideoTaskBean, BaseDataBindingHolder<ItemGoldTaskBinding>>(R.layout.item_gold_task) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemGoldTaskBinding>,
        item: VideoTaskBean
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            // Even positions get the first icon and odd ones the second, so positions 0, 1 and 2
            // show task1, task2, task1.
            if (holder.adapterPosition % 2 == 0) {
                taskIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_gold_task1))
            } else {
                taskIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_gold_task2))
            }
            rewardText.text = item.award
            // A totalCount of -1 marks a task without a count: it gets a plain title and the
            // gold_go_finish label at full opacity.
            if (item.totalCount == -1) {
                titleText.text = item.title
                actionText.text = context.getString(R.string.gold_go_finish)
                actionText.alpha = 1f
            } else {
                if (item.status == 2) {
                    actionText.text = context.getString(R.string.gold_had)
                    // Done tasks are dimmed; the other branches reset alpha to 1, so a recycled
                    // row does not stay dim.
                    actionText.alpha = 0.4f
                    titleText.text = item.title
                } else {
                    val done = item.wacthCount
                    val total = item.totalCount
                    // With wacthCount 3 and totalCount 5 the title reads "title(3/5)"; status 1
                    // then shows the gold_go_get label, and any other status shows gold_go_finish.
                    titleText.text = "${item.title}(${done}/${total})"
                    if (item.status == 1) {
                        actionText.text = context.getString(R.string.gold_go_get)
                    } else {
                        actionText.text = context.getString(R.string.gold_go_finish)
                    }
                    actionText.alpha = 1f
                }
            }
        }
        binding?.executePendingBindings()
    }
}
