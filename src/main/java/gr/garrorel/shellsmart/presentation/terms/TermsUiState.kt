/*
 * Snapshot of the terms screen; title and body stay null until loaded.
 */
package gr.garrorel.shellsmart.presentation.terms

data class TermsUiState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val body: String? = null
)
