/*
 * Shows the welcome screen, which offers binding an existing card, creating a card or skipping
 * registration. onViewCreated sets up back handling, then texts and click listeners, then
 * observation. Skip is sent to the shared view model, and its skippedRegistration emission
 * triggers navigation home. Texts come from getStringOrDefault, which takes a key and a fallback
 * resource.
 */
package gr.garrorel.card_connection.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentWelcomeBinding
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding>() {

    /**
     * sharedViewModel scopes this to the host activity, so the skip result comes from the
     * activity-level instance.
     */
    private val viewModel: ValidationViewModel by sharedViewModel()
    /**
     * Lazy, so the NavController is looked up only at first navigation, once the fragment sits in
     * its NavHost.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentWelcomeBinding = FragmentWelcomeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPress()
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so each return to this screen counts as a screen view.
        logScreenToFirebase(R.string.welcome_log_screen_name)
    }

    private fun handleBackPress() {
        // Enabled from the start, so back always finishes the activity instead of popping the
        // navigation stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        // Bound to the view lifecycle, so the callback is removed with the view and not stacked on
        // re-creation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    private fun setupViews() {
        with(binding) {
            includedWelcomeLayout.cardRegistrationRelativeLayout.setOnClickListener { navigateToBindCard() }
            includedWelcomeLayout.cardCreationRelativeLayout.setOnClickListener { navigateToCreateCard() }

            includedWelcomeLayout.titleTextView.text = getStringOrDefault(
                "profile_login_screen",
                R.string.card_connection_title
            )
            includedWelcomeLayout.shortDescriptionTextView.text = getStringOrDefault(
                "profile_login_subtitle",
                R.string.card_connection_subtitle
            )

            // The registration label is split across two keys and joined with a single space.
            val part1 =
                getStringOrDefault("connectCardButtonIhaveCard1", R.string.card_connection_have_card)
            val part2 = getStringOrDefault("connectCardButtonIhaveCard2", R.string.emptyString)
            includedWelcomeLayout.cardRegistrationTextView.text = "$part1 $part2"

            // The analytics event is logged first. Navigation waits for the view model's
            // skippedRegistration emission.
            skipButton.setOnClickListener {
                logEventToFirebase(
                    R.string.welcome_log_category_name,
                    R.string.registration_log_action_name_skip
                )
                viewModel.skipRegistration()
            }
        }
    }

    private fun observeViewModel() {
        // Any emission navigates home; the emitted value is ignored.
        viewModel.skippedRegistration.observe(viewLifecycleOwner) { navigateToHome() }
    }

    private fun navigateToBindCard() {
        navController.navigate(WelcomeFragmentDirections.toBindCard())
    }

    private fun navigateToCreateCard() {
        navController.navigate(WelcomeFragmentDirections.toCreateCard())
    }

    private fun navigateToHome() {
        navController.navigate(WelcomeFragmentDirections.toHome())
        // finishAffinity closes this activity and those below it in the task, so back from home
        // does not return here.
        activity?.finishAffinity()
    }
}
