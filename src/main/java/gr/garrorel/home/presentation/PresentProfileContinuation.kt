/*
 * Marks the barcode as loading by posting true to the view model.
 */
package gr.garrorel.home.presentation

private class PresentProfileContinuation(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel._barcodeLoading.postValue(true)
    }
}
