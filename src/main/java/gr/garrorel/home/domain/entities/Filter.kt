/*
 * Selectable filter item; isSelected defaults to false when a caller omits it.
 */
package gr.garrorel.home.domain.entities

data class Filter(
    val id: Long,
    val groupName: String,
    val title: String,
    val imageUrl: String,
    val isSelected: Boolean = false
)
