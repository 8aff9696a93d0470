/*
 * Chooses a home background drawable for users without a profile, based on the country the use
 * case returns.
 */
package gr.garrorel.home.presentation

import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.shellsmart.R

internal suspend fun Profile?.resolveNotLoggedInBackgroundResource(viewModel: HomeViewModel): Int? =
    NotLoggedInBackgroundResourceContinuation(this, viewModel)()

private class NotLoggedInBackgroundResourceContinuation(
    private val profile: Profile?,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(): Int? {
        // Any non-null profile gives null, and the country is looked up only when there is no
        // profile.
        return if (profile != null) {
            null
        } else {
            val country = viewModel.getUserCountryUseCase.invoke()
            // "gr" and "cy" both map to the same card drawable, and every other country gives no
            // drawable.
            when (country) {
                "gr" -> R.drawable.ic_home_card
                "cy" -> R.drawable.ic_home_card
                else -> null
            }
        }
    }
}
