/*
 * Keeps its flag in a file-level variable, so every instance shares it. wheelSpin re-arms the
 * popup, and popupDisplayed suppresses it until the next spin.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

internal class WheelResultPopupHandlerImpl : WheelResultPopupHandler {
    override fun wheelSpin() {
        hasDisplayedPopup = false
    }

    override fun popupDisplayed() {
        hasDisplayedPopup = true
    }

    override fun shouldDisplayPopup(): Boolean {
        return !hasDisplayedPopup
    }
}
