/*
 * Wraps HomeViewModel's profile transaction card dismissal as a no-argument function, usable as a
 * callback.
 */
package gr.garrorel.home.presentation

class DismissProfileTransactionCardAction(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    /**
     * Dismisses the profile transaction card.
     */
    override fun invoke() {
        viewModel.dismissProfileTransactionCard()
    }
}
