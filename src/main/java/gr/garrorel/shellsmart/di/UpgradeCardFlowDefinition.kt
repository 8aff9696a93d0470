/*
 * Returns a new UpgradeCardFlow per invoke, with no dependencies and no use of parameters.
 * LogoutUseCaseDefinition resolves this same type from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.UpgradeCardFlow

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpgradeCardFlowDefinition: Function2<Scope, DefinitionParameters, UpgradeCardFlow> {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UpgradeCardFlow {
        return UpgradeCardFlow()
    }
}
