/*
 * Supplies a new CouponWinStateFlow on each invoke, with no dependencies and no use of parameters.
 * Whether consumers share it depends on how the definition is registered.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.entities.coupon_win.CouponWinStateFlow

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponWinStateFlowDefinition: Function2<Scope, DefinitionParameters, CouponWinStateFlow> {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CouponWinStateFlow {
        return CouponWinStateFlow()
    }
}
