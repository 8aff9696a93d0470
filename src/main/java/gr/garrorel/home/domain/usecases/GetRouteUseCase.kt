/*
 * Contract for building the current route together with its nearby stations.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Route

interface GetRouteUseCase {
    suspend operator fun invoke(): Route
}
