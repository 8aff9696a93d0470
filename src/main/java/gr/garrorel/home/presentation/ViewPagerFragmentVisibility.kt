/*
 * Contract for receiving a visible or hidden flag through setVisibility.
 */
package gr.garrorel.home.presentation

interface ViewPagerFragmentVisibility {
    fun setVisibility(isVisible: Boolean)
}
