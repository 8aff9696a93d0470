/*
 * Use-case contract that answers whether the user's profile is activated.
 */
package gr.garrorel.shellsmart.domain.usecases

interface IsProfileActivatedUseCase {
    suspend operator fun invoke(): Boolean
}
