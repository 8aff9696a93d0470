/*
 * invoke does not suspend, so the repository's flow can be obtained outside a coroutine;
 * collecting it still needs one.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.home.domain.repositories.CardRepository
import kotlinx.coroutines.flow.Flow

class ObservePaymentCardsUseCaseImpl(
    private val cardRepository: CardRepository
) : ObservePaymentCardsUseCase {

    override operator fun invoke(): Flow<List<PaymentCard>> = cardRepository.observePaymentCardList()
}
