package gr.garrorel.wheel_of_fortune.external_library

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import gr.garrorel.wheel_of_fortune.R
import gr.garrorel.wheel_of_fortune.databinding.LuckyWheelLayoutBinding
import gr.garrorel.wheel_of_fortune.external_library.model.LuckyItem

/**
 * The fortune wheel: the pie ([PielView]) with the cursor on top and, in its centre, the image and
 * the spins-left badge and label that take the taps. Styled by the LuckyWheelView attributes.
 */
class LuckyWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LuckyWheelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val ivCursorView: ImageView = binding.cursorView
    val spinTabLayout: View = binding.spinTabLayout

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView)
        binding.pieView.setPieBackgroundColor(
            styled.getColor(R.styleable.LuckyWheelView_lkwBackgroundColor, Color.TRANSPARENT)
        )
        binding.pieView.setEdge(
            styled.getColor(R.styleable.LuckyWheelView_lkwEdgeColor, Color.WHITE),
            styled.getDimension(R.styleable.LuckyWheelView_lkwEdgeWidth, 0f)
        )
        if (styled.hasValue(R.styleable.LuckyWheelView_lkwSecondaryTextSize)) {
            binding.pieView.setSecondaryTextSize(
                styled.getDimension(R.styleable.LuckyWheelView_lkwSecondaryTextSize, 0f)
            )
        }
        styled.getDrawable(R.styleable.LuckyWheelView_lkwCenterImage)?.let {
            binding.lkwCenterImageView.setImageDrawable(it)
        }
        styled.getDrawable(R.styleable.LuckyWheelView_lkwCursor)?.let {
            binding.cursorView.setImageDrawable(it)
        }
        styled.recycle()
    }

    fun setData(data: List<LuckyItem>) = binding.pieView.setData(data)

    fun setRound(numberOfRound: Int) = binding.pieView.setRound(numberOfRound)

    fun setTouchEnabled(isEnabled: Boolean) {
        binding.pieView.touchEnabled = isEnabled
    }

    fun setLuckyRoundItemSelectedListener(listener: (Int) -> Unit) {
        binding.pieView.luckyRoundItemSelectedListener = listener
    }

    /**
     * Spins without a target until [startLuckyWheelWithTargetIndex] is called.
     */
    fun startLuckyWheel() = binding.pieView.spinFree()

    fun startLuckyWheelWithTargetIndex(index: Int) = binding.pieView.rotateTo(index)

    fun setLuckyWheelCenterImage(drawable: Drawable?) {
        binding.lkwCenterImageView.setImageDrawable(drawable)
    }

    fun setLuckyWheelCenterAlpha(alpha: Float) {
        binding.lkwCenterImageView.alpha = alpha
        binding.spinTabLayout.alpha = alpha
    }

    fun setLuckyWheelCenterSpinAmount(amount: Int) {
        binding.spinRemainBadgeTextView.text = amount.toString()
    }

    fun setSpinRemainTitleTextView(title: String?) {
        binding.spinRemainTitleTextView.text = title
    }

    /**
     * Colours the centre texts, the spins-left number and its label.
     */
    fun setLuckyWheelCenterTextViewColor(color: Int) {
        binding.spinRemainTitleTextView.setTextColor(color)
        binding.spinRemainBadgeTextView.setTextColor(color)
    }

    fun setSpinRemainBadgeTextViewColor(color: Int) {
        binding.spinRemainBadgeTextView.setTextColor(color)
    }
}
