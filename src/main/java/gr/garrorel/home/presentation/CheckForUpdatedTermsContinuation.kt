/*
 * Calls the pending required terms use case and then asks the view model to show updated terms, in
 * that order.
 */
package gr.garrorel.home.presentation

private class CheckForUpdatedTermsContinuation(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.getUserPendingRequiredTermsUseCase.invoke()
        viewModel.showUpdatedTerms()
    }
}
