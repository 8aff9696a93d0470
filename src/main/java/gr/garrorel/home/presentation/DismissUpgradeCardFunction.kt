/*
 * Wraps the view model's dismissUpgradeCard as a no-argument callback.
 */
package gr.garrorel.home.presentation

class DismissUpgradeCardFunction(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissUpgradeCard()
    }
}
