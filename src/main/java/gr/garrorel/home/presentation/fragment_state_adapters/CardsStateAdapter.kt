package gr.garrorel.home.presentation.fragment_state_adapters

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/**
 * Abstraction for fragment state adapter to be used by home cards fragment.
 */
interface CardsStateAdapter {

    /**
     * Get icon drawable for position.
     * @param position icon position.
     * @return a drawable
     */
    fun getDrawable(position: Int): Drawable?

    /**
     * Get icon title for position
     * @param position icon position.
     * @return a string resource
     */
    @StringRes
    fun getTitle(position: Int): Int
}
