/*
 * Koin definition lambda that builds a DefaultValuesMapper, whose constructor takes no injected
 * dependencies.
 */
package gr.garrorel.home.di

import gr.garrorel.home.presentation.eshop.DefaultValuesMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val DefaultValuesMapperDefinition = { scope: Scope, parametersHolder: DefinitionParameters ->
    DefaultValuesMapper()
}
