/*
 * A region holding its cities, whose toString returns just the title.
 */
package gr.garrorel.home.domain.entities

data class Region(
    val id: Long,
    val title: String,
    val cityList: List<City>,
) {
    override fun toString(): String {
        return title
    }
}
