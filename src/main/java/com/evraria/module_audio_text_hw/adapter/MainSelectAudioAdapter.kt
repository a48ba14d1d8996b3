/*
 * Binds Song entries into the shared voice row layout for picking an audio file: the name and a
 * "date | size | duration" line, with the more icon hidden. A tap on the row root passes the view,
 * position and song to the item click listener held by BaseRvAdapter.
 */
package com.evraria.module_audio_text_hw.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.evraria.lib_base.widget.BaseRvAdapter
import com.evraria.module_audio_text_hw.databinding.AdapterMainVoiceBinding
import com.evraria.module_audio_text_hw.entity.Song

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 音频列表适配器
 */
class MainSelectAudioAdapter(val activity: FragmentActivity, context: Context) :
    BaseRvAdapter<Song, AdapterMainVoiceBinding>(context) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterMainVoiceBinding =
        AdapterMainVoiceBinding.inflate(from, parent, false)

    override fun bindView(binding: AdapterMainVoiceBinding, entity: Song, position: Int) {
        binding.tvName.text = entity.name

        // addTime goes to SimpleDateFormat.format, so it must be a Date or a Number of epoch
        // milliseconds; only the day is shown.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(entity.addTime)
        binding.tvTime.text = "$format | ${formatSize(entity.size)} | ${timeParse(entity.duration)}"

        // INVISIBLE rather than GONE keeps the icon's space, so the text lines up the same as in
        // rows that show it.
        binding.ivSetMore.visibility = View.INVISIBLE

        binding.clRoot.setOnClickListener {
            mItemClickListener.itemClick(it, position, entity)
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
        // Example: 125,700 ms plus 500 is 126,200, which gives minute 2, remainder 6,200 and
        // second 6, so "02:06".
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
