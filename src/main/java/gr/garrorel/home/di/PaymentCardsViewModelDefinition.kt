/*
 * Koin definition that constructs a PaymentCardsViewModel from seven dependencies pulled from the
 * scope in constructor order.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.home.presentation.cards.payment.PaymentCardsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Only the leading dispatcher needs an explicit class and DefaultDispatcher qualifier; the other
 * six get their type from each constructor parameter.
 */
internal val PaymentCardsViewModelDefinition = { scope: Scope, parametersHolder: DefinitionParameters ->
    PaymentCardsViewModel(
        scope.get(CoroutineDispatcher::class, TypeQualifier(DefaultDispatcher::class), null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null)
    )
}
