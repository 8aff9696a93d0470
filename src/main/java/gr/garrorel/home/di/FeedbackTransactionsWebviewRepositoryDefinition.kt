/*
 * Koin definition that builds FeedbackTransactionsWebviewRepositoryImpl, typed as its interface,
 * from one type-inferred dependency and the IO dispatcher.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.shellsmart.data.model.response.FeedbackTransactionsWebviewRepository
import gr.garrorel.shellsmart.data.model.response.FeedbackTransactionsWebviewRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The dispatcher is fetched under the IODispatcher type qualifier, so it must be registered with
 * that qualifier or resolution fails when this runs.
 */
internal val FeedbackTransactionsWebviewRepositoryDefinition: (Scope, DefinitionParameters) -> FeedbackTransactionsWebviewRepository =
    { scope: Scope, parametersHolder: DefinitionParameters ->
        FeedbackTransactionsWebviewRepositoryImpl(
            scope.get(null, null),
            scope.get(CoroutineDispatcher::class, TypeQualifier(IODispatcher::class), null)
        )
    }
