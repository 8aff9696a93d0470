/*
 * Produces PaymentCardRepositoryImpl from two scope lookups, the IO-qualified dispatcher and the
 * PaymentCardsDao, and exposes it through the PaymentCardRepository interface. The parameters
 * holder is never read, so values supplied at injection time do not change the result.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.PaymentCardRepositoryImpl
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.core.domain.repositories.PaymentCardRepository

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object PaymentCardRepositoryDefinition: Function2<Scope, DefinitionParameters, PaymentCardRepository> {

    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): PaymentCardRepository {
        // The IO dispatcher comes from the IODispatcher type qualifier; PaymentCardsDao is
        // resolved from the scope.
        val ioDispatcher = scope.get<CoroutineDispatcher>(
            qualifier = TypeQualifier(IODispatcher::class)
        )
        // If no PaymentCardsDao definition is reachable from this scope, Koin throws here before
        // the repository is built.
        val paymentCardsDao = scope.get<PaymentCardsDao>()

        return PaymentCardRepositoryImpl(
            ioDispatcher = ioDispatcher,
            paymentCardsDao = paymentCardsDao
        )
    }
}
