/*
 * Shows the final screen of the card-binding flow, with the bound card's image and a subtitle and
 * description chosen from the profile update state. It reads the fromCreate argument and shares
 * ValidationViewModel with the other screens of the flow. On view creation it sets up the continue
 * button, attaches three observers (card image, delayed home navigation, profile update state),
 * logs the screen, and only then calls presentCard. Either the button or the delayed event leads
 * to navigateToHome, which clears the activity stack.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentSuccessCardBindBinding
import gr.garrorel.card_connection.domain.entities.ProfileUpdate
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SuccessCardBindFragment :
    BaseFragment<FragmentSuccessCardBindBinding>() {

    /**
     * sharedViewModel scopes the instance to the host activity, so state set by earlier screens of
     * the flow is visible here.
     */
    private val viewModel: ValidationViewModel by sharedViewModel()
    private val args: SuccessCardBindFragmentArgs by navArgs()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSuccessCardBindBinding {
        return FragmentSuccessCardBindBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        logScreenToFirebase(R.string.registration_log_screen_name_bind_card_success)
        // This runs after the observers are attached and passes the same fromCreate flag that
        // controls the button.
        viewModel.presentCard(args.fromCreate)
    }

    private fun setupViews() {
        // When fromCreate is true, the button is hidden and gets no listener, so the only exit
        // coded here is the navigateHomeWithDelay observer.
        binding.continueButton.isVisible = !args.fromCreate
        if (args.fromCreate) {
            return
        } else {
            binding.continueButton.setOnClickListener { navigateToHome() }
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers in onDestroyView, so no callback
        // touches a binding whose view is gone.
        viewModel.cardResource.observe(this.viewLifecycleOwner, ::setCardResource)
        viewModel.navigateHomeWithDelay.observe(this.viewLifecycleOwner) {
            navigateToHome()
        }
        viewModel.profileUpdateState.observe(this.viewLifecycleOwner, ::updateProfileUpdateViews)
    }

    private fun updateProfileUpdateViews(profileUpdateState: ProfileUpdate) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.run {
                // The congratulation texts appear only for isUpdated=true and seen=false. For
                // example, isUpdated=true with seen=true falls to the default texts, as does
                // isUpdated=false.
                if (profileUpdateState.isUpdated && profileUpdateState.seen.not()) { // USER INFO WAS UPDATED AND NOT YET SEEN
                    subTitleStepFourTextView.text = getStringOrDefault(
                        "profile_registration_step_four_congratulation",
                        R.string.card_connection_registration_success_congratulations_subtitle
                    )
                    shortDescriptionStepFourTextView.text = getStringOrDefault(
                        "profile_registration_step_four_updated_card",
                        R.string.card_connection_registration_success_card_updated
                    )
                } else {
                    subTitleStepFourTextView.text = getStringOrDefault(
                        "profile_registration_step_four_subtitle",
                        R.string.card_connection_registration_success_subtitle
                    )
                    shortDescriptionStepFourTextView.text = getStringOrDefault(
                        "registerSuccessEndMsg",
                        R.string.card_connection_registration_success_description
                    )
                }
            }
        }
    }

    private fun navigateToHome() {
        // finishAffinity runs after the navigation, closing this activity and those below it with
        // the same affinity, so Back cannot return into the flow.
        navigateSafe(SuccessCardBindFragmentDirections.toHome())
        activity?.finishAffinity()
    }

    /**
     * cardResource is a drawable resource id passed directly to the ImageView.
     */
    private fun setCardResource(cardResource: Int) {
        binding.cardImageSuccessView.setImageResource(cardResource)
    }
}
