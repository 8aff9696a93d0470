/*
 * Binds FeedbackTransactionsRepository to FeedbackTransactionsRepositoryImpl, built from the
 * CoralApi, the cards DAO and a dispatcher resolved from the Koin scope.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsRepository
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The dispatcher is looked up with the IODispatcher type qualifier, so the binding registered
 * under that qualifier is injected rather than an unqualified one.
 */
val FeedbackTransactionsRepositoryDefinition: Function2<Scope, DefinitionParameters,
    FeedbackTransactionsRepository>
    get() = { scope, _ ->
        FeedbackTransactionsRepositoryImpl(
            coralApi = scope.get(),
            cardsDao = scope.get(),
            ioDispatcher = scope.get(TypeQualifier(IODispatcher::class))
        )
    }
