/*
 * Declares one suspend lookup that returns the home Banner.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.home.domain.entities.Banner

interface EntitiesRepository {
    suspend fun getBanner(): Banner
}
