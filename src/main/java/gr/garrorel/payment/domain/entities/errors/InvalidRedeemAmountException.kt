/*
 * Throwable data class whose default message rejects a zero redeem amount.
 */
package gr.garrorel.payment.domain.entities.errors

data class InvalidRedeemAmountException(
    override val message: String = "Redeem amount cannot be 0",
) : Throwable()
