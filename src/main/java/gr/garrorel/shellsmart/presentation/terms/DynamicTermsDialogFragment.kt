/*
 * Shows a title and an HTML body in a bottom-sheet dialog, taking them either straight from the
 * navigation arguments or from a view model keyed by termsKey. When navigatedFromCoupon is true,
 * the passed title and body are rendered once, and the view model is neither observed nor asked to
 * fetch. Otherwise the fragment starts collecting uiState and asks for the terms, and each
 * collected state redraws the views. Analytics are sent on every resume, chosen by termsKey.
 */
package gr.garrorel.shellsmart.presentation.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.databinding.DialogDynamicTermsBinding
import gr.garrorel.shellsmart.framework.base.BaseBottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DynamicTermsDialogFragment : BaseBottomSheetDialog<DialogDynamicTermsBinding>() {
    /**
     * Obtained through Koin's sharedViewModel, so the instance is scoped to the host activity
     * rather than to this dialog.
     */
    internal val viewModel: DynamicTermsViewModel by sharedViewModel()
    private val args: DynamicTermsDialogFragmentArgs by navArgs()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDynamicTermsBinding {
        return DialogDynamicTermsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.navigatedFromCoupon) updateUIWithPassedData(args.passedTitle, args.passedBody)
        else {
            observeViewModel()
            viewModel.fetchTerms(termsKey = args.termsKey)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is cancelled whenever the fragment drops below STARTED and relaunched
            // when it returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    updateUI(it)
                }
            }
        }
    }

    private fun updateUI(ui: TermsUiState) {
        with(binding) {
            // Loading states leave the current title and page as they are; nothing here clears
            // them or shows progress.
            if (!ui.isLoading) {
                this.title.setText(ui.title)
                // A null body loads an empty page, and the markup is read as UTF-8 HTML with no
                // base URL.
                this.webview.loadDataWithBaseURL(null, ui.body ?: "", "text/html", "UTF-8", null)
            }
        }
    }

    private fun updateUIWithPassedData(title: String?, body: String?) {
        with(binding) {
            this.title.setText(title ?: "")
            this.webview.loadDataWithBaseURL(null, body ?: "", "text/html", "UTF-8", null)
        }
    }

    override fun onResume() {
        super.onResume()
        sendAnalytics()
    }

    private fun sendAnalytics() {
        // Only these three keys log anything. Any other key, including the default empty one,
        // sends nothing, and each resume logs again.
        when (args.termsKey) {
            "0005" -> {
                logScreenToFirebase(this, R.string.terms_log_category)
            }
            "0006" -> {
                logEventToFirebase(this, R.string.counters_list_action_category_counters, R.string.counter_view_terms_action_name)
            }
            "0007" -> {
                logEventToFirebase(this, R.string.view_allspin_action_category, R.string.terms_action_name)
            }
        }
    }
}
