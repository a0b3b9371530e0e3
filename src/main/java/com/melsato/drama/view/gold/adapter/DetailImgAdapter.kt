/*
 * Shows product detail images from URL strings, each loaded by Glide into a ResizableImageView.
 * Every bind builds the same options and attaches a listener that hands the decoded drawable
 * straight to the view.
 */
package com.melsato.drama.view.gold.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsato.drama.R
import com.melsato.drama.widget.ResizableImageView

class DetailImgAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_detail_img) {


    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<ResizableImageView>(R.id.img_goods)
        // SIZE_ORIGINAL keeps the source pixel size, and RGB_565 stores two bytes per pixel with
        // no alpha instead of four.
        val options = RequestOptions()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.mipmap.ic_img_loading)
            .error(R.mipmap.ic_img_error)
        Glide.with(context)
            .applyDefaultRequestOptions(options)
            .load(item)
            .listener(ResourceLoadListener(view))
            .into(view)
    }

    class ResourceLoadListener(
        val view: ResizableImageView
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {

            // Returning false lets Glide carry on with its own failure handling and show the error
            // drawable.
            return false
        }

        override fun onResourceReady(

            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The drawable is set here, and returning false also lets Glide set it on the target,
            // so the view receives it twice.
            view.setImageDrawable(resource)
            return false
        }
    }
}
