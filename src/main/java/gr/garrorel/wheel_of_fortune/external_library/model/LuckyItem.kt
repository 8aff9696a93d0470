package gr.garrorel.wheel_of_fortune.external_library.model

/**
 * One segment of the wheel: the text written on it, the text colour and the segment colour
 * (colour ints, not resource ids).
 */
class LuckyItem {
    var secondaryText: String = ""
    var textColor: Int = 0
    var color: Int = 0
}
