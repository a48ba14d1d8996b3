/*
 * The page builds a centred three-line text from AppConfigInfo and the installed version name, and
 * shows it under the shared title bar.
 */
package com.evraria.lib_base.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evraria.lib_base.constants.AppConfigInfo

/**
 * About page: the app's name, its version and the company.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The version comes from the package manager for this package. AppConfigInfo fields still
        // at their empty defaults give blank lines.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        val text = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            text = "${AppConfigInfo.APP_NAME}\n版本 $versionName\n${AppConfigInfo.APP_COMPANY}"
        }
        setTitledContent("关于我们", text)
    }
}
