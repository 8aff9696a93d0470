/*
 * Error value for an empty msisdn, compared by message.
 */
package gr.garrorel.core.domain.entities.errors

data class EmptyMsisdnException(
    override val message: String = "Msisdn cannot be empty"
) : Throwable()
