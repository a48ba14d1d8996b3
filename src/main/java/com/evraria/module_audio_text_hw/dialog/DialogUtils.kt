/*
 * Extension functions on FragmentActivity that open dialogs for one file at a given path. A bottom
 * action sheet leads to either a delete confirmation or a rename prompt, and both receive the same
 * path. Each dialog looks up its views by id, wires click listeners, then shows itself. Every
 * handler dismisses its own dialog, so only one dialog is on screen at a time.
 */
package com.evraria.module_audio_text_hw.dialog

import android.view.Gravity
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.evraria.lib_base.widget.PrivacyDialog
import com.evraria.module_audio_text_hw.R

/**
 * 底部操作菜单
 */
fun FragmentActivity.showBottomDialog(path: String) {
    // The sheet gets bottom gravity and the app screen width, so it spans the bottom edge.
    val dialog = PrivacyDialog(this, R.layout.dialog_voice_bottom, Gravity.BOTTOM, ScreenUtils.getAppScreenWidth())
    val tvDelete = dialog.findViewById<TextView>(R.id.tvDelete)
    val tvRename = dialog.findViewById<TextView>(R.id.tvRename)
    val tvCannot = dialog.findViewById<TextView>(R.id.tvCannot)
    tvCannot.setOnClickListener {
        dialog.dismiss()
    }
    tvDelete.setOnClickListener {
        // Closing the sheet before opening the next dialog keeps it from lingering behind the
        // confirmation.
        dialog.dismiss()
        showDeleteDialog(path)
    }
    tvRename.setOnClickListener {
        dialog.dismiss()
        showRenameDialog(path)
    }
    dialog.show()
}

/**
 * 删除
 */
fun FragmentActivity.showDeleteDialog(path: String) {
    val dialog = PrivacyDialog(this, R.layout.dialog_voice_delete, Gravity.CENTER)
    val tvDismiss = dialog.findViewById<TextView>(R.id.tvDismiss)
    val tvSure = dialog.findViewById<TextView>(R.id.tvSure)
    tvSure.setOnClickListener {
        // The delete result is not checked, so the dialog closes whether or not the file was
        // removed.
        FileUtils.delete(path)
        dialog.dismiss()
    }
    tvDismiss.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * 重命名
 */
fun FragmentActivity.showRenameDialog(path: String) {
    val dialog = PrivacyDialog(this, R.layout.dialog_voice_rename, Gravity.CENTER)
    val tvDismiss = dialog.findViewById<TextView>(R.id.tvDismiss)
    val tvSure = dialog.findViewById<TextView>(R.id.tvSure)
    val etName = dialog.findViewById<EditText>(R.id.etName)
    tvDismiss.setOnClickListener {
        dialog.dismiss()
    }
    tvSure.setOnClickListener {
        val content = etName.text.toString()
        // Input of only spaces counts as blank and is rejected, and the dialog stays open for
        // another try.
        if (content.isBlank()) {
            ToastUtils.showShort("请输入有效名")
            return@setOnClickListener
        }
        //文件名 不含文件夹路径 名字
        val renameTo = FileUtils.rename(path, content)
        if (renameTo) {
            ToastUtils.showShort("重命名成功")
        } else {
            ToastUtils.showShort("重命名失败")
        }
        // The dialog closes after either outcome, unlike the blank-name case above.
        dialog.dismiss()
    }
    dialog.show()
}
