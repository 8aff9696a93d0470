/*
 * Use-case contract that registers for notifications with a given token.
 */
package gr.garrorel.shellsmart.domain.usecases

interface RegisterForNotificationsUseCase {
    suspend operator fun invoke(token: String)
}
