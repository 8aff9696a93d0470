/*
 * Koin definition that constructs an OfferDetailsMapper from the IO-qualified CoroutineDispatcher
 * and one type-inferred dependency.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.presentation.tabs.offers.details.OfferDetailsMapper
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Passing null for parameters forwards no runtime DefinitionParameters to the resolved
 * dependencies.
 */
internal val OfferDetailsMapperDefinition = { scope: Scope, parametersHolder: DefinitionParameters ->
    OfferDetailsMapper(
        scope.get(CoroutineDispatcher::class, TypeQualifier(IODispatcher::class), null),
        scope.get(null, null)
    )
}
