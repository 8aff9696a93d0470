/*
 * Contract for selecting the payment card identified by a token.
 */
package gr.garrorel.core.domain.usecases

interface SelectPaymentCardUseCase {
	suspend operator fun invoke(token: String)
}
