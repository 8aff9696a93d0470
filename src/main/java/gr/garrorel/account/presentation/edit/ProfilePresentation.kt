/*
 * Holds the email, delete-request flag and personal details the edit screen displays.
 */
package gr.garrorel.account.presentation.edit

data class ProfilePresentation(
    val email: String,
    val hasRequestDelete: Boolean,
    val personalDetails: ProfilePresentationPersonalDetails
)
