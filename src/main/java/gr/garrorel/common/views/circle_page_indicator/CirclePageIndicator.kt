/*
 * Draws one dot for each page of a ViewPager, with the selected page filled dark grey and the
 * others outlined in grey. Nothing shows until setViewPager is called. It moves the page-change
 * listener to the new pager, takes that pager's current item and requests a layout, because the
 * dot count sets the measured width. The page count is read from the adapter at each measure and
 * draw, and onPageSelected only records the position and redraws.
 */
package gr.garrorel.common.views.circle_page_indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one for each page of a [ViewPager], the current page's dot filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val gap = 8 * density
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.GRAY
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.DKGRAY
    }
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(pager: ViewPager) {
        // Detaching from the previous pager first stops it from moving the dots.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        currentPage = pager.currentItem
        requestLayout()
        invalidate()
    }

    private val pageCount: Int get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        // For 3 pages at density 2: dots 3·2·8 = 48px, gaps 2·16 = 32px, plus 4px for the stroke,
        // giving 84px plus padding; with no pages only padding and 4px remain.
        val width = (paddingLeft + paddingRight + count * 2 * radius + (count - 1).coerceAtLeast(0) * gap + 2 * density).toInt()
        val height = (paddingTop + paddingBottom + 2 * radius + 2 * density).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count == 0) return
        val total = count * 2 * radius + (count - 1) * gap
        // The row is centred in the full width. cx starts at the first dot's centre, and each step
        // moves one diameter plus one gap.
        var cx = (width - total) / 2f + radius
        val cy = height / 2f
        for (page in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (page == currentPage) fillPaint else strokePaint)
            cx += 2 * radius + gap
        }
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
