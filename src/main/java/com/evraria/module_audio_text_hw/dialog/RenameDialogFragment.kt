/*
 * newInstance stores the title and the current name in the arguments. The callback is kept only in
 * a field. A fragment rebuilt from its arguments therefore has no callback, and confirm then does
 * nothing.
 */
package com.evraria.module_audio_text_hw.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evraria.module_audio_text_hw.databinding.FragmentRenameDialogBinding
import com.evraria.module_audio_text_hw.entity.MediaData

/**
 * Asks for a new name: shows the title and the current name; confirm hands the typed name to the
 * callback, cancel closes the dialog.
 */
class RenameDialogFragment : DialogFragment() {
    private var callback: ((String, RenameDialogFragment) -> Unit)? = null

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_NAME = "name"

        fun newInstance(
            title: String,
            mediaData: MediaData,
            callback: (String, RenameDialogFragment) -> Unit
        ): RenameDialogFragment {
            val fragment = RenameDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                // A null name is stored as null and shows as an empty field.
                putString(KEY_NAME, mediaData.name)
            }
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRenameDialogBinding.inflate(inflater, container, false)
        // If there are no arguments, the title and the name field both show empty.
        binding.title.text = arguments?.getString(KEY_TITLE)
        binding.etName.setText(arguments?.getString(KEY_NAME))
        binding.tvCancel.setOnClickListener { dismiss() }
        // Confirm does not dismiss. The callback gets the typed text as it is, which may be empty,
        // and the fragment, so it can dismiss once it accepts the name.
        binding.tvConfirm.setOnClickListener {
            callback?.invoke(binding.etName.text.toString(), this)
        }
        return binding.root
    }
}
