/*
 * Maps each emitted profile to its presentation, using the user's country from the view model, and
 * passes the result downstream.
 */
package gr.garrorel.account.presentation

import gr.garrorel.account.presentation.edit.ProfilePresentation
import gr.garrorel.account.presentation.edit.toProfilePresentation
import gr.garrorel.core.domain.entities.Profile
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileMapCollector(
    private val downstream: FlowCollector<ProfilePresentation?>,
    private val viewModel: AccountViewModel
) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) {
        // The country is fetched again for each profile, before that profile is emitted
        // downstream.
        val presentation = value.toProfilePresentation(viewModel.getUserCountryUseCase())
        downstream.emit(presentation)
    }
}
