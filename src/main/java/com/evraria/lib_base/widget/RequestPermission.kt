/*
 * Each permission is checked with ContextCompat, and a launcher made for this one call requests
 * only the ones not yet granted. If the user denies any of them, block does not run and nothing
 * else happens. The Fragment overload hands off to its host activity.
 */
package com.evraria.lib_base.widget

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runs block when every permission is granted; otherwise asks for the missing ones and runs block
 * once the user has granted them all.
 */
fun FragmentActivity.requestPermission(permissions: List<String>, block: () -> Unit) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        block()
        return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    // Each registration needs its own key; the nanoTime suffix keeps calls made close together
    // apart.
    launcher = activityResultRegistry.register(
        "requestPermission#${System.nanoTime()}", ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        // The launcher unregisters as soon as its result comes in. Because all on an empty map is
        // true, an empty result also runs block.
        if (result.values.all { it }) {
            block()
        }
    }
    launcher.launch(missing.toTypedArray())
}

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.requestPermission(permissions: List<String>, block: () -> Unit) {
    requireActivity().requestPermission(permissions, block)
}
