/*
 * Binds FeedbackTransactionsDetailsRepository to FeedbackTransactionsDetailsRepositoryImpl, built
 * from the CoralApi and the cards DAO found in the Koin scope.
 */
package gr.garrorel.home.di

import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsDetailsRepository
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsDetailsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lambda returns the interface type, so callers never name the implementation class.
 */
val FeedbackTransactionsDetailsRepositoryDefinition: Function2<Scope, DefinitionParameters,
    FeedbackTransactionsDetailsRepository>
    get() = { scope, _ ->
        FeedbackTransactionsDetailsRepositoryImpl(
            coralApi = scope.get(),
            cardsDao = scope.get()
        )
    }
