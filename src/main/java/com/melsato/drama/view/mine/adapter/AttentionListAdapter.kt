/*
 * Renders each MyCareListBean as a list row and turns its follow button into a click hook for the
 * host screen. convert first hands the bean to the data-binding layout. It then styles
 * nicknameText and container by item.status, wires the click and loads the avatar. It finally
 * calls executePendingBindings so the bound values reach the views at once rather than on the next
 * frame. The host registers an OnAttentionClickListener, through assignOnAttentionClick or the
 * public field; with none set, a click does nothing.
 */
package com.melsato.drama.view.mine.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.databinding.ItemAttentionListBinding
import com.melsato.drama.utils.ImageLoader

/**
 * The context argument is not kept as a property, so the context used in convert is the one
 * BaseQuickAdapter supplies.
 */
class AttentionListAdapter(
        context: Context
) :
        BaseQuickAdapter<MyCareListBean, BaseDataBindingHolder<ItemAttentionListBinding>>(R.layout.item_attention_list, null) {
    var mOnAttentionClick: OnAttentionClickListener? = null

    interface OnAttentionClickListener {

        fun onClick(
                attentionListBean: MyCareListBean,
                position: Int
        )
    }

    fun assignOnAttentionClick(
            onAttentionClick: OnAttentionClickListener
    ) {
        this.mOnAttentionClick = onAttentionClick
    }


    override fun convert(holder: BaseDataBindingHolder<ItemAttentionListBinding>, item: MyCareListBean) {
        holder.dataBinding?.let {
            it.careBean = item
        }

        // Statuses 1 and 2 share text colour and background and differ only in text and icon; any
        // other value, such as 0, takes the else styling.
        holder.dataBinding?.let { binding ->
            when(item.status){
                1->{
                    binding.nicknameText.text = context.getString(R.string.attention)
                    binding.nicknameText.setTextColor(ContextCompat.getColor(context, R.color.text_desc_color))
                    binding.container.background = ContextCompat.getDrawable(context, R.drawable.attention_button)
                    binding.nicknameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_attention_type_1,0,0,0)
                }
                2->{
                    binding.nicknameText.text = context.getString(R.string.attention_mutual)
                    binding.nicknameText.setTextColor(ContextCompat.getColor(context, R.color.text_desc_color))
                    binding.container.background = ContextCompat.getDrawable(context, R.drawable.attention_button)
                    binding.nicknameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_attention_type_2,0,0,0)
                }
                else->{
                    binding.nicknameText.text = context.getString(R.string.attention_un)
                    binding.nicknameText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.container.background = ContextCompat.getDrawable(context, R.drawable.attention_button_un)
                    binding.nicknameText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_attention_type_0,0,0,0)
                }
            }

            binding.container.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves since binding; it is
                // RecyclerView.NO_POSITION (-1) if the row was removed meanwhile.
                mOnAttentionClick?.onClick(item, holder.adapterPosition)
            }

            ImageLoader.getInstance().loadAvatar(context,item.avatar!!,binding.avatarImage)
        }
        holder.dataBinding?.executePendingBindings()
    }
}
