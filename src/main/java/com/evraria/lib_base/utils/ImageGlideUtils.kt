/*
 * Loads a drawable resource into an ImageView with Glide, using the given context for the request.
 */
package com.evraria.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Image loading through Glide.
 */
object ImageGlideUtils {

    fun glideLoad(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }
}
