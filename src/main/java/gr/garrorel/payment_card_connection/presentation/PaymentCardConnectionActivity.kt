/*
 * Hosts the payment card connection screens: onCreate sets the toolbar as the action bar with a
 * back arrow, then watches the view model's loading value to show or hide a loader. Koin resolves
 * the view model against this activity, so fragments that ask for it with sharedViewModel work on
 * the same instance.
 */
package gr.garrorel.payment_card_connection.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import gr.garrorel.common.extensions.animateVisibility
import gr.garrorel.payment_card_connection.R
import gr.garrorel.payment_card_connection.databinding.ActivityPaymentCardConnectionBinding
import gr.garrorel.payment_card_connection.di.paymentCardConnectionKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentCardConnectionActivity : BaseKoinActivity<ActivityPaymentCardConnectionBinding>(paymentCardConnectionKoinModule) {

    private val viewModel by viewModel<PaymentCardConnectionViewModel>()

    override fun inflateViewBinding(): ActivityPaymentCardConnectionBinding {
        return ActivityPaymentCardConnectionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        observeViewModel()
    }

    /**
     * The up arrow that setupToolbar turns on reports the android.R.id.home item, which becomes a
     * back press. Any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.paymentCardConnectionToolbar)
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) { shouldShow ->
            toggleLoader(shouldShow)
        }
    }

    private fun toggleLoader(shouldShow: Boolean) {
        binding.root.findViewById<View>(R.id.paymentCardConnectionLoaderLayout).animateVisibility(shouldShow)
    }
}
