/*
 * Contract for persisting a chosen country code from a coroutine.
 */
package gr.garrorel.country_selection.domain.usecases

interface SelectCountryUseCase {

    suspend operator fun invoke(countryCode: String)
}
