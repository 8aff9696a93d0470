/*
 * Forwards each toolbar scroll offset, unchanged, to the held fragment's
 * toolbarScrollBehaviorLoggedIn.
 */
package gr.garrorel.home.presentation

private class ToolbarScrollLoggedInCallback(
    private val homeFragment: HomeFragment,
) :
    (Float) -> Unit {
    override fun invoke(offset: Float) {
        homeFragment.toolbarScrollBehaviorLoggedIn(offset)
    }
}
