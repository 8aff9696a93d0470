/*
 * Image view that clips its drawing to the largest circle centred in the view and strokes a ring
 * around it; setBorderColor recolours the ring and redraws.
 */
package gr.garrorel.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view drawn inside a circle, with a circular border.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The circle fits the shorter side, so a 100 by 60 view gives centre (50, 30) and radius
        // 30.
        val radius = minOf(cx, cy)
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        // A colour drawable has no size of its own, so it fills the whole circle.
        drawable?.let {
            if (it.intrinsicWidth <= 0 || it.intrinsicHeight <= 0) it.setBounds(0, 0, width, height)
        }
        super.onDraw(canvas)
        canvas.restore()
        // Drawn after the clip is removed and inset by half the stroke, so the ring stays inside
        // the circle: at density 2 the stroke is 4px and the ring's radius is radius minus 2.
        canvas.drawCircle(cx, cy, radius - borderPaint.strokeWidth / 2, borderPaint)
    }
}
