/*
 * One shared state flow of stations, empty until a list is emitted.
 */
package gr.garrorel.home.domain.behavior

import gr.garrorel.home.domain.entities.Station
import kotlinx.coroutines.flow.MutableStateFlow

object FilteredStationsStateFlow : MutableStateFlow<List<Station>> by MutableStateFlow(emptyList())
