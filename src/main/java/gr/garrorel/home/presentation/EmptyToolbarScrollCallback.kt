/*
 * A callback taking a scroll offset that ignores it, leaving the toolbar untouched.
 */
package gr.garrorel.home.presentation

private object EmptyToolbarScrollCallback : (Float) -> Unit {
    override fun invoke(offset: Float) {

    }
}
