/*
 * Holds the fetched terms text and the keys marked as accepted one by one.
 */
package gr.garrorel.shellsmart.data.terms

data class UpdatedTermsInfo(val content: String, val keys: List<String>)
