/*
 * Returns the Banner straight from EntitiesRepository, with no added logic.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Banner
import gr.garrorel.home.domain.repositories.EntitiesRepository

class GetBannerUseCaseImpl(
    private val entitiesRepository: EntitiesRepository
) : GetBannerUseCase {

    override suspend operator fun invoke(): Banner = entitiesRepository.getBanner()
}
