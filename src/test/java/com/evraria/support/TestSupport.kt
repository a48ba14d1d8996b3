package com.evraria.support

import android.os.Environment
import android.os.Looper
import android.widget.TextView
import host.mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Runs the main looper until condition holds; work done on other threads (coroutines, ffmpeg,
 * pocketsphinx) posts back to it.
 */
fun waitFor(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** The public Music folder, which the media store stand-in lists. */
fun musicDir(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }

/** The host's part: the phone's media store, as the phone would have it. */
fun registerMediaStore() {
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
}

/** Runs a command (ffmpeg, ffprobe) and returns its output; fails on a non-zero exit. */
fun run(vararg command: String): String {
    val process = ProcessBuilder(*command).redirectErrorStream(true).start()
    val out = process.inputStream.readBytes().toString(Charsets.UTF_8)
    check(process.waitFor() == 0) { "${command.joinToString(" ")} failed:\n$out" }
    return out
}

/** Writes a 16-bit mono 16 kHz PCM WAV sine tone. */
fun tone(file: File, frequency: Int, seconds: Double = 1.0): File {
    run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=$frequency:duration=$seconds",
        "-ar", "16000", "-ac", "1", "-c:a", "pcm_s16le", file.path)
    return file
}

/** The latest toast shown through blankj's ToastUtils, which puts its text in the toast's own view. */
fun latestUtilsToast(): String =
    ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
