/*
 * Builds SelectPaymentCardUseCaseImpl around the scope's PaymentCardRepository, which is resolved
 * inline during construction. Injection parameters are ignored, and a missing repository
 * definition makes Koin throw during invoke.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.repositories.PaymentCardRepository
import gr.garrorel.core.domain.usecases.SelectPaymentCardUseCase
import gr.garrorel.core.domain.usecases.SelectPaymentCardUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectPaymentCardUseCaseDefinition: Function2<Scope, DefinitionParameters, SelectPaymentCardUseCase> {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SelectPaymentCardUseCase {
        return SelectPaymentCardUseCaseImpl(scope.get<PaymentCardRepository>())
    }
}
