/*
 * Pairs an account name with its loyalty card data.
 */
package gr.garrorel.account.domain.entities

data class Account(
    val name: String,
    val loyalty: Loyalty

)
