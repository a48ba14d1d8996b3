package com.evraria.module_audio_text_hw.entity

import java.io.Serializable

/**
 * A local audio file: size in bytes, duration and time added in milliseconds.
 */
data class Song(
    val name: String,
    val path: String,
    val size: Long,
    val duration: Long,
    val addTime: Long
) : Serializable
