/*
 * Tracks whether the popup for a spin's result still needs to be shown.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

interface WheelResultPopupHandler {
    fun wheelSpin()
    fun popupDisplayed()
    fun shouldDisplayPopup(): Boolean
}
