/*
 * Pairs a draw date string with a list of ticket strings.
 */
package gr.garrorel.lotteries.presentation

data class TicketsDialogModel(
    val drawDate: String,
    val tickets: List<String>
)
