/*
 * Contract for loading the full offer list in one suspending call.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.Offer

interface GetOffersUseCase {
    suspend operator fun invoke(): List<Offer>
}
