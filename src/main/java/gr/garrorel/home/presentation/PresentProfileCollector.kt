/*
 * Sends profile detail results from a flow into the view model's state. A Profile result updates
 * the profile and the terms dialog flag. A UserCard result ends barcode loading, publishes the
 * mapped card and may raise an upgrade event. All other result types are ignored.
 */
package gr.garrorel.home.presentation

import gr.garrorel.core.domain.NotificationEvent
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.home.domain.entities.ProfileDetailsResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PresentProfileCollector (private val viewModel : HomeViewModel) :
    FlowCollector<ProfileDetailsResult> {
    override suspend fun emit(value: ProfileDetailsResult) {
        // Logs every result at error level, whatever its type.
        Timber.e(value.toString())
        when(value){
            is ProfileDetailsResult.Profile ->{
                viewModel._profile.postValue(value.profile)
                viewModel._shouldShowTermsDialog.postValue(value.profile?.toUpdateTerms())
            }
            is ProfileDetailsResult.UserCard -> {
                viewModel._barcodeLoading.postValue(false)
                viewModel._card.postValue(value.card.toHomeCard())
                // Emits an upgrade notification into upgradeCardFlow only when the result's
                // shouldUpgrade flag is set.
                if (value.shouldUpgrade){
                    viewModel.upgradeCardFlow.emit(
                        NotificationEvent(
                            upgradeCardEvent = UpgradeCardEvent.Upgrade
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
