/*
 * Koin definition that builds CheckPendingTransactionUseCaseImpl from a card repository and a
 * transaction repository, each resolved by type from the container.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.CheckPendingTransactionUseCase
import gr.garrorel.home.domain.usecases.CheckPendingTransactionUseCaseImpl
import org.koin.core.definition.Definition

internal val CheckPendingTransactionUseCaseDefinition: Definition<CheckPendingTransactionUseCase> = {
    CheckPendingTransactionUseCaseImpl(
        cardRepository = get(),
        transactionRepository =  get()
    )
}
