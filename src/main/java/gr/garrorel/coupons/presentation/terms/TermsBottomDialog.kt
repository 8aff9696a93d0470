/*
 * Shows a bottom sheet with a title and an HTML body passed in through fragment arguments.
 * newInstance packs both strings into the bundle, and onViewCreated reads them back before
 * updateUI fills the title and web view.
 */
package gr.garrorel.coupons.presentation.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gr.garrorel.coupons.databinding.DialogTermsCouponsBinding
import gr.garrorel.coupons.presentation.CouponsViewModel
import gr.garrorel.shellsmart.framework.base.BaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class TermsBottomDialog : BaseBottomSheetDialog<DialogTermsCouponsBinding>() {

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"

        /**
         * Values travel in the arguments bundle, so they survive the system recreating the dialog;
         * null inputs are stored as null.
         */
        fun newInstance(title: String?, body: String?) = TermsBottomDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_BODY, body)
            }
        }
    }

    private val viewModel by sharedViewModel<CouponsViewModel>()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogTermsCouponsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty turns a missing bundle or key into an empty string, so updateUI never gets null.
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        val body = arguments?.getString(ARG_BODY).orEmpty()

        updateUI(title, body)
    }

    private fun updateUI(titleText: String, body: String) {
        binding.title.text = titleText
        // With a null base URL, the body is rendered as UTF-8 HTML against about:blank, so
        // relative links have no origin to resolve against.
        binding.webview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
    }

}
