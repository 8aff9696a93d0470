/*
 * Bundles filters under one id and group name; nothing checks that each filter's groupName
 * matches.
 */
package gr.garrorel.home.domain.entities

data class FilterGroup(val id: Long, val groupName: String, val filterList: List<Filter>)
