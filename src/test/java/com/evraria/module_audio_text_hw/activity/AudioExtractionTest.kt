/*
 * Checks audio extraction end to end. pickVideo builds a 1 s 64x64 test video with ffmpeg in the
 * public Movies folder and opens the picker from the extraction activity. It selects the video in
 * the picker and confirms, and each test then waits for the activity's toast. With a sound track,
 * the single output file must probe as mp3; without one, the other toast text is expected.
 */
package com.evraria.module_audio_text_hw.activity

import android.Manifest
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evraria.support.registerMediaStore
import com.evraria.support.run
import com.evraria.support.waitFor
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.R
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

    /** Puts a 1 s video (with or without a sine sound track) into Movies and picks it in the picker. */
    private fun pickVideo(withSound: Boolean): MainAudioExtractionActivity {
        val app = RuntimeEnvironment.getApplication()
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        // With sound, a second lavfi input adds a 1 s sine encoded as AAC, and -shortest ends the
        // output at the shorter stream; without sound, -an writes the video alone.
        val sound = if (withSound) arrayOf("-f", "lavfi", "-i", "sine=duration=1", "-shortest", "-c:a", "aac")
        else arrayOf("-an")
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x64:rate=10:duration=1",
            *sound, "-c:v", "mpeg4", File(movies, "clip.mp4").path)
        registerMediaStore()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainAudioExtractionActivity::class.java).setup().get()
        activity.binding.clAddVideo.performClick()
        // The picker is built from the intent the activity started on the click, so it receives
        // whatever extras that intent carries.
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        val rv = picker.findViewById<RecyclerView>(R.id.picture_recycler)
        waitFor { rv.adapter!!.itemCount == 2 } // the camera tile and the video
        // Forcing a 1080x1920 layout makes the list bind its holders; without it, position 1 could
        // have no holder and the lookup would give null.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnCheck).performClick()
        picker.findViewById<View>(R.id.picture_tv_ok).performClick()
        return activity
    }

    @Test
    fun extractsTheSoundOfThePickedVideo() {
        val activity = pickVideo(withSound = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "提取成功" }
        // single() fails unless extraction left exactly one file in the SDK's output directory.
        val out = File(FileUtil.getAudioExtractStorageDirectory(activity)).listFiles()!!.single()
        // With default=nw=1, ffprobe prints bare key=value lines, so one audio stream gives
        // exactly this text.
        assertEquals("codec_name=mp3", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name",
            "-of", "default=nw=1", out.path).trim())
    }

    @Test
    fun videoWithoutSoundAsksForAnother() {
        pickVideo(withSound = false)
        waitFor { ShadowToast.getTextOfLatestToast() == "请更换带有音频的视频。" }
    }
}
