/*
 * Creates a new LotteryWinNotificationEventStateFlow each time Koin invokes this definition. It
 * resolves nothing from the scope and ignores parameters, so whether instances are shared depends
 * on the registration.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.domain.LotteryWinNotificationEventStateFlow

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LotteryWinNotificationEventStateFlowDefinition: Function2<Scope, DefinitionParameters, LotteryWinNotificationEventStateFlow> {

    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): LotteryWinNotificationEventStateFlow {
        return LotteryWinNotificationEventStateFlow()
    }
}
