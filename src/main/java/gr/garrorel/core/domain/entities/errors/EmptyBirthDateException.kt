/*
 * Error value for an empty birth date, compared by message.
 */
package gr.garrorel.core.domain.entities.errors

data class EmptyBirthDateException(
    override val message: String = "Invalid birthdate: Cannot be empty"
) : Throwable()
