/*
 * Shows the card creation screen and reacts to a ValidationViewModel that it shares with its host
 * activity. On view creation it sets a title looked up by key, with a resource string as the
 * fallback. It also registers a back handler that closes the task's activity stack and starts
 * observing the view model. Loading updates toggle a progress overlay, and error updates open a
 * dialog. Both observers are tied to the view lifecycle.
 */
package gr.garrorel.card_connection.presentation.create_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback

import com.afollestad.materialdialogs.MaterialDialog

import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentCreateCardBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CreateCardFragment : BaseFragment<FragmentCreateCardBinding>() {

    /**
     * NONE skips locking, because the view model is only read from main-thread lifecycle
     * callbacks. getSharedViewModel scopes it to the activity, so sibling fragments get the same
     * instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ValidationViewModel>()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreateCardBinding {
        return FragmentCreateCardBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is enabled from the start, so back never pops this fragment. finishAffinity
        // closes this activity and those below it with the same affinity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finishAffinity()
            }
        }

        binding.titleTextView.text = getStringOrDefault("card_creation_screen", R.string.card_creation_title)

        // Binding to viewLifecycleOwner removes the callback when the view is destroyed, so it
        // cannot fire against a dead binding.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        observeViewModel()
    }

    private fun observeViewModel() = viewModel.run {
        loading.observe(viewLifecycleOwner, ::toggleLoader)
        showErrorDialog.observe(viewLifecycleOwner, ::showLockedErrorDialog)
    }

    private fun toggleLoader(shouldShow: Boolean) {
        binding.networkingProgressRelativeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun showLockedErrorDialog(errorMessage: String?) {
        // A null message falls back to the generic error text.
        val message = errorMessage ?: resources.getString(gr.garrorel.shellsmart.R.string.generic_error_message)

        // If the fragment is detached, context is null and no dialog is shown.
        context?.let {
            MaterialDialog(it)
                .title(text = resources.getString(gr.garrorel.shellsmart.R.string.app_name))
                .message(text = message)
                .positiveButton(text = resources.getString(android.R.string.ok)) { dialog ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
