/*
 * Holds the process-wide popup-displayed flag used by WheelResultPopupHandlerImpl.
 */
@file:JvmName("WheelResultPopupHandlerKt")

package gr.garrorel.wheel_of_fortune.domain.usecases

/**
 * Starts false, so shouldDisplayPopup returns true before any spin or display call.
 */
internal var hasDisplayedPopup = false
