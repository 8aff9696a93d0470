/*
 * Shows the counter list screen: on view creation it logs the screen, resolves a title into the
 * shared view model, wires the adapter and click listeners, then observes login state and list
 * items. Login state drives the flow: a logged-in value asks the view model to observe counters,
 * and lists from counterListItems fill the adapter. Tapping an item stores its id in the view
 * model, logs an event and navigates to details. The adapter reference exists only between
 * setupViews and onDestroyView.
 */
package gr.garrorel.counters.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import gr.garrorel.common.extensions.underline
import gr.garrorel.counters.presentation.CountersViewModel
import gr.garrorel.coupons.R
import gr.garrorel.coupons.databinding.FragmentCountersBinding
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CountersFragment : BaseFragment<FragmentCountersBinding>() {

  private var counterListAdapter: CounterListAdapter? = null
  /**
   * sharedViewModel scopes the instance to the host activity, so other fragments there see the
   * same title and selected counter.
   */
  private val viewModel by sharedViewModel<CountersViewModel>()
  private val navController by lazy { findNavController() }

  override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCountersBinding =
    FragmentCountersBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    logScreenToFirebase(R.string.counters_list_screen_name)

    val title = getStringOrDefault("Mobile_count_to_win_navigation_title_label", R.string.counters_title)
    setTitle(title)

    setupViews()
    observeViewModel()
  }

  override fun onDestroyView() {
    // Cleared so the adapter does not outlive the destroyed view; setupViews builds a fresh one
    // when the view is recreated.
    counterListAdapter = null
    super.onDestroyView()
  }

  private fun setupViews() {
    counterListAdapter = CounterListAdapter(::navigateToCounterDetails)
    binding.countersRecyclerView.adapter = counterListAdapter

    binding.countersAccountNotLoggedinLayout.setOnClickListener { navigateToWelcome() }
    binding.termsLayout.setOnClickListener { navigateToTerms() }

    binding.termsTextViewSecond.underline()
  }

  private fun observeViewModel() {
    // Bound to viewLifecycleOwner so callbacks stop after onDestroyView and never touch a released
    // binding.
    viewModel.isLoggedIn.observe(viewLifecycleOwner, ::updateLoggedInViews)

    viewModel.counterListItems.observe(viewLifecycleOwner, ::updateCounterListAdapter)
  }

  private fun setTitle(title: String) {
    viewModel.updateTitle(title)
  }

  private fun updateLoggedInViews(isLoggedIn: Boolean) {
    binding.countersAccountNotLoggedinLayout.isVisible = !isLoggedIn

    // Runs on every true emission, so repeated logged-in values call observeCounterList again.
    if (isLoggedIn)
      viewModel.observeCounterList()
  }

  private fun updateCounterListAdapter(counterList: List<CounterListItem>) {
    // The terms row stays hidden until the first list arrives, then shows even for an empty list.
    binding.termsLayout.isVisible = true
    // toMutableList hands the adapter a new list instance on each emission.
    counterListAdapter?.submitList(counterList.toMutableList())
  }

  private fun navigateToCounterDetails(id: Int, title: String) {
    // The id is stored in the shared view model and also passed as a navigation argument.
    viewModel.presentCounterDetails(id)

    logEventToFirebase(
      R.string.counters_list_action_category_counters,
      R.string.counters_list_action_name_view_counter,
      title
    )

    val action = CountersFragmentDirections.toDetails(id)
    navController.navigate(action)
  }

  private fun navigateToWelcome() {
    val action = CountersFragmentDirections.toWelcome()
    navController.navigate(action)
  }

  private fun navigateToTerms() {
    val action = CountersFragmentDirections.toDynamicTerms("0006")
    navController.navigate(action)
  }
}
