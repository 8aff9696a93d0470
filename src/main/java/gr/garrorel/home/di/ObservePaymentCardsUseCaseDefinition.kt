/*
 * Supplies ObservePaymentCardsUseCase as ObservePaymentCardsUseCaseImpl over the card repository,
 * and the payment card removal definition also resolves this use case.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObservePaymentCardsUseCase
import gr.garrorel.home.domain.usecases.ObservePaymentCardsUseCaseImpl
import org.koin.core.definition.Definition

val ObservePaymentCardsUseCaseDefinition: Definition<ObservePaymentCardsUseCase> = {
    ObservePaymentCardsUseCaseImpl(cardRepository = get())
}
