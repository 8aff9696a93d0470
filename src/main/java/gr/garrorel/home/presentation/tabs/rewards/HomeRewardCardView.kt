/*
 * Inflates the reward card layout into itself once, when the view is constructed. A caller then
 * fills the image and both texts with one setup call, and can call setup again to show another
 * reward.
 */
package gr.garrorel.home.presentation.tabs.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import gr.garrorel.home.databinding.ViewHomeRewardCardBinding

/**
 * A rewards tile: an image with a title and a subtitle.
 */
class HomeRewardCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The third argument adds the inflated views to this ConstraintLayout, so the card shows them
     * without a separate addView.
     */
    private val binding: ViewHomeRewardCardBinding =
        ViewHomeRewardCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(@DrawableRes imageResource: Int, title: String?, subtitle: String?) {
        binding.image.setImageResource(imageResource)
        // A null title or subtitle leaves that TextView empty.
        binding.title.text = title
        binding.subtitle.text = subtitle
    }
}
