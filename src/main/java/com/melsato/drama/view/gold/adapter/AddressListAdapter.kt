/*
 * Binds each saved address into a list row and passes row taps to an optional listener. The item
 * goes to the layout's address variable, while the title and subtitle are built by hand from the
 * address split on "·". An avatar marker shows only when status is 1. The edit button and the
 * whole row each call back with the same item.
 */
package com.melsato.drama.view.gold.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.drama.R
import com.melsato.drama.bean.CollagAddressBean
import com.melsato.drama.databinding.AdapterAddressItemBinding

class AddressListAdapter(data: MutableList<CollagAddressBean>) :
    BaseQuickAdapter<CollagAddressBean, BaseDataBindingHolder<AdapterAddressItemBinding>>(
        R.layout.adapter_address_item,
        data
    ) {

    /**
     * Null means taps on the edit button or on the row do nothing.
     */
    var listener: AddressActionListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<AdapterAddressItemBinding>,
        item: CollagAddressBean,
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            address = item
            avatarView.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            val titleBuilder = StringBuffer()
            // Address parts are separated by "·"; all but the last go to the title, the last to the subtitle
            val addressList = item.address?.split("·")
            // For "A·A·B·C" the first two parts are equal, so the title gets "A", the loop adds
            // "B" and the subtitle is "C"; a null address leaves the title empty and the subtitle
            // untouched.
            addressList?.let { list ->
                if (list.size < 2) {
                    // A single part goes to the subtitle only
                } else if (list[0] == list[1]) {
                    titleBuilder.append(list[1])
                } else {
                    titleBuilder.append(list[0])
                    titleBuilder.append(list[1])
                }
                // The range is empty unless the address has at least four parts.
                for (index in 2 until list.size - 1) {
                    titleBuilder.append(list[index])
                }
                subtitleView.setText(list.last())
            }
            titleView.setText(titleBuilder)

            //编辑
            btnEdit.setOnClickListener {
                listener?.onEdit(item)
            }
            //删除
            container.setOnClickListener {
                listener?.onSelect(item)
            }
            // Pushes the address variable into the views now rather than on the next frame, so a
            // recycled row does not briefly show the previous item.
            binding.executePendingBindings()
        }
    }


    interface AddressActionListener {
        fun onEdit(item: CollagAddressBean)
        fun onSelect(item: CollagAddressBean)
    }
}
