/*
 * ViewModel that loads local songs and editor drafts into LiveData and starts a two-track mix,
 * each inside launch. Results are set with postValue, which may be called off the main thread, and
 * observers receive them on the main thread.
 */
package com.evraria.module_audio_text_hw.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.huawei.hms.audioeditor.ui.api.DraftInfo
import com.huawei.hms.audioeditor.ui.api.HAEUIManager
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_audio_text_hw.entity.Song
import com.evraria.module_audio_text_hw.utils.LocalMusicUtils
import com.teltator.audioedit.service.SynthesisAudioTaskHandler
import kotlinx.coroutines.launch

class VoiceModel : BaseViewModel() {

    /**
     * 本地歌曲/配乐
     */
    val songList = MutableLiveData<List<Song>>()

    fun getSong(context: Context) = launch {
        val music = LocalMusicUtils.getMusic(context)
        songList.postValue(music)
    }

    val mDraftProjects = MutableLiveData<List<DraftInfo>>()

    /**
     * 草稿箱
     */
    fun initDraftProjects() = launch {
        val draftList = HAEUIManager.getInstance().draftList
        mDraftProjects.postValue(draftList)
    }

    /**
     * 合成两段音频
     */
    fun mixAudio(
        oneAudio: String,
        twoAudio: String,
        progressAudio1: Float,
        progressAudio2: Float
    ) = launch {
        // The progress values are passed through unchanged, and nothing is posted back, so callers
        // get no result from this call.
        SynthesisAudioTaskHandler.mixAudio(
            oneAudio,
            twoAudio,
            progressAudio1,
            progressAudio2
        )
    }
}
