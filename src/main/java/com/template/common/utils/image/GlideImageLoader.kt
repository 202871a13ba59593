/*
 * Wraps one ImageView and is made only through create. Both loads hand the url to Glide tied to
 * that view, and loadImage shows a light gray color until the image arrives.
 */
package com.template.common.utils.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader private constructor(private val imageView: ImageView) {

    fun loadImage(url: String?) {
        Glide.with(imageView).load(url).placeholder(ColorDrawable(Color.LTGRAY)).into(imageView)
    }

    fun loadImageNoPlaceholder(url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    companion object {
        fun create(imageView: ImageView) = GlideImageLoader(imageView)
    }
}
