/*
 * start puts the URL and the title-bar flag into the intent. onCreate reads them back, places a
 * WebView under the shared title bar, shown or hidden, and loads the URL.
 */
package com.evraria.lib_base.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a web page in a WebView, with or without the title bar.
 */
class BrowserActivity : AppCompatActivity() {

    companion object {
        /**
         * The keys are private, so start is the only place that builds this intent.
         */
        private const val KEY_URL = "KEY_URL"
        private const val KEY_SHOW_TITLE = "KEY_SHOW_TITLE"

        fun start(context: Context, url: String, showTitleBar: Boolean) {
            context.startActivity(
                Intent(context, BrowserActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_SHOW_TITLE, showTitleBar)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // With a WebViewClient set, links keep loading inside this WebView.
        webView.webViewClient = WebViewClient()
        // If the flag is absent, the title bar is shown; the title itself stays empty.
        setTitledContent("", webView, intent.getBooleanExtra(KEY_SHOW_TITLE, true))
        // A missing URL extra loads an empty string.
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }
}
