/*
 * The popup inflates its layout, measures it once and wires three buttons to one
 * ActionOnClickListener that the host sets. Each click dismisses the popup before it calls the
 * listener, so a dialog opened by the handler appears after the popup is gone. Clicks before a
 * listener is set only close the popup.
 */
package com.evraria.module_audio_text_hw.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evraria.module_audio_text_hw.databinding.HomePopupWindowBinding

/**
 * The draft actions popup: rename, copy, delete. Each action closes the popup first.
 */
class HomeFragmentPopWindow(activity: Activity) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val binding = HomePopupWindowBinding.inflate(activity.layoutInflater)
    private var listener: ActionOnClickListener? = null

    /** The content's measured size, for placing the popup before it was first shown. */
    val popWidth: Int
    val popHeight: Int

    init {
        contentView = binding.root
        // Focusable and outside-touchable, so a tap outside or the back key closes it. The
        // transparent background leaves only the layout visible.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Passing the UNSPECIFIED mode as both specs lets the layout take its natural size. A
        // caller can then, for example, use -popHeight as the y offset to place the popup above
        // its anchor.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popWidth = binding.root.measuredWidth
        popHeight = binding.root.measuredHeight
        binding.renameHomePopupWindow.setOnClickListener {
            dismiss()
            listener?.onRenameClick()
        }
        binding.copyHomePopupWindow.setOnClickListener {
            dismiss()
            listener?.onCopyClick()
        }
        binding.deleteHomePopupWindow.setOnClickListener {
            dismiss()
            listener?.onDeleteClick()
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnActionClickListener(listener: ActionOnClickListener) {
        this.listener = listener
    }

    interface ActionOnClickListener {
        fun onRenameClick()
        fun onCopyClick()
        fun onDeleteClick()
    }
}
