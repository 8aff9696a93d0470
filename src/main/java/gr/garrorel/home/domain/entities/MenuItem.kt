/*
 * Menu entries as singletons, each flagging whether it is visible in Greece and in Cyprus.
 */
package gr.garrorel.home.domain.entities

sealed class MenuItem(
    val greeceVisible: Boolean,
    val cyprusVisible: Boolean,
) {
    /**
     * Only Eshop and Catalogue differ by country: Eshop is visible in Greece alone and Catalogue
     * in Cyprus alone.
     */
    object Eshop : MenuItem(
        greeceVisible = true,
        cyprusVisible = false,
    )

    object Catalogue : MenuItem(
        greeceVisible = false,
        cyprusVisible = true,
    )

    object Stations : MenuItem(
        greeceVisible = true,
        cyprusVisible = true,
    )

    object Rewards : MenuItem(
        greeceVisible = true,
        cyprusVisible = true,
    )

    object Offers : MenuItem(
        greeceVisible = true,
        cyprusVisible = true,
    )
}
