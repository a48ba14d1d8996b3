/*
 * The about, browser and feedback pages all call this. It stacks a TitleBar over the content in a
 * vertical LinearLayout and makes that the activity's content.
 */
package com.evraria.lib_base.ui

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Shows content under a TitleBar whose back button closes the page.
 */
internal fun Activity.setTitledContent(title: String, content: View, showTitleBar: Boolean = true) {
    val titleBar = TitleBar(this, null).setTitle(title)
    titleBar.setOnTitleBarListener(object : OnTitleBarListener {
        override fun onLeftClick(titleBar: TitleBar?) {
            finish()
        }
    })
    // GONE hides the bar without keeping its space, so the content fills the page.
    titleBar.visibility = if (showTitleBar) View.VISIBLE else View.GONE
    setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(titleBar)
        // A height of 0 with weight 1 gives the content all the height left below the bar.
        addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    })
}
