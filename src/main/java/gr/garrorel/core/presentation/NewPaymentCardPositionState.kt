/*
 * Holds a shared Int position as a MutableStateFlow starting at -1.
 */
package gr.garrorel.core.presentation

import kotlinx.coroutines.flow.MutableStateFlow

class NewPaymentCardPositionState : MutableStateFlow<Int> by MutableStateFlow(-1)
