/*
 * Supplies tag chip views to a TagFlowLayout, inflating one TextView per tag with the btn_tips
 * background taken from the owning adapter's context and the tag's name as its text.
 */
package com.melsato.drama.view.fancier.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melsato.drama.R
import com.melsato.drama.bean.TagList
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

internal class FancierTagAdapter(
    private val inflater: LayoutInflater,
    private val layout: TagFlowLayout?,
    private val adapter: FancieInfoAdapter,
    list: List<TagList>?
) : TagAdapter<TagList>(list) {
    override fun getView(parent: FlowLayout?, position: Int, t: TagList?): View {
        // The flow layout adds the view itself, so it is inflated without attaching. A null tag
        // leaves the text null.
        return (inflater.inflate(R.layout.item_tips_tv, layout, false) as TextView).apply {
            background = ContextCompat.getDrawable(adapter.context, R.drawable.btn_tips)
            text = t?.name
        }

    }
}
