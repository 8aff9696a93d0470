/*
 * Result of toUpdateTerms: whether terms need accepting and whether acceptance is dated after now.
 */
package gr.garrorel.home.presentation

data class UpdateTerms(
    val shouldUpdate: Boolean,
    val isLater: Boolean,
)
