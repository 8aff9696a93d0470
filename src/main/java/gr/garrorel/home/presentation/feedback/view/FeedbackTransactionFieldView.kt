/*
 * A compound view that inflates its layout into itself, sets its title once from the
 * FeedbackTransactionField styleable at construction, and lets callers fill the value text later
 * through setValue.
 */
package gr.garrorel.home.presentation.feedback.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ViewFeedbackTransactionFieldBinding

class FeedbackTransactionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFeedbackTransactionFieldBinding =
        ViewFeedbackTransactionFieldBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    init {
        // Index 0 is the first attribute declared in the styleable; recycling in finally releases
        // the TypedArray even if reading the title throws.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.FeedbackTransactionField, 0, 0)
        try {
            binding.fieldTitle.text = array.getString(0)
        } finally {
            array.recycle()
        }
    }

    fun setValue(value: String?) {
        binding.fieldValue.text = value
    }
}
