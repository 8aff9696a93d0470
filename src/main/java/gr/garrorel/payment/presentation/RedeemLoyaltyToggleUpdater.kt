/*
 * Derives the two stepper toggle flags from a loyalty state and posts each one to the view model.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.domain.entities.RedeemLoyaltyState

internal class RedeemLoyaltyToggleUpdater(private val viewModel: PaymentViewModel) {
    suspend fun update(state: RedeemLoyaltyState) {
        // Each flag is the negation of its check, so a state that cannot be increased posts true
        // here.
        viewModel._toggleAdditionStep.postValue(!state.canBeIncreased())
        viewModel._toggleSubstractionStep.postValue(!state.canBeDecreased())
    }
}
