/*
 * Shows two country buttons and a confirmation button, sending taps to the view model and
 * reflecting its LiveData back into the views. When the view is created, the title is set, click
 * listeners are attached, and preferredCountry and toggleConfirmation are observed with the view
 * lifecycle owner, so the observers detach when the view is destroyed. A tap does not highlight a
 * button or enable confirmation directly; both change only when the view model emits a new value.
 * Confirming navigates to the welcome destination and then finishes the activity stack.
 */
package gr.garrorel.country_selection.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import gr.garrorel.country_selection.R
import gr.garrorel.country_selection.databinding.FragmentSelectCountryBinding
import gr.garrorel.country_selection.di.selectCountryKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinFragment
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCountryFragment :
    BaseKoinFragment<FragmentSelectCountryBinding>(selectCountryKoinModule) {

    private val viewModel: SelectCountryViewModel by viewModel()

    /**
     * Resolved on first use, which happens only in the confirmation click handler, after the view
     * exists.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectCountryBinding =
        FragmentSelectCountryBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectCountryTitleTextView.text =
            getStringOrDefault("select_country_title_text", R.string.select_country_title)

        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        logScreenToFirebase(R.string.select_country_log_screen_name)
    }

    private fun observeViewModel() = with(viewModel) {
        preferredCountry.observe(viewLifecycleOwner) { country ->
            toggleCountrySelection(country)
        }
        toggleConfirmation.observe(viewLifecycleOwner) { shouldGetEnabled ->
            toggleCountryConfirmationButton(shouldGetEnabled)
        }
    }

    private fun setupViews() {
        // The label is set inside a coroutine tied to the view lifecycle, so the work is cancelled
        // if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.countryConfirmationButton.text =
                getStringOrDefault(
                    "country_selection_confirm",
                    R.string.select_country_select_and_continue
                )
        }
        binding.greeceButton.setOnClickListener { viewModel.selectCountry("gr") }
        binding.cyprusButton.setOnClickListener { viewModel.selectCountry("cy") }

        binding.countryConfirmationButton.setOnClickListener { navigateToWelcome() }
    }

    private fun toggleCountrySelection(country: String) {
        // Any value other than cy or gr leaves both buttons' selection state unchanged.
        when (country) {
            "cy" -> {
                binding.cyprusButton.isSelected = true
                binding.greeceButton.isSelected = false
            }
            "gr" -> {
                binding.greeceButton.isSelected = true
                binding.cyprusButton.isSelected = false
            }
        }
    }

    private fun toggleCountryConfirmationButton(shouldGetEnabled: Boolean) {
        binding.countryConfirmationButton.isEnabled = shouldGetEnabled
    }

    private fun navigateToWelcome() {
        val action = SelectCountryFragmentDirections.toWelcome()
        navController.navigate(action)

        // Called after navigate, finishAffinity closes this activity and those below it in the
        // task, so Back cannot return to selection.
        activity?.finishAffinity()
    }
}
