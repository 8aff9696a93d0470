/*
 * Use-case contract that answers whether the user has selected a country.
 */
package gr.garrorel.shellsmart.domain.usecases

interface HasSelectedCountryUseCase {
    suspend operator fun invoke(): Boolean
}
