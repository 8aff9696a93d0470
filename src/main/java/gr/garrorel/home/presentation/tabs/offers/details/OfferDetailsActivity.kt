/*
 * Shows the details screen for one offer. On creation it reads the offer id from the launch
 * intent, subscribes to the OffersViewModel's profile and offerDetails streams, and then asks the
 * view model to present that offer. Incoming details set the title and load the HTML into a web
 * view. The web view's client toggles the progress bar and sends link taps to
 * pageOverrideUrlAction, which hands web links to another app. Each resume logs the screen name
 * together with the offer id.
 */
package gr.garrorel.home.presentation.tabs.offers.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible

import gr.garrorel.home.R
import gr.garrorel.home.databinding.ActivityOfferDetailsBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.home.presentation.tabs.offers.OffersViewModel
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class OfferDetailsActivity : BaseKoinActivity<ActivityOfferDetailsBinding>(homeKoinModule) {

    companion object {
        /**
         * Intent extra key under which the launcher passes the offer id as a Long.
         */
        private const val EXTRA_OFFER_ID = "offerId"
    }

    private val viewModel: OffersViewModel by viewModel()

    override fun inflateViewBinding(): ActivityOfferDetailsBinding {
        return ActivityOfferDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        observeViewModel()

        // Observers are attached first so that the results reach updateProfile and
        // updateOfferDetails; a missing extra yields 0, which is passed on unchanged.
        viewModel.presentOffer(offerId = intent.getLongExtra(EXTRA_OFFER_ID, 0L))
    }

    override fun onResume() {
        super.onResume()
        // Builds a label such as "<screen name> - 42" from the string resource and the intent's
        // offer id.
        val offerIdString: (String) -> String = {
            "$it - ${intent.getLongExtra(EXTRA_OFFER_ID, 0L)}"
        }
        logScreenToFirebase(offerIdString(getString(R.string.home_log_offer_details_screen)))
    }

    private fun setupViews() {
        // Closing through finishAfterTransition lets any shared-element exit transition play
        // before the activity finishes.
        binding.toolbarActionbar.navigationBack.setOnClickListener { ActivityCompat.finishAfterTransition(this) }
    }

    private fun observeViewModel() {
        with(viewModel) {
            profile.observe(this@OfferDetailsActivity) { updateProfile(it) }
            offerDetails.observe(this@OfferDetailsActivity) { updateOfferDetails(it) }
        }
    }

    private fun updateProfile(profileToolbar: ProfileToolbar) {
        with(binding.toolbarActionbar) {
        }
    }

    @VisibleForTesting
    internal fun updateLoader(shouldShow: Boolean) {
        binding.offerDetailsProgressBar.isVisible = shouldShow
    }

    private fun updateOfferDetails(offerDetails: OfferDetails) {
        binding.titleOfferTextView.text = offerDetails.title

        binding.contentOfferTextView.run {
            settings.javaScriptEnabled = false
            settings.useWideViewPort = false
            settings.allowFileAccess = false
            // The page comes from the string built by the mapper rather than from a URL, with
            // JavaScript, wide viewport and file access turned off just above.
            loadDataWithBaseURL("", offerDetails.htmlContent, "text/html", "UTF-8", "");
            webViewClient =
                    OfferDetailsWebViewClient(pageLoading = { shouldLoad -> updateLoader(shouldLoad) },
                            overrideAction = { pageOverrideUrlAction(it) })
        }
    }

    @VisibleForTesting
    internal fun pageOverrideUrlAction(url: String): Boolean {
        try {
            // Only URLs beginning with http are sent to an external viewer; links with any other
            // scheme are ignored.
            if (url.startsWith("http") || url.startsWith("https")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (exception: Exception) {
            // startActivity can throw when no installed app handles the link; the error is only
            // logged.
            Timber.e(exception.toString())
        }

        // Returning true in every case keeps the web view from loading the link itself.
        return true
    }
}
