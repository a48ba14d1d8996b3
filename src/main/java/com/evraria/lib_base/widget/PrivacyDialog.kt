package com.evraria.lib_base.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

/**
 * A dialog over a layout, placed by gravity, with the given width (wrap content by default).
 */
class PrivacyDialog(
    context: Context,
    layoutId: Int,
    gravity: Int = Gravity.CENTER,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : Dialog(context) {

    init {
        setContentView(layoutId)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
