package com.evraria.module_audio_text_hw

import com.blankj.utilcode.util.Utils
import com.huawei.hms.audioeditor.ui.api.HAEUIManager

/**
 * Starts and releases the audio editor SDK: its draft store lives in the app's files folder.
 */
class HuaWeiInit private constructor() {

    companion object {
        private val INSTANCE = HuaWeiInit()

        fun getInstance() = INSTANCE
    }

    fun init() {
        HAEUIManager.getInstance().init(Utils.getApp())
    }

    fun onDestroy() {
        HAEUIManager.getInstance().release()
    }
}
