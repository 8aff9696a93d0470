/*
 * Hosts the spin flow: wires the toolbar back button and the terms info icon, then keeps them in
 * step with SpinViewModel. onCreate sets up the views first and then observes the view model's
 * error message, terms icon enabled and visible state, and toolbar title, each tied to this
 * activity's lifecycle. Tapping the info icon goes through the nav controller of the fragment
 * container to the dynamic terms destination with a fixed terms key.
 */
package gr.garrorel.wheel_of_fortune.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.string_resolver.getStringOrDefault
import gr.garrorel.wheel_of_fortune.R
import gr.garrorel.wheel_of_fortune.databinding.ActivitySpinBinding
import gr.garrorel.wheel_of_fortune.di.wheelOfFortuneKoinModule
import gr.garrorel.wheel_of_fortune.presentation.model.ToolbarModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpinActivity : BaseKoinActivity<ActivitySpinBinding>(wheelOfFortuneKoinModule){

    private val viewModel : SpinViewModel by viewModel()

    /**
     * Lazy, so the controller is looked up on first use rather than at construction, when no views
     * exist yet.
     */
    private val navController by lazy { findNavController(R.id.spinsFragmentContainer) }

    override fun inflateViewBinding() = ActivitySpinBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() = with(binding){
        spinsToolbarBackButton.setOnClickListener { onBackPressed() }

        binding.spinIconInfo.setOnClickListener {
            navigateToTerms()
        }
    }

    private fun navigateToTerms() {
        // The key reaches the destination as the "termsKey" argument.
        val action = SpinFragmentDirections.toDynamicTerms("0007")
        navController.navigate(action)
    }

    private fun observeViewModel() = with(viewModel){
        errorMessage.observe(this@SpinActivity, ::showSnackbarMessage)
        termsIconChanges.observe(this@SpinActivity, ::updateTermsIcon)
        termsIconIsVisible.observe(this@SpinActivity, ::updateTermsIconVisibility)
        toolbar.observe(this@SpinActivity, ::updateToolbar)
    }

    private fun updateTermsIcon(isEnabled : Boolean){
        // A disabled icon is drawn at half opacity and stops taking clicks.
        binding.spinIconInfo.alpha = if (isEnabled) 1f else 0.5f
        binding.spinIconInfo.isEnabled = isEnabled
    }

    private fun updateTermsIconVisibility(isVisible : Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift
        // when it hides.
        binding.spinIconInfo.visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateToolbar(toolbarModel: ToolbarModel) {
        // Uses the remote string for the key, falling back to the local string resource.
        val title = getStringOrDefault(toolbarModel.title.remoteKey, toolbarModel.title.stringRes)
        binding.spinsToolbarTitle.text = title
    }

}
