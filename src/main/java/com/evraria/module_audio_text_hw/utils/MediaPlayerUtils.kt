/*
 * Holds a single MediaPlayer and plays one audio file path at a time. audioPrepare creates the
 * player, loads the path and starts preparing it asynchronously. It then registers listeners whose
 * prepared callback starts playback when mPlay is true. onDestroy stops and releases the player
 * and resets the shared field to null. A later audioPrepare only works once that field is null, so
 * each new file needs a release first. Pause, toggle, restart and the timer are private and can
 * only be reached through this object.
 */
package com.evraria.module_audio_text_hw.utils

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.listener.BaseCallBackListener
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * @Description: 音频播放
 */
object MediaPlayerUtils {
    /**
     * The Timer is set only by startTimer and cleared by cancelTimer, which onDestroy and
     * audioPause call.
     */
    private var mTimer: Timer? = null
    /**
     * A non-null value means a player was created and has not yet been released by onDestroy.
     * audioPrepare checks this field to decide between releasing the old player and loading the
     * new path.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * The path is recorded before the data source is loaded, so it keeps the new value even when
     * loading fails.
     */
    private var mMediaPath: String = ""

    /**
     * Only one player is held at a time. If one already exists, this call only releases it and
     * returns false without loading path, so a second call is needed to play the new file. A path
     * that can't be loaded also returns false.
     */
    fun audioPrepare(path: String, mPlay: Boolean = true): Boolean {
        if (mMediaPlayer != null) {
            onDestroy()
            return false
        }
        mMediaPath = path
        mMediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(path)
            } catch (e: IOException) {
                release()
                return false
            }
            // prepareAsync returns at once, and playback can begin only later, in the prepared
            // listener. With looping off, playback ends at the end of the file.
            prepareAsync()
            isLooping = false
        }
        initMediaPlayerListener(mPlay)
        return true
    }

    /**
     * This overload reports through the callback instead of a return value. Because callback has
     * no default but follows a defaulted mPlay, callers must pass mPlay explicitly or use named
     * arguments.
     */
    @Throws(IOException::class)
    fun audioPrepare(
        path: String,
        mPlay: Boolean = true,
        callback: BaseCallBackListener<Boolean>
    ) {
        if (mMediaPlayer != null) {
            onDestroy()
            callback.onSuccess(false)
            return
        }
        mMediaPath = path
        mMediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(path)
            } catch (e: IOException) {
                release()
                // The player is released before the exception is rethrown, and in this case the
                // callback is never called.
                throw e
            }
            prepareAsync()
            isLooping = false
        }
        initMediaPlayerListener(mPlay)
        // A true result only means preparation has started, not that the file is ready or playing.
        callback.onSuccess(true)
    }

    //监听
    private fun initMediaPlayerListener(mPlay: Boolean) {
        mMediaPlayer?.setOnBufferingUpdateListener { mp, percent ->
            LogUtils.i("缓冲进度${percent}%")
        }
        mMediaPlayer?.setOnPreparedListener { mp ->
            LogUtils.i("准备完成")
            val duration = mMediaPlayer?.duration
            LogUtils.i("当前位置" + mMediaPlayer?.currentPosition.toString() + "/时长" + duration)
            // mPlay is captured from the audioPrepare call, so the decision to autoplay is made
            // when the file is loaded.
            if (mPlay) {
                audioStart()
            }
        }
        mMediaPlayer?.setOnCompletionListener { mp ->
        }
        mMediaPlayer?.setOnErrorListener { mp, what, extra ->
            LogUtils.i("播放错误")
            // Returning true marks the error as handled, so MediaPlayer does not go on to invoke
            // the completion listener.
            true
        }
        mMediaPlayer?.setOnSeekCompleteListener { mp ->
            LogUtils.i("定位完成")
        }
    }


    private fun audioStart() {
        // This guard keeps start from being called on a player that is already playing.
        if (null != mMediaPlayer && !mMediaPlayer!!.isPlaying) {
            mMediaPlayer?.start()
        }
    }

    fun isPlaying(path: String): Boolean {
        // The path argument is not consulted. The result is the playing state of the one held
        // player, and false when there is none.
        return mMediaPlayer?.isPlaying ?: false
    }


    //开启定时器
    private fun startTimer() {
        val timer = Timer()
        // The task runs first with no delay and then every 1000 ms until cancelTimer is called.
        timer.schedule(object : TimerTask() {
            override fun run() {
            }
        }, 0, 1000)
        mTimer = timer
    }

    private fun audioPause() {
        if (null != mMediaPlayer && mMediaPlayer!!.isPlaying) {
            mMediaPlayer?.pause()
            cancelTimer()
        }
    }

    private fun cancelTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    private fun audioToggle() {
        if (null != mMediaPlayer) {
            if (mMediaPlayer!!.isPlaying) {
                audioPause()
            } else {
                audioStart()
            }
        }
    }

    private fun audioRestart() {
        if (null != mMediaPlayer) {
            // Seeking to 0 and then starting replays from the beginning; the seek completion is
            // logged by the listener.
            mMediaPlayer?.seekTo(0)
            audioStart()
        }
    }

    fun onDestroy() {
        // The timer is cancelled first. The player is then stopped before release, and the field
        // is set to null so the next audioPrepare creates a fresh player.
        cancelTimer()
        if (null != mMediaPlayer) {
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    // 时长
    private fun formatDuration(duration: Int): String {
        // For example, 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
        // Minutes are not wrapped into hours, so 3725000 ms is shown as "62:05".
        val second = duration / 1000
        val minutes = second / 60
        val seconds = second % 60
        return (if (minutes < 10) "0$minutes" else "$minutes") + ":" + (if (seconds < 10) "0$seconds" else "$seconds")
    }

}
