/*
 * A callback taking a scroll offset that does nothing with it.
 */
package gr.garrorel.home.presentation

private object EmptyProfileScrollCallback : (Float) -> Unit {
    override fun invoke(offset: Float) {

    }
}
