/*
 * Koin definition that supplies UpdateTermsUseCase as UpdateTermsUseCaseImpl, backed by the
 * authentication repository resolved by type from the scope.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.UpdateTermsUseCase
import gr.garrorel.home.domain.usecases.UpdateTermsUseCaseImpl
import org.koin.core.definition.Definition

val UpdateTermsUseCaseDefinition: Definition<UpdateTermsUseCase> = {
    UpdateTermsUseCaseImpl(authenticationRepository = get())
}
