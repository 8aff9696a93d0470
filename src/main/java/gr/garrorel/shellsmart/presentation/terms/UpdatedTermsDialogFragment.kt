/*
 * Shows a dialog with updated terms rendered from HTML, filled from the UpdatedTermsViewModel
 * state flow while the fragment is at least started. The host activity implements
 * ShowTermsDialogListener if it wants link taps; links in the body are parsed for a key query
 * parameter, which is passed to that listener. The accept button is the only way to close the
 * dialog. It tells the view model to accept the terms before it dismisses the dialog.
 */
package gr.garrorel.shellsmart.presentation.terms

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import gr.garrorel.common.extensions.onHyperlinkClicked
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.databinding.DialogUpdatedTermsBinding
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatedTermsDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): UpdatedTermsDialogFragment {
            return UpdatedTermsDialogFragment()
        }
    }

    private lateinit var binding: DialogUpdatedTermsBinding
    /**
     * Null when the host activity does not implement the listener; link taps then do nothing.
     */
    private var listener: ShowTermsDialogListener? = null

    private val viewModel by viewModel<UpdatedTermsViewModel>()
    private val navController by lazy { findNavController() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val parentActivity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder: AlertDialog.Builder

        val layoutInflater = requireActivity().layoutInflater
        binding = DialogUpdatedTermsBinding.inflate(layoutInflater)

        builder = AlertDialog.Builder(parentActivity).apply {
            setView(binding.root)
        }

        // Blocks dismissal by back press or outside taps, so the user has to press accept.
        isCancelable = false

        // Both calls use binding, so they must stay after the inflate above.
        initLayout()
        bindViewModel()

        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as? ShowTermsDialogListener)
    }

    private fun initLayout() {
        binding.acceptButton.setOnClickListener { onAcceptClicked() }
    }

    private fun bindViewModel() {
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on return, so no
            // updates reach a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { updateUI(it) }
            }
        }
    }

    internal fun updateUI(state: UpdatedTermsState?) {
        // A null state or missing info leaves the view unchanged. Otherwise content is parsed as
        // compact HTML and a newline plus a localized footer is appended. The title comes from a
        // localized string, not from the state.
        val termsInfo = state?.info ?: return
        val terms = Html.fromHtml(termsInfo.content, Html.FROM_HTML_MODE_COMPACT)
        val termsTextView = TextUtils.concat(
            terms,
            "\n${getStringOrDefault("Mobile_update_terms_textview", R.string.mobile_update_terms_textview)}"
        )

        binding.apply {
            title.text = getStringOrDefault("Mobile_update_terms_title", R.string.mobile_update_terms_title)
            body.text = termsTextView

            // Registers handleTermsUrl as the handler for hyperlink taps in the body text.
            body.onHyperlinkClicked { handleTermsUrl(it) }
        }
    }

    // Terms links carry the key of the terms to show as the "key" query parameter
    private fun handleTermsUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            // For example, a link ending in ?key=privacy calls showTerms("privacy"). A link
            // without key does nothing, and exceptions from parsing are dropped.
            uri.getQueryParameter("key")?.let {
                listener?.showTerms(it)
            }
        } catch (e: Exception) {
        }
    }

    private fun onAcceptClicked() {
        // Acceptance is reported to the view model before the dialog is dismissed.
        viewModel.acceptUpdatedTerms()
        dismiss()
    }
}
