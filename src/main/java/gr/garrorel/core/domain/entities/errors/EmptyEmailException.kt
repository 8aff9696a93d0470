/*
 * Error value for an empty email, compared by message.
 */
package gr.garrorel.core.domain.entities.errors

data class EmptyEmailException(
    override val message: String = "Invalid email: Cannot be empty"
) : Throwable()
