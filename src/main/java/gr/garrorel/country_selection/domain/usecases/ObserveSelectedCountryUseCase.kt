/*
 * Contract for observing the selected country code as a stream.
 */
package gr.garrorel.country_selection.domain.usecases

import kotlinx.coroutines.flow.Flow

interface ObserveSelectedCountryUseCase {

    operator fun invoke(): Flow<String>
}
