/*
 * The dialog builds its layout in code. show sets the message and then shows the dialog.
 * setProgress only rewrites that same text, so a call with 45 replaces the message with "45%"
 * until show is called again.
 */
package com.evraria.lib_base.model

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The base classes' loading dialog: a spinner over a message, which setProgress turns into a
 * percentage.
 */
internal class LoadingDialog(context: Context) : Dialog(context) {
    private val message = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        // Back presses and outside taps do not close it; only dismiss does.
        setCancelable(false)
        // 24 dp in pixels: at a density of 2.0 this is 48 px of padding and a corner radius of 24
        // px.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                // An alpha of 0xCC is 204 out of 255, about 80 percent opaque black.
                setColor(Color.argb(0xCC, 0, 0, 0))
                cornerRadius = padding / 2f
            }
            addView(ProgressBar(context))
            addView(message)
        })
        // The window background is made transparent so that only the rounded panel shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show(text: String) {
        message.text = text
        show()
    }

    fun setProgress(progress: Int) {
        message.text = "$progress%"
    }
}
