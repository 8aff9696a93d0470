/*
 * Koin definition that builds FeaturesRepositoryImpl from the application context resolved out of
 * the scope and returns it as the FeaturesRepository interface.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.FeaturesRepositoryImpl
import gr.garrorel.core.domain.repositories.FeaturesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeaturesRepositoryDefinition : Function2<Scope, DefinitionParameters, FeaturesRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeaturesRepository {
        return FeaturesRepositoryImpl(
            applicationContext = scope.get(),
        )
    }
}
