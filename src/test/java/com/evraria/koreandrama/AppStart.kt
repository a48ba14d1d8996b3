package com.evraria.koreandrama

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.evraria.module_splash.SplaceMainActivity
import host.mediastore.MediaStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric, its host here: boots MyApplication (from the manifest),
 * registers the phone's media store stand-in, opens SplaceMainActivity and saves a screenshot of
 * the home screen to target/home.png. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val activity = Robolectric.buildActivity(SplaceMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/home.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("home screen saved to ${file.absolutePath}")
    }
}
