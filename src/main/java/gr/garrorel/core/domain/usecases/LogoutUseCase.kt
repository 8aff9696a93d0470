/*
 * Contract for logging the user out and clearing their local data.
 */
package gr.garrorel.core.domain.usecases

interface LogoutUseCase {
	suspend operator fun invoke()
}
