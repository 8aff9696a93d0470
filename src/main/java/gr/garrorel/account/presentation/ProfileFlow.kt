/*
 * Presents a flow of domain profiles as a flow of profile presentations, mapping each value
 * through ProfileMapCollector.
 */
package gr.garrorel.account.presentation

import gr.garrorel.account.presentation.edit.ProfilePresentation
import gr.garrorel.core.domain.entities.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFlow(
    private val source: Flow<Profile>,
    private val viewModel: AccountViewModel
) : Flow<ProfilePresentation?> {
    override suspend fun collect(collector: FlowCollector<ProfilePresentation?>) {
        // Nothing runs until this flow is collected, and each collection collects the source
        // again.
        source.collect(ProfileMapCollector(collector, viewModel))
    }
}
