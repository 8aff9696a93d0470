/*
 * Card-binding screen that shares ValidationViewModel with other fragments of the same activity.
 * That view model's LiveData drives a loading overlay and a locked error dialog. Pressing back
 * finishes the whole task. The enter transition is held in onCreateView and released only after
 * the back handler and observers are wired in onViewCreated.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.afollestad.materialdialogs.MaterialDialog
import gr.garrorel.card_connection.databinding.FragmentBindCardBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BindCardFragment : BaseFragment<FragmentBindCardBinding>() {
  /**
   * sharedViewModel scopes the instance to the host activity, so sibling fragments see the same
   * loading and error state.
   */
  private val viewModel: ValidationViewModel by sharedViewModel()

  override fun inflateViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentBindCardBinding {
    return FragmentBindCardBinding.inflate(inflater, container, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // This pairs with startPostponedEnterTransition at the end of onViewCreated; if that call is
    // dropped, the screen never animates in.
    postponeEnterTransition()
    return super.onCreateView(
        inflater,
        container,
        savedInstanceState,
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Back from this screen closes the whole task instead of returning
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        activity?.finishAffinity()
      }
    }
    // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so the
    // task-closing back handler does not outlive this screen.
    activity?.onBackPressedDispatcher?.addCallback(
        viewLifecycleOwner,
        onBackPressedCallback,
    )
    observeViewModel()
    startPostponedEnterTransition()
  }

  private fun observeViewModel() {
    viewModel.run {
      // Both observers use viewLifecycleOwner, so no updates reach the binding after the view is
      // destroyed.
      loading.observe(viewLifecycleOwner) { shouldShow ->
        toggleLoader(shouldShow)
      }
      showErrorDialog.observe(viewLifecycleOwner) { error ->
        showLockedErrorDialog(error)
      }
    }
  }

  private fun toggleLoader(shouldShow: Boolean) {
    binding.networkingProgressRelativeLayout.visibility =
      if (shouldShow) View.VISIBLE else View.GONE
  }

  private fun showLockedErrorDialog(errorMessage: String?) {
    // A null error message falls back to the generic error string.
    val message = errorMessage ?: resources.getString(R.string.generic_error_message)
    // The context is null when the fragment is detached, and then no dialog is shown.
    context?.let {
      MaterialDialog(it)
          .title(text = resources.getString(R.string.app_name))
          .message(text = message)
          .positiveButton(text = (resources.getString(android.R.string.ok))) { dialog ->
            dialog.dismiss()
          }
          .show()
    }
  }
}
