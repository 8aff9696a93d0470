/*
 * City value whose toString returns only its title, not the data-class form.
 */
package gr.garrorel.home.domain.entities

data class City(val id: Long, val title: String) {
    override fun toString() = title
}
