package gr.garrorel.shellsmart.presentation.terms

import gr.garrorel.shellsmart.data.terms.UpdatedTermsInfo

/**
 * Keeps the current updated terms info.
 */
data class UpdatedTermsState(
    val info: UpdatedTermsInfo?
)
