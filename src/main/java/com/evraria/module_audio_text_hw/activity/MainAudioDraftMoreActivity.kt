/*
 * Lists the user's audio drafts in a list with scrolling turned off, and offers rename, copy and
 * delete for each draft through a popup. The draft list comes from VoiceModel's mDraftProjects
 * LiveData, which the adapter mirrors. Every draft action calls HAEUIManager and then calls
 * refresh(). refresh() asks the model to reload, and the observer pushes the new list back into
 * the adapter. Drafts are also reloaded on each onResume.
 */
package com.evraria.module_audio_text_hw.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.huawei.hms.audioeditor.sdk.FailContent
import com.huawei.hms.audioeditor.ui.api.DraftInfo
import com.huawei.hms.audioeditor.ui.api.HAEUIManager
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.result.getAdSwitch
import com.evraria.module_audio_text_hw.adapter.MainAudioDraftAdapter
import com.evraria.module_audio_text_hw.databinding.ActivityAudioDraftMoreBinding
import com.evraria.module_audio_text_hw.dialog.HomeFragmentPopWindow
import com.evraria.module_audio_text_hw.dialog.RenameDialogFragment
import com.evraria.module_audio_text_hw.entity.MediaData
import com.evraria.module_audio_text_hw.model.VoiceModel
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder

class MainAudioDraftMoreActivity : BaseViewModelActivity<ActivityAudioDraftMoreBinding, VoiceModel>() {

    private val draftAdapter by lazy {
        MainAudioDraftAdapter(this)
    }

    /**
     * One popup instance is shared by all rows. It is built on the first tap and reused
     * afterwards.
     */
    private var homeFragmentPopWindow: HomeFragmentPopWindow? = null

    override fun createViewModel(): VoiceModel {
        return VoiceModel()
    }

    override fun createViewBinding(): ActivityAudioDraftMoreBinding {
        return ActivityAudioDraftMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val activity = this
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity.finish()
            }
        })
        // Each emitted list replaces the adapter's data. The observer is tied to this activity's
        // lifecycle.
        model.mDraftProjects.observe(this) {
            draftAdapter.refreshData(it)
        }
        binding.rvMore.adapter = draftAdapter
        binding.rvMore.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                // 禁止滚动
                return false
            }
        }
        draftAdapter.setAudioDraftClick(object : MainAudioDraftAdapter.AudioDraftClick {
            override fun audioDraftClick(view: View, entity: DraftInfo) {
                showPopWindow(view, entity)
            }
        })
    }

    private fun showPopWindow(view: View, project: DraftInfo) {
        var popupWidth = 0
        var popupHeight = 0
        // Before the first show the content view has not been laid out, so the popup's own
        // popWidth/popHeight are used. Later shows read the measured content view size instead.
        if (homeFragmentPopWindow == null) {
            homeFragmentPopWindow = HomeFragmentPopWindow(this)
            popupWidth = homeFragmentPopWindow!!.popWidth
            popupHeight = homeFragmentPopWindow!!.popHeight
        } else {
            popupWidth = homeFragmentPopWindow!!.contentView.width
            popupHeight = homeFragmentPopWindow!!.contentView.height
        }

        // The listener is replaced on every show, so each action acts on the draft that was tapped
        // last rather than an earlier one.
        homeFragmentPopWindow?.setOnActionClickListener(object :
            HomeFragmentPopWindow.ActionOnClickListener {
            override fun onRenameClick() {
                val mediaData = MediaData()
                mediaData.name = project.draftName
                // The callback renames the draft by draftId and shows the first error message if
                // the SDK reports a failure.
                val renameDialog =
                    RenameDialogFragment.newInstance("请输入草稿名称", mediaData) { name, dialogFragment ->
                        HAEUIManager.getInstance()
                            .updateProjectName(project.draftId, name) { failure ->
                                val failDraft = failure as FailContent
                                showToast(failDraft.errList[0].errMsg)
                            }
                        // Reload and dismiss run straight after the rename call, whether or not
                        // the failure callback fired.
                        refresh()
                        dialogFragment.dismiss()
                    }
                renameDialog.show(supportFragmentManager, "rename")
            }

            override fun onCopyClick() {
                // A non-empty returned id means the copy was made, and only then is the list
                // reloaded. Failures toast the first error message.
                val copyId: String? = HAEUIManager.getInstance()
                    .copyProjectById(project.draftId, "") { failure ->
                        val failDraft = failure as FailContent
                        showToast(failDraft.errList[0].errMsg)
                    }
                if (!TextUtils.isEmpty(copyId)) {
                    refresh()
                }
            }

            override fun onDeleteClick() {
                // 需要删除草稿箱
                val draftIds = ArrayList<String>()
                draftIds.add(project.draftId)
                // The id is wrapped in a one-element list for the batch delete. Every failed entry
                // is toasted and logged with its draftId, and the returned count is logged.
                val count = HAEUIManager.getInstance().deleteDrafts(draftIds) { data ->
                    val failed = data as FailContent
                    for (i in failed.errList.indices) {
                        showToast(failed.errList[i].errMsg)
                        LogUtils.e("the draft delete failed, id is:" + failed.errList[i].draftId)
                        LogUtils.e("errMsg is:" + failed.errList[i].errMsg)
                    }
                }
                LogUtils.i("delete draft number is:$count")
                // The list reloads even when some deletions failed.
                refresh()
            }
        })
        // The popup's right edge is aligned with the anchor's right edge and raised above the
        // anchor with a 40 px gap. For a 300x200 popup on a 100x50 anchor, the x offset is -200
        // and the y offset is -290.
        homeFragmentPopWindow?.showAsDropDown(
            view, -popupWidth + view.width, -popupHeight - view.height - 40
        )
    }

    /**
     * This is the same reload that onResume performs. The popup actions call it after changing a
     * draft.
     */
    fun refresh() {
        model.initDraftProjects()
    }

    /**
     * Drafts are reloaded on every resume, not only at creation, and the feed ad is loaded into
     * flAd according to getAdSwitch().
     */
    override fun onResume() {
        super.onResume()
        model.initDraftProjects()
        CSJAdMangeHolder.getInstance().loadInformationFlowAd(this, binding.flAd, getAdSwitch())
    }
}
