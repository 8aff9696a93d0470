/*
 * Gift kinds, each paired with the type string that gift details carry.
 */
package gr.garrorel.wheel_of_fortune.presentation

enum class TypeGifts(val type: String) {
    Station("StationGift"),
    Allsmart("AllsmartGift"),
    ExtraSpins("ExtraSpins"),
    Amount("Amount"),
    Points("Points"),
    Empty("Empty")
}
