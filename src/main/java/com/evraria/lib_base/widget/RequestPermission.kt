package com.evraria.lib_base.widget

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private const val PERMISSION_REQUEST_CODE = 1001

/**
 * Runs block when every permission is granted; otherwise asks for the missing ones.
 */
fun FragmentActivity.requestPermission(permissions: List<String>, block: () -> Unit) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        block()
    } else {
        ActivityCompat.requestPermissions(this, missing.toTypedArray(), PERMISSION_REQUEST_CODE)
    }
}

fun Fragment.requestPermission(permissions: List<String>, block: () -> Unit) {
    requireActivity().requestPermission(permissions, block)
}
