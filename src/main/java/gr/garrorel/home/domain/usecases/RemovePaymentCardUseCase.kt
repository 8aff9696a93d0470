/*
 * Contract for removing a saved payment card identified by its token.
 */
package gr.garrorel.home.domain.usecases

interface RemovePaymentCardUseCase {
    suspend operator fun invoke(token: String)
}
