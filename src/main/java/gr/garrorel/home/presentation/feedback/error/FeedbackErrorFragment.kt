/*
 * Shows an error as a dialog with a title, a message and an OK button that dismisses it. The title
 * and message are stored in the fragment arguments by newInstance and read back when the dialog is
 * built, and a missing title falls back to R.string.Error_message.
 */
package gr.garrorel.home.presentation.feedback.error

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import androidx.fragment.app.DialogFragment

import gr.garrorel.home.R
import gr.garrorel.shellsmart.databinding.DialogFeedbackErrorBinding

class FeedbackErrorFragment : DialogFragment() {

    private lateinit var binding: DialogFeedbackErrorBinding

    companion object {
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_MESSAGE = "PARAM_MESSAGE"

        /**
         * A null title is stored as is, so setupViews applies the default title.
         */
        fun newInstance(title: String?, message: String): FeedbackErrorFragment {
            val fragment = FeedbackErrorFragment()
            val bundle = Bundle().apply {
                putString(PARAM_TITLE, title)
                putString(PARAM_MESSAGE, message)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val inflater = requireActivity().layoutInflater

        binding = DialogFeedbackErrorBinding.inflate(inflater)
        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        val dialog = builder.create()
        // The transparent window background leaves only the inflated layout visible, and
        // FEATURE_NO_TITLE removes the title area.
        dialog?.let {
            if (it.window != null) {
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        // This runs only after inflation, because setupViews writes into binding.
        setupViews()
        return dialog
    }

    private fun setupViews() {
        binding.title.text = arguments?.getString(PARAM_TITLE) ?: getString(R.string.Error_message)
        binding.message.text = arguments?.getString(PARAM_MESSAGE)
        binding.okButton.setOnClickListener { dismiss() }
    }
}
