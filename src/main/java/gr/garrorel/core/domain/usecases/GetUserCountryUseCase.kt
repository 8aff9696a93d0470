/*
 * Contract for reading the user's selected country once, as a string.
 */
package gr.garrorel.core.domain.usecases

interface GetUserCountryUseCase {
	suspend operator fun invoke(): String
}
