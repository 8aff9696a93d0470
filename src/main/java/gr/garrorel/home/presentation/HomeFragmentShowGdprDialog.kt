/*
 * Builds and shows a consent dialog on HomeFragment and replaces any dialog already held in
 * gdprDialog. The accept button is enabled only while both the loyalty-terms and
 * information-processing boxes are checked. Pressing it sends all three checkbox states, including
 * the optional communications box, to the view model and closes the dialog. Tapping either terms
 * text opens the consent screen at page 0 or 1. The skip button, shown only when
 * updateTerms.isLater, logs an event and closes the dialog without saving.
 */
package gr.garrorel.home.presentation

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.home.R
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault

/**
 * Plain wrapper so callers can pass the fragment as an argument rather than as the receiver.
 */
suspend fun gdprDialogCoroutine(fragment: HomeFragment, updateTerms: UpdateTerms) = fragment.showGdprDialog(updateTerms)

suspend fun HomeFragment.showGdprDialog(updateTerms: UpdateTerms) {
    // Dismissing first keeps at most one such dialog open if this runs again.
    gdprDialog?.dismiss()
    val dialog = MaterialDialog(requireContext()).apply {
        customView(viewRes = R.layout.dialog_gdpr)
        // With auto-dismiss and outside touches turned off, the dialog closes only through the
        // accept or skip handlers below.
        noAutoDismiss()
        cancelOnTouchOutside(false)
    }
    val gdprAcceptButton = dialog.view.findViewById<TextView>(R.id.gdprAcceptButton)
    val skipButton = dialog.view.findViewById<TextView>(R.id.skipButton)
    val root = dialog.view.findViewById<ConstraintLayout>(R.id.layoutGdpr)
    val loyaltyCommunications =
        root.findViewById<CheckBox>(gr.garrorel.shellsmart.R.id.checkboxLoyaltyCommunicationsImageView)
    val loyaltyTerms = root.findViewById<CheckBox>(gr.garrorel.shellsmart.R.id.checkboxLoyaltyTermsImageView)
    val tvLoyaltyTerms = root.findViewById<RemoteStringTextView>(gr.garrorel.shellsmart.R.id.checkboxLoyaltyTermsTextView)
    val tvInformationProcessingProgram =
        root.findViewById<RemoteStringTextView>(gr.garrorel.shellsmart.R.id.checkboxInformationProcessingTextView)
    val informationProcessingProgram =
        root.findViewById<CheckBox>(gr.garrorel.shellsmart.R.id.checkboxInformationProcessingImageView)

    tvLoyaltyTerms.setOnClickListener {
        navigateToGdprActivity(0)
    }
    tvInformationProcessingProgram.setOnClickListener {
        navigateToGdprActivity(1)
    }
    gdprAcceptButton.text =
        getStringOrDefault("gdpr_pop_up_accept_button_text", R.string.dialog_button_accept_text)

    // The starting state comes from the layout's checkbox values, and the two listeners below keep
    // it in sync after that.
    gdprAcceptButton.isEnabled =
        loyaltyTerms.isChecked && informationProcessingProgram.isChecked

    gdprAcceptButton.setOnClickListener {
        viewModel.updateTerms(loyaltyCommunications.isChecked, loyaltyTerms.isChecked, informationProcessingProgram.isChecked)
        dialog.dismiss()
    }

    skipButton.visibility = if (updateTerms.isLater) View.VISIBLE else View.GONE
    skipButton.setOnClickListener {
        logEventToFirebase(R.string.home_log_gdpr_screen, R.string.home_log_gdpr_screen_skip)
        dialog.dismiss()
    }

    loyaltyTerms.setOnCheckedChangeListener { _, isChecked ->
        gdprAcceptButton.isEnabled =
            isChecked && informationProcessingProgram.isChecked
    }

    informationProcessingProgram.setOnCheckedChangeListener { _, isChecked ->
        gdprAcceptButton.isEnabled = isChecked && loyaltyTerms.isChecked
    }
    gdprDialog = dialog
    gdprDialog?.show()
}
