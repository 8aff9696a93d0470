package gr.garrorel.card_connection.domain.entities

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State holder for the galaxy card type.
 */
class GalaxyCardTypeStateFlow : MutableStateFlow<String> by MutableStateFlow("")
