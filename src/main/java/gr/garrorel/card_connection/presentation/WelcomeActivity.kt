/*
 * Hosts the welcome flow: the base class loads welcomeKoinModule, and this activity supplies its
 * view binding and declares the activity-scoped ValidationViewModel.
 */
package gr.garrorel.card_connection.presentation

import gr.garrorel.card_connection.databinding.ActivityWelcomeBinding
import gr.garrorel.card_connection.di.welcomeKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeActivity : BaseKoinActivity<ActivityWelcomeBinding>(welcomeKoinModule) {

    private val viewModel: ValidationViewModel by viewModel()

    override fun inflateViewBinding() = ActivityWelcomeBinding.inflate(layoutInflater)

}
