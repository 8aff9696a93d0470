/*
 * Country value with id, code and title; toString returns the title alone.
 */
package gr.garrorel.home.domain.entities

data class Country(val id: Long, val code: String, val title: String) {
    override fun toString() = title
}
