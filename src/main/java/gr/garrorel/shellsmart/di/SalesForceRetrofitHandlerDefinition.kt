/*
 * Supplies SalesForceRetrofitHandler through a SalesForceRetrofitHandlerImpl that has no
 * constructor dependencies.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.data.salesforce.api.SalesForceRetrofitHandler
import gr.garrorel.shellsmart.data.salesforce.api.SalesForceRetrofitHandlerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SalesForceRepositoryImpl receives this as its last constructor argument.
 */
internal val salesForceRetrofitHandlerDefinition: Scope.(DefinitionParameters) -> SalesForceRetrofitHandler = {
    SalesForceRetrofitHandlerImpl()
}
