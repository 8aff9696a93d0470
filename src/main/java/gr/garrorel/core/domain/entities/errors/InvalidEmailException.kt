/*
 * Error value for an email failing the pattern check.
 */
package gr.garrorel.core.domain.entities.errors

data class InvalidEmailException(
    override val message: String = "Invalid email: Does not satisfy pattern"
) : Throwable()
