/*
 * Decides what to show on launch and leaves the splash screen with an animated exit. A rooted
 * device only gets a blocking dialog. Otherwise the fragment subscribes to three navigation events
 * from the view model and then asks it to sync constants. Whichever event fires shrinks and fades
 * the logo, navigates to home, welcome or country selection, and finishes the splash activity.
 */
package gr.garrorel.shellsmart.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.afollestad.materialdialogs.MaterialDialog
import gr.garrorel.core.framework.RootChecker
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.databinding.FragmentSplashBinding
import gr.garrorel.shellsmart.di.getSplashKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinFragment
import gr.garrorel.shellsmart.logScreenToFirebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseKoinFragment<FragmentSplashBinding>(
    getSplashKoinModule()
) {

    private val viewModel: SplashViewModel by viewModel()
    /**
     * Lazy, so the controller is looked up only when navigation happens, after the view exists.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSplashBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a rooted device no observers are attached and no sync starts, so the splash never
        // navigates anywhere; dismissing the dialog leaves the user on this screen.
        if (RootChecker.isRooted()) showInvalidDeviceSettingsDialog()
        else {
            // Observers are tied to the view lifecycle, so they stop receiving events once the
            // view is destroyed.
            observeViewModel()
            viewModel.syncConstants()
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenToFirebase(R.string.splash_log_screen_name)
    }

    /**
     * The dialog cannot be cancelled by back press or an outside tap, only closed with OK.
     */
    private fun showInvalidDeviceSettingsDialog() = MaterialDialog(requireContext()).show {
        cancelable(false)
        title(R.string.app_name)
        message(R.string.error_invalid_device_settings)
        positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
    }

    private fun observeViewModel() {
        viewModel.navigateHome.observe(viewLifecycleOwner) {
            navigateToHome()
        }
        viewModel.navigateWelcome.observe(viewLifecycleOwner) {
            navigateToWelcome()
        }
        viewModel.navigateSelectCountry.observe(viewLifecycleOwner) {
            navigateToSelectCountry()
        }
    }

    private fun navigateToHome() {
        finishActivity(SplashFragmentDirections.toHome())
    }

    private fun navigateToWelcome() {
        finishActivity(SplashFragmentDirections.toWelcome())
    }

    private fun navigateToSelectCountry() {
        finishActivity(SplashFragmentDirections.toSelectCountry())
    }

    /**
     * Shared by all three navigation paths, so every exit gets the same animation and timing.
     */
    private fun finishActivity(directions: NavDirections) {
        // Over 500 ms the logo fades to zero opacity and shrinks to half size, easing in and out.
        ViewCompat.animate(binding.logoImage)
            .alpha(0f)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
        // Navigate once the logo animation is partly done, then close the splash task
        lifecycleScope.launch {
            delay(300)
            // The next screen fades in while the splash fades out.
            val options = navOptions {
                anim {
                    enter = android.R.anim.fade_in
                    exit = android.R.anim.fade_out
                }
            }
            navController.navigate(directions, options)
            // Finishes this activity and those below it in the task with the same affinity, so
            // back cannot return to the splash; the safe call skips this if the fragment is
            // already detached.
            activity?.finishAffinity()
        }
    }
}
