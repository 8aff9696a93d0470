/*
 * Builds a CardsMigration from four dependencies that Koin resolves out of the calling scope. The
 * value is a definition lambda that a Koin module registers under the CardsMigration type.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.cards.migrations.CardsMigration
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The dispatcher is looked up under the DefaultDispatcher type qualifier, so an unqualified
 * CoroutineDispatcher binding will not satisfy it.
 */
internal val cardsMigrationDefinition: Scope.(DefinitionParameters) -> CardsMigration = {
    CardsMigration(
        get<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class)),
        get<CardsDao>(),
        get<GetUserCountryUseCase>(),
        get<MigrationSettings>()
    )
}
