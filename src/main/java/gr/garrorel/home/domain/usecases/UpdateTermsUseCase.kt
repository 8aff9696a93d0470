/*
 * Declares a suspendable, invokable action that takes a Gdpr value and returns nothing.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.Gdpr

interface UpdateTermsUseCase {
    suspend operator fun invoke(gdpr: Gdpr)
}
