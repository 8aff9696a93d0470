/*
 * Koin definition that creates a ProfileValidator with its no-argument constructor; nothing is
 * resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.ProfileValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileValidatorDefinition : Function2<Scope, DefinitionParameters, ProfileValidator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileValidator {
        return ProfileValidator()
    }
}
