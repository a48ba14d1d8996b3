package com.evraria.module_audio_text_hw.activity

import android.Manifest
import com.evraria.support.run
import com.evraria.support.waitFor
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioExtractionTest {

    /** Makes a 1 s video (with or without a sine sound track), opens the picker and picks it. */
    private fun pickVideo(withSound: Boolean): MainAudioExtractionActivity {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "clip.mp4")
        val sound = if (withSound) arrayOf("-f", "lavfi", "-i", "sine=duration=1", "-shortest", "-c:a", "aac")
        else arrayOf("-an")
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x64:rate=10:duration=1",
            *sound, "-c:v", "mpeg4", video.path)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainAudioExtractionActivity::class.java).setup().get()
        activity.binding.clAddVideo.performClick()
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = video.path }))
        return activity
    }

    @Test
    fun extractsTheSoundOfThePickedVideo() {
        val activity = pickVideo(withSound = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "提取成功" }
        val out = File(FileUtil.getAudioExtractStorageDirectory(activity)).listFiles()!!.single()
        assertEquals("codec_name=mp3", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name",
            "-of", "default=nw=1", out.path).trim())
    }

    @Test
    fun videoWithoutSoundAsksForAnother() {
        pickVideo(withSound = false)
        waitFor { ShadowToast.getTextOfLatestToast() == "请更换带有音频的视频。" }
    }
}
