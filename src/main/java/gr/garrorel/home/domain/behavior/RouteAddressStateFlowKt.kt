/*
 * Defines the location at -1.0, -1.0 that RouteAddressStateFlow starts both endpoints at and
 * exposes as DEFAULT.
 */
package gr.garrorel.home.domain.behavior

import gr.garrorel.home.domain.entities.Location

internal val defaultLocation = Location(-1.0, -1.0)
