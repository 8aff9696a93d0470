/*
 * Shows the help menu and routes each menu choice to its own screen. On view creation it sets the
 * title through the shared view model, attaches the list adapter, starts observing the help item
 * list and then asks the view model to present the items. Each emitted list is mapped to menu rows
 * with the current context before it reaches the adapter. A tapped row is matched on its HelpItem
 * subtype and sent to the matching action from HelpFragmentDirections. The adapter is released
 * when the view is destroyed.
 */
package gr.garrorel.help.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import gr.garrorel.help.R
import gr.garrorel.help.databinding.FragmentHelpBinding
import gr.garrorel.help.domain.entities.HelpItem
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HelpFragment : BaseFragment<FragmentHelpBinding>() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * get the same instance.
     */
    private val viewModel: HelpViewModel by sharedViewModel()
    /**
     * Nullable because it is cleared in onDestroyView; the safe call in updateMenuHelpItems then
     * skips any list that arrives without a view.
     */
    private var menuHelpListAdapter: MenuHelpListAdapter? = null
    private val navController by lazy { findNavController() }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHelpBinding {
        return FragmentHelpBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Views are set up before observing, so the adapter already exists if LiveData hands over
        // a stored list as soon as the observer is added.
        observeViewModel()
        viewModel.presentMenuHelpItems()
    }

    override fun onDestroyView() {
        menuHelpListAdapter = null
        super.onDestroyView()
    }


    override fun onResume() {
        // Runs on every resume, so the screen is logged again when the user comes back from a
        // detail screen.
        logScreenToFirebase(R.string.help_log_help_category)
        super.onResume()
    }

    private fun setupViews() {
        setTitle()
        setupRecyclerView()
    }

    private fun setToolbarTitleActivity() = runBlocking {
        val title = getStringOrDefault("help_screen_action_bar_title", R.string.help_title)
        (activity as AppCompatActivity).supportActionBar?.let { it.title = title }
    }

    private fun setTitle() {
        // Passes both the local fallback string and the lookup key, and leaves it to the view
        // model to pick the title text.
        viewModel.setTitle(
            StringResource(
                R.string.help_title,
                "help_screen_action_bar_title"
            )
        )
    }

    private fun setupRecyclerView() {
        menuHelpListAdapter = MenuHelpListAdapter(::navigateToSpecific)
        binding.helpMenuRecyclerView.adapter = menuHelpListAdapter
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner ties the observer to the view, so it is removed along with the
        // view.
        viewModel.helpItemList.observe(viewLifecycleOwner, ::updateMenuHelpItems)
    }

    private fun updateMenuHelpItems(helpItemList: List<HelpItem>) {
        menuHelpListAdapter?.submitList(helpItemList.map { it.toMenuHelp(requireContext()) })
    }

    fun navigateToSpecific(helpItem: HelpItem) {
        // Each subtype leads to exactly one destination; UserGuide opens the introduction screen.
        when (helpItem) {
            is HelpItem.About -> navigateToAbout()
            is HelpItem.Contact -> navigateToContact()
            is HelpItem.Faqs -> navigateToFaqs()
            is HelpItem.Terms -> navigateToTerms()
            is HelpItem.UserGuide -> navigateToIntroduction()
        }
    }

    private fun navigateToIntroduction() {
        val toMenu = HelpFragmentDirections.toIntroduction()
        navController.navigate(toMenu)
    }

    private fun navigateToFaqs() {
        val toFaqs = HelpFragmentDirections.toFaqs()
        navController.navigate(toFaqs)
    }

    private fun navigateToTerms() {
        // The key is sent as the "termsKey" argument of the terms destination.
        val action = HelpFragmentDirections.toDynamicTerms("0005")
        navController.navigate(action)
    }

    private fun navigateToContact() {
        val action = HelpFragmentDirections.toContact()
        navController.navigate(action)
    }

    private fun navigateToAbout() {
        val toMenu = HelpFragmentDirections.toAbout()
        navController.navigate(toMenu)
    }
}
