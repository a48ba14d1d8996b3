/*
 * Lists Song entries for format conversion, each row showing the name, a "date | size | duration"
 * line and a play/stop icon. Tapping a row prepares its file through
 * MediaPlayerUtils.audioPrepare, makes it the selected row and rebinds every row. Only that row
 * can show the play icon, and only while the last prepare call returned true.
 */
package com.evraria.module_audio_text_hw.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.lib_base.widget.BaseRvAdapter
import com.evraria.module_audio_text_hw.R
import com.evraria.module_audio_text_hw.databinding.AdapterVoiceFormatConversionBinding
import com.evraria.module_audio_text_hw.entity.Song
import com.evraria.module_audio_text_hw.utils.MediaPlayerUtils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 音频格式转换列表
 */
class MainVoiceFormatAdapter(context: Context) :
    BaseRvAdapter<Song, AdapterVoiceFormatConversionBinding>(context) {

    /**
     * Stays -1 until the first row tap; after that it always holds the last tapped row's position.
     */
    private var selectPosition = -1

    /**
     * Result of the last audioPrepare call, shared by all rows.
     */
    private var mIsPlay = false

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterVoiceFormatConversionBinding =
        AdapterVoiceFormatConversionBinding.inflate(from, parent, false)

    override fun bindView(binding: AdapterVoiceFormatConversionBinding, entity: Song, position: Int) {
        binding.tvName.text = entity.name

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(entity.addTime)
        binding.tvTime.text = "$format | ${formatSize(entity.size)} | ${timeParse(entity.duration)}"

        binding.ivSetMore.setOnClickListener {
            mItemClickListener.itemClick(it, position, entity)
        }

        binding.root.setOnClickListener {
            mIsPlay = MediaPlayerUtils.audioPrepare(entity.path)
            // There is no toggle here: tapping the same row again keeps it selected, so its icon
            // then depends only on the new audioPrepare result.
            selectPosition = position
            // Rebinding all rows lets the previously selected row drop back to the stop icon.
            notifyDataSetChanged()
        }
        // Both branches load an image, so a recycled view never keeps a stale icon from an earlier
        // row.
        if (selectPosition == position && mIsPlay) {
            ImageGlideUtils.glideLoad(context, R.drawable.ic_audio_play, binding.ivAlbum)
        } else {
            ImageGlideUtils.glideLoad(context, R.drawable.ic_audio_stop, binding.ivAlbum)
        }
    }

    /**
     * 文件大小格式化
     */
    private fun formatSize(targetSize: Long): String =
        Formatter.formatFileSize(context, targetSize)

    /**
     * 时长格式化
     */
    private fun timeParse(duration: Long): String {
        var time = ""
        // Example: 600,000 ms plus 500 is 600,500, which gives minute 10 and second 0, so no
        // leading zero is added: "10:00".
        val minute = (duration + 500) / 60000
        val seconds = (duration + 500) % 60000
        val second = seconds / 1000
        if (minute < 10) {
            time += "0"
        }
        time += "$minute:"
        if (second < 10) {
            time += "0"
        }
        time += second.toString()
        return time
    }
}
