/*
 * selectVideo opens the gallery limited to videos and delivers the pick to listener through
 * forResult. GlideEngine sends every one of its load calls to the plain loadImage. Each thumbnail,
 * folder cover and grid cell is therefore the same Glide load of the URL into the ImageView.
 */
package com.evraria.lib_base.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Media picking through PictureSelector.
 */
object PictureSelectUtils {

    /**
     * Picks one video from the gallery.
     */
    fun selectVideo(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) {
        // SINGLE mode together with maxSelectNum 1 lets the user pick one video at most.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(GlideEngine)
            .selectionMode(PictureConfig.SINGLE)
            .maxSelectNum(1)
            .forResult(listener)
    }

    /**
     * The image engine PictureSelector needs for its thumbnails.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * longImageView and callback are ignored; the callback is never called and the image goes
         * into imageView.
         */
        override fun loadImage(
            context: Context, url: String, imageView: ImageView,
            longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
        ) = loadImage(context, url, imageView)

        /**
         * Folder covers load the same way as thumbnails.
         */
        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)

        /**
         * Grid cells load the same way as thumbnails.
         */
        override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)
    }
}
