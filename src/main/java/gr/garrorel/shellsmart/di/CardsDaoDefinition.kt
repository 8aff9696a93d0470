/*
 * Koin definition that supplies the cards DAO by resolving the CoralAppDatabase from the scope and
 * asking it for its DAO.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.local.CoralAppDatabase
import gr.garrorel.core.data.local.cards.dao.CardsDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CardsDaoDefinition: Function2<Scope, DefinitionParameters, CardsDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardsDao {
        return scope.get<CoralAppDatabase>().cardsDao()
    }
}
