/*
 * Hosts the home screen, passing the home Koin module to its base class and inflating its own view
 * binding. On creation it asks for the notification permission through a result launcher whose
 * answer is ignored. In-app messages are enabled in onResume and disabled in onPause, so they are
 * active only while the screen is in the foreground. A settings result with this activity's
 * request code that is not cancelled makes the stations view model present the user location. It
 * also sends terms requests to the nav host and shows or hides an overlay dialog.
 */
package gr.garrorel.home.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ActivityHomeBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.home.presentation.cards.payment.PaymentCardsViewModel
import gr.garrorel.home.presentation.tabs.offers.OffersViewModel
import gr.garrorel.home.presentation.tabs.stations.StationsViewModel
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.presentation.terms.ShowTermsDialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity :
    BaseKoinActivity<ActivityHomeBinding>(homeKoinModule),
    ShowTermsDialogListener {
    /**
     * Each view model is resolved lazily by Koin on first access and is scoped to this activity.
     */
    private val viewModel: HomeViewModel by viewModel()
    private val offersViewModel: OffersViewModel by viewModel()
    private val stationsViewModel: StationsViewModel by viewModel()
    private val paymentCardsViewModel: PaymentCardsViewModel by viewModel()

    override fun inflateViewBinding(): ActivityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling this from onCreate registers the result launcher before the activity starts,
        // which registerForActivityResult requires.
        checkPermissions()
    }

    private fun checkPermissions() {
        //check push notification permission
        NotificationsPermissionHelper(this, registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        }).check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 is handled; any result other than RESULT_CANCELED, such as
        // RESULT_OK, triggers presentUserLocation.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode != Activity.RESULT_CANCELED) {
                stationsViewModel.presentUserLocation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.enableInAppMessages()
    }

    override fun onPause() {
        super.onPause()
        viewModel.disableInAppMessages()
    }

    companion object {
        const val REQUEST_CHECK_SETTINGS = 2
    }

    /**
     * The cast requires homeFragmentContainer to hold a NavHostFragment, and the terms key is
     * passed unchanged as the navigation argument.
     */
    override fun showTerms(key: String) {
        (supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment)
            .navController.navigate(HomeFragmentDirections.toDynamicTerms(key))
    }

    fun showOverlayDialog() {
        binding.activityOverlay.visibility = View.VISIBLE
        // Listeners are set on every call, so repeated calls replace them rather than adding more;
        // both the close icon and OK button only hide the overlay.
        binding.dialogCopyCloseImageView.setOnClickListener {
            hideOverlayDialog()
        }
        binding.dialogCopyOkButton.setOnClickListener {
            hideOverlayDialog()
        }
    }

    private fun hideOverlayDialog() {
        // GONE also removes the overlay from layout, not just from view.
        binding.activityOverlay.visibility = View.GONE
    }
}
