/*
 * A Boolean state flow starting at false, and each instance holds separate state.
 */
package gr.garrorel.home.domain.behavior

import kotlinx.coroutines.flow.MutableStateFlow

class CardUpgradeStateFlow : MutableStateFlow<Boolean> by MutableStateFlow(false)
