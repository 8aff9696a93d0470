/*
 * Declares an invokable use case that returns the list of countries.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Country

interface GetCountriesUseCase {
    suspend operator fun invoke(): List<Country>
}
