/*
 * Returns a newly constructed NewPaymentCardPositionState on every invoke, with no scope lookups
 * and no use of the injection parameters.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.presentation.NewPaymentCardPositionState

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewPaymentCardPositionStateDefinition: Function2<Scope, DefinitionParameters, NewPaymentCardPositionState> {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): NewPaymentCardPositionState {
        return NewPaymentCardPositionState()
    }
}
