/*
 * Builds RemovePaymentCardUseCaseImpl from two other use cases, for payment card selection and
 * observation, plus the card repository, so both use cases must be resolvable when it is
 * constructed.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.RemovePaymentCardUseCase
import gr.garrorel.home.domain.usecases.RemovePaymentCardUseCaseImpl
import org.koin.core.definition.Definition

val RemovePaymentCardUseCaseDefinition: Definition<RemovePaymentCardUseCase> = {
    RemovePaymentCardUseCaseImpl(
        selectPaymentCardUseCase = get(),
        observePaymentCardsUseCase = get(),
        cardRepository = get()
    )
}
