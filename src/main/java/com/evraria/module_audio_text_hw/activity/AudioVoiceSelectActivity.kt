/*
 * Lists songs loaded by VoiceModel and returns the tapped song to the calling activity. initView
 * shows a loading dialog, starts the load and observes songList. When that list arrives, the
 * dialog closes and the adapter is filled. A row tap sends the chosen Song plus the caller's
 * SELECT_AUDIO_POSITION_KEY flag back with RESULT_OK and closes the screen. Each onResume requests
 * an information-flow ad into flAd.
 */
package com.evraria.module_audio_text_hw.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.lib_base.widget.BaseRvAdapter
import com.evraria.module_audio_text_hw.adapter.MainSelectAudioAdapter
import com.evraria.module_audio_text_hw.databinding.ActivityVoiceSelectBinding
import com.evraria.module_audio_text_hw.entity.Song
import com.evraria.module_audio_text_hw.model.VoiceModel
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

class AudioVoiceSelectActivity :
    BaseViewModelActivity<ActivityVoiceSelectBinding, VoiceModel>() {

    /**
     * The adapter is built lazily, on its first use when initView attaches it to rvAudio.
     */
    private val selectAudioAdapter: MainSelectAudioAdapter by lazy { MainSelectAudioAdapter(this, this) }
    private var mIsOneAudio = true


    override fun createViewModel(): VoiceModel = VoiceModel()

    override fun createViewBinding(): ActivityVoiceSelectBinding =
        ActivityVoiceSelectBinding.inflate(layoutInflater)


    override fun initView() {

        showLoadingDialog()
        model.getSong(this)
        // The flag defaults to true when the caller sent none, and it is echoed back unchanged
        // with the selection.
        mIsOneAudio = intent.getBooleanExtra("SELECT_AUDIO_POSITION_KEY", true)
        binding.rvAudio.adapter = selectAudioAdapter
        binding.rvAudio.layoutManager = LinearLayoutManager(this)
        model.songList.observe(this) {
            // The dialog shown at the start of initView is closed only when a song list arrives.
            hideLoadingDialog()
            selectAudioAdapter.refreshData(it)
        }
        selectAudioAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Song> {
            override fun oneClick(view: View, position: Int, data: Song) {
            }

            override fun twoClick(view: View, position: Int, data: Song) {
            }

            override fun threeClick(view: View, position: Int, data: Song) {
            }

            override fun fourClick(view: View, position: Int, data: Song) {
            }

            override fun itemClick(view: View, position: Int, data: Song) {
                // The toast shows the row index, for example "0" for the first song.
                showToast(position.toString())
                val intent = Intent()
                intent.putExtra("SELECT_AUDIO_POSITION_KEY", mIsOneAudio)
                intent.putExtra("SELECT_AUDIO_KEY", data)
                setResult(Activity.RESULT_OK, intent)
                // The result set just above reaches the caller once this activity finishes.
                finish()
            }

        })

    }



    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen requests the ad again, gated by
        // the stored switch, which is true unless saved as false.
        CSJAdMangeHolder.getInstance().loadInformationFlowAd(this, binding.flAd, getAdSwitch())
    }
}
