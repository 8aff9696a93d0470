/*
 * Declares an invokable use case that returns a Banner.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Banner

interface GetBannerUseCase {
    suspend operator fun invoke(): Banner
}
