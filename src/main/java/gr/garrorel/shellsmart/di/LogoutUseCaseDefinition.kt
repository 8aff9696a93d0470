/*
 * Assembles LogoutUseCaseImpl for Koin from the scope's profile, cards, payment card and session
 * repositories plus the UpgradeCardFlow. Injection parameters are ignored. Each collaborator must
 * already be resolvable in that scope, or Koin throws when this definition is invoked.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.repositories.CardsRepository
import gr.garrorel.core.domain.repositories.PaymentCardRepository
import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.core.domain.usecases.LogoutUseCase
import gr.garrorel.core.domain.usecases.LogoutUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogoutUseCaseDefinition: Function2<Scope, DefinitionParameters, LogoutUseCase> {

    /**
     * Resolves all five collaborators from the calling scope.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LogoutUseCase {
        // Named arguments bind each dependency to its parameter explicitly, and
        // PaymentCardRepository goes to the parameter called paymentCardsRepository.
        return LogoutUseCaseImpl(
            profileRepository = scope.get<ProfileRepository>(),
            cardsRepository = scope.get<CardsRepository>(),
            paymentCardsRepository = scope.get<PaymentCardRepository>(),
            sessionRepository = scope.get<SessionRepository>(),
            upgradeCardFlow = scope.get<UpgradeCardFlow>()
        )
    }
}
