package gr.garrorel.card_connection.domain.entities

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State holder for the profile update status.
 */
class ProfileUpdateStateFlow : MutableStateFlow<ProfileUpdate> by MutableStateFlow<ProfileUpdate>(
		ProfileUpdate(
				isUpdated = false,
				seen = false
			))
