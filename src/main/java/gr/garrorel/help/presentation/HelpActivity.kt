/*
 * Hosts the help screen. The base activity is built with helpKoinModule, and Koin supplies
 * HelpViewModel through a lazy delegate. onCreate sets an initial toolbar title and wires the back
 * button. It then observes the view model's errorMessage and title LiveData, so any emitted title
 * replaces the initial one. Each resume logs the screen name.
 */
package gr.garrorel.help.presentation

import android.os.Bundle
import gr.garrorel.help.R
import gr.garrorel.help.databinding.ActivityHelpBinding
import gr.garrorel.help.di.helpKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpActivity : BaseKoinActivity<ActivityHelpBinding>(helpKoinModule) {

    private val viewModel by viewModel<HelpViewModel>()

    override fun inflateViewBinding(): ActivityHelpBinding {
        return ActivityHelpBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        logScreenToFirebase(R.string.help_log_screen_name)
    }

    private fun setupToolbar() {
        binding.toolbarTitle.text = getStringOrDefault(
            "help_about_screen_action_bar_title",
            R.string.help_title
        )
        // The toolbar back button takes the same path as the system back action.
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        with(viewModel) {
            errorMessage.observe(this@HelpActivity, ::showSnackbarMessage)
            title.observe(this@HelpActivity, ::updateTitle)
        }
    }

    private fun updateTitle(stringResource: StringResource) {
        // Resolves the emitted StringResource the same way as the initial title, from its remote
        // key plus its string resource.
        val str = getStringOrDefault(stringResource.remoteKey, stringResource.stringRes)
        binding.toolbarTitle.text = str
    }
}
