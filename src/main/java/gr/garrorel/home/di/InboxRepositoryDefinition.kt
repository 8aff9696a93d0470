/*
 * Binds InboxRepository to InboxRepositoryImpl, built from a dispatcher, the deleted-message DAO
 * and the CoralApi resolved from the Koin scope.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.InboxRepositoryImpl
import gr.garrorel.home.domain.repositories.InboxRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The dispatcher is requested under the IODispatcher type qualifier; without it Koin would look
 * for an unqualified binding of that type.
 */
val InboxRepositoryDefinition: Function2<Scope, DefinitionParameters, InboxRepository>
    get() = { scope, _ ->
        InboxRepositoryImpl(
            dispatcher = scope.get(qualifier = TypeQualifier(IODispatcher::class)),
            deletedMessageDao = scope.get(),
            coralApi = scope.get()
        )
    }
