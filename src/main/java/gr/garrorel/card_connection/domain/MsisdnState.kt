package gr.garrorel.card_connection.domain

import gr.garrorel.card_connection.domain.entities.Validation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State holder for the msisdn validation input.
 */
class MsisdnState : MutableStateFlow<Validation.Msisdn> by MutableStateFlow<Validation.Msisdn>(
	Validation.Msisdn("", "", ""))
