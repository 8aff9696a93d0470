/*
 * Shows the counters terms as a bottom sheet. It shares CountersViewModel with the host activity,
 * asks it for the terms each time its view is created and renders the returned HTML text. An
 * analytics event is logged on every resume.
 */
package gr.garrorel.counters.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.coupons.R
import gr.garrorel.coupons.databinding.DialogCountersFragmentTermsBinding
import gr.garrorel.shellsmart.framework.base.BaseBottomSheetDialog
import gr.garrorel.shellsmart.logEventToFirebase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CountersTermsDialogFragment :
    BaseBottomSheetDialog<DialogCountersFragmentTermsBinding>() {
    /**
     * Scoped to the host activity, so this is the same view model instance CountersActivity uses.
     */
    private val viewModel: CountersViewModel by sharedViewModel()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) =
        DialogCountersFragmentTermsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Runs on every view creation, so reopening the sheet asks for the terms again.
        viewModel.getTerms()
    }

    override fun onResume() {
        super.onResume()
        // Logs again each time the dialog resumes, not only the first time it is shown.
        logEventToFirebase(
            R.string.counters_list_action_category_counters,
            R.string.counter_view_terms_action_name
        )
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed and `binding` is
        // not touched afterwards.
        viewModel.termsContent.observe(viewLifecycleOwner, ::updateTerms)
    }

    private fun updateTerms(termsContent: String) {
        binding.countersTermsTextView.text = termsContent.fromHtml()
    }

}
