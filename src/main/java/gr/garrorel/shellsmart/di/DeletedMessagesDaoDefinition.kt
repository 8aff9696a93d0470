/*
 * Koin definition that supplies the deleted-messages DAO by resolving DeletedMessagesDatabase from
 * the scope and calling its messagesDao accessor, so that database must itself be resolvable.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.local.deleted_messages.DeletedMessagesDatabase
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeletedMessagesDaoDefinition: Function2<Scope, DefinitionParameters, DeletedMessagesDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeletedMessagesDao {
        return scope.get<DeletedMessagesDatabase>().messagesDao()
    }
}
