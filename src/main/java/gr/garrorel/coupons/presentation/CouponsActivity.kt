/*
 * Hosts the coupons screen: it inflates its view binding, sends back-button taps to the standard
 * back handling, and observes CouponsViewModel. Error messages from the view model appear as a
 * snackbar, and title values become the toolbar text. Both setup steps run after super.onCreate.
 */
package gr.garrorel.coupons.presentation

import android.os.Bundle
import gr.garrorel.coupons.databinding.ActivityCouponsBinding
import gr.garrorel.coupons.di.couponKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponsActivity : BaseKoinActivity<ActivityCouponsBinding>(couponKoinModule) {

    /**
     * Koin's viewModel delegate creates this lazily on first access and keeps it as an Android
     * ViewModel across configuration changes.
     */
    private val viewModel: CouponsViewModel by viewModel()

    override fun inflateViewBinding(): ActivityCouponsBinding = ActivityCouponsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.apply {
            errorMessage.observe(this@CouponsActivity) { showSnackbarMessage(message = it) }
            title.observe(this@CouponsActivity) { updateTitle(stringResource = it) }
        }
    }

    private fun updateTitle(stringResource: StringResource) {
        // The toolbar text comes from getStringOrDefault, given both the remote key and the local
        // resource id; CouponsViewModel.setTitle is the only writer of this title.
        val title = getStringOrDefault(stringResource.remoteKey, stringResource.stringRes)
        binding.toolbarTitle.text = title
    }
}
