/*
 * Hosts the FAQ list screen: it builds the adapter, wires pull-to-refresh and renders the loading,
 * no-connection, empty and list LiveData from HelpViewModel. Koin's sharedViewModel scopes that
 * view model to the host activity, so this fragment shares its state. onViewCreated sets up the
 * views and observers before it asks for FAQs, so the first emissions find the adapter in place.
 */
package gr.garrorel.help.presentation.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import gr.garrorel.help.R
import gr.garrorel.help.databinding.FragmentFaqsBinding
import gr.garrorel.help.presentation.HelpViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FaqsFragment : BaseFragment<FragmentFaqsBinding>() {

    private val viewModel: HelpViewModel by sharedViewModel()

    /**
     * Created in setupRecyclerView, and updateFaqList skips submitting while it is still null.
     */
    private var faqListAdapter: FaqListAdapter? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFaqsBinding {
        return FragmentFaqsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Called last so the observers are registered before results arrive, and swipe-to-refresh
        // calls it again.
        viewModel.presentFaqs()
    }

    private fun setupViews() {
        setupRecyclerView()
        setTitle()
    }

    private fun setToolbarTitle() = runBlocking {
        val title = getStringOrDefault("help_faqs", R.string.help_faqs)
        (activity as AppCompatActivity).supportActionBar?.setTitle(title)
    }

    private fun setTitle() {
        // The title goes to the view model as a resource id plus a key, not as resolved text.
        val title = StringResource(R.string.help_faqs, "help_faq_screen_action_bar_title")
        viewModel.setTitle(title)
    }

    private fun setupRecyclerView() {
        faqListAdapter = FaqListAdapter()
        binding.faqRecyclerView.adapter = faqListAdapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.presentFaqs() }
    }

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // no longer touches the binding.
        viewModel.noConnection.observe(viewLifecycleOwner, ::toggleNoConnectionViews)
        viewModel.loading.observe(viewLifecycleOwner, ::toggleLoader)
        viewModel.faqEmpty.observe(viewLifecycleOwner, ::toggleEmptyViews)
        viewModel.faqList.observe(viewLifecycleOwner, ::updateFaqList)
    }

    private fun updateFaqList(faqList: List<FaqPresentation>) {
        faqListAdapter?.submitList(faqList)
    }

    private fun toggleLoader(shouldShow: Boolean) {
        // The swipe indicator also serves as the loading spinner, both for the first load and for
        // pull-to-refresh.
        binding.swipeRefreshLayout.isRefreshing = shouldShow
    }

    private fun toggleNoConnectionViews(shouldShow: Boolean) {
        binding.networkingProgressRelativeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun toggleEmptyViews(shouldShow: Boolean) {
        binding.emptyViewRelativeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
