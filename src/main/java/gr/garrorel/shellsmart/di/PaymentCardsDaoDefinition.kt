/*
 * Koin definition that supplies PaymentCardsDao by resolving CoralAppDatabase from the scope and
 * calling its paymentsCardDao accessor, the same database type CardsDaoDefinition reads from.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.local.CoralAppDatabase
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentCardsDaoDefinition: Function2<Scope, DefinitionParameters, PaymentCardsDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentCardsDao {
        return scope.get<CoralAppDatabase>().paymentsCardDao()
    }
}
