/*
 * Builds the LiveData for the preferred card. Each call to invoke asks the use case for a new card
 * flow and maps it to PreferredPaymentCard values.
 */
package gr.garrorel.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import gr.garrorel.payment.domain.usecases.ObservePreferredPaymentCardUseCase
import gr.garrorel.payment.presentation.confirmation.PreferredPaymentCard

internal class PreferredPaymentCardProvider(
    private val observePreferredPaymentCardUseCase: ObservePreferredPaymentCardUseCase,
    private val viewModel: PaymentViewModel
) : Function0<LiveData<PreferredPaymentCard?>> {
    override fun invoke(): LiveData<PreferredPaymentCard?> {
        return PreferredPaymentCardFlow(
            flow = observePreferredPaymentCardUseCase()
        ).asLiveData(
            context = viewModel.defaultDispatcher
        )
    }
}
