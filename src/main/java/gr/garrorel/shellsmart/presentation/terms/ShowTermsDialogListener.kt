/*
 * Callback a host activity implements to open terms for a given key.
 */
package gr.garrorel.shellsmart.presentation.terms

interface ShowTermsDialogListener {
    fun showTerms(key: String)
}
