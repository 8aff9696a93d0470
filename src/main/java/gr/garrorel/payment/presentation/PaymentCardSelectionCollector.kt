/*
 * Acts as the terminal collector that stores each mapped list of payment card selections in the
 * view model's LiveData.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.payment.presentation.confirmation.payment_card_selection.PaymentCardSelection
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentCardSelectionCollector(private val viewModel: PaymentViewModel) :
    FlowCollector<List<PaymentCardSelection>> {
    override suspend fun emit(value: List<PaymentCardSelection>) {
        // The whole list replaces the previous one, and postValue allows this to be called from a
        // background coroutine.
        viewModel._paymentCardSelectionList.postValue(value)
    }
}
