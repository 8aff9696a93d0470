/*
 * Signals that the user has no card: a Throwable with a default message.
 */
package gr.garrorel.home.domain.entities.error

data class NoCardBindedException(override val message: String = "User has no loyalty card binded"): Throwable()
