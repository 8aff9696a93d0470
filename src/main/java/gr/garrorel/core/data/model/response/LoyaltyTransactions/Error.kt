/*
 * Holds an error code and message pair; with no SerializedName annotations, Gson matches JSON keys
 * to these property names exactly as written.
 */
package gr.garrorel.core.data.model.response.LoyaltyTransactions

data class Error(
    val ΕrrorCode: String,
    val ΕrrorMessage: String,
)
