/*
 * Creates a FeedbackTransactionDetailsViewModel from the app context and the transaction-details
 * use case in the Koin scope, leaving the definition parameters unused.
 */
package gr.garrorel.home.di

import gr.garrorel.home.presentation.feedback.details.FeedbackTransactionDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val FeedbackTransactionDetailsViewModelDefinition:
    Function2<Scope, DefinitionParameters, FeedbackTransactionDetailsViewModel>
    get() = { scope, _ ->
        FeedbackTransactionDetailsViewModel(
            appContext = scope.get(),
            transactionDetailsUseCase = scope.get()
        )
    }
