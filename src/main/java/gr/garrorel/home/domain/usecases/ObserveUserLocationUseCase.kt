/*
 * Contract for a stream of user locations in which null is allowed.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Location
import kotlinx.coroutines.flow.Flow

interface ObserveUserLocationUseCase {
    suspend operator fun invoke(): Flow<Location?>
}
