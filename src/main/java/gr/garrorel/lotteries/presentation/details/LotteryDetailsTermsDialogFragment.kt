/*
 * Shows lottery terms as styled text in a bottom sheet. Its view binding comes from
 * inflateViewBinding, and once the view exists it observes lotteryTerms on LotteriesViewModel,
 * writing each emitted Spanned into the terms text view.
 */
package gr.garrorel.lotteries.presentation.details

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gr.garrorel.lotteries.databinding.DialogFragmentTermsBinding
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import gr.garrorel.shellsmart.framework.base.BaseBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LotteryDetailsTermsDialogFragment :
    BaseBottomSheetDialog<DialogFragmentTermsBinding>() {

    /**
     * sharedViewModel scopes the view model to the hosting activity, so the terms come from the
     * same instance that the activity's other screens use.
     */
    private val viewModel: LotteriesViewModel by sharedViewModel()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentTermsBinding {
        return DialogFragmentTermsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle, so updates
        // stop once the dialog's view is destroyed.
        viewModel.lotteryTerms.observe(viewLifecycleOwner, ::updateTerms)
    }

    private fun updateTerms(spannedTerms: Spanned) {
        binding.lotteryTermsTextView.text = spannedTerms
    }
}
