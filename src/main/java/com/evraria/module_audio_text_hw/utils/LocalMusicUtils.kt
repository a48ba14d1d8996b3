/*
 * getMusic asks the external audio table for five columns in the default sort order. Each row
 * becomes a Song, read by column position in projection order. A null cursor gives an empty list,
 * and use closes the cursor.
 */
package com.evraria.module_audio_text_hw.utils

import android.content.Context
import android.provider.MediaStore
import com.evraria.module_audio_text_hw.entity.Song

/**
 * Reads the phone's audio files from the media store.
 */
object LocalMusicUtils {

    fun getMusic(context: Context): List<Song> {
        val songs = ArrayList<Song>()
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED
            ),
            null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER
        ) ?: return songs
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                // The indices 0 to 4 follow the projection array, so reordering the array means
                // changing them too. A DATE_ADDED of 60 becomes 60000.
                songs.add(
                    Song(
                        it.getString(0), it.getString(1), it.getLong(2), it.getLong(3),
                        // DATE_ADDED is in seconds
                        it.getLong(4) * 1000
                    )
                )
            }
        }
        return songs
    }
}
