/*
 * Shows the spin terms in a bottom sheet. It observes termsInfo on a SpinViewModel that Koin
 * shares at the host activity's scope, then calls presentTerms to request the content. The terms
 * arrive as an HTML string and are converted with fromHtml before display.
 */
package gr.garrorel.wheel_of_fortune.presentation.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.framework.base.BaseBottomSheetDialog
import gr.garrorel.wheel_of_fortune.R
import gr.garrorel.wheel_of_fortune.databinding.SpinTermsDialogBinding
import gr.garrorel.wheel_of_fortune.presentation.SpinViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SpinTermsDialogFragment : BaseBottomSheetDialog<SpinTermsDialogBinding>() {

    private val viewModel: SpinViewModel by sharedViewModel()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpinTermsDialogBinding = SpinTermsDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing before calling presentTerms lets the terms it publishes reach updateTerms.
        observeViewModel()
        viewModel.presentTerms()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the sheet logs the terms view again.
        logEventToFirebase(R.string.view_allspin_action_category, R.string.terms_action_name)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        viewModel.termsInfo.observe(viewLifecycleOwner,::updateTerms)
    }

    private fun updateTerms(infoContent: String?){
        binding.spinTermsTextView.apply {
            text = infoContent.fromHtml()
        }
    }
}
