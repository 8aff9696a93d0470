package gr.garrorel.payment.presentation.loyalty

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Tab strip over a ViewPager: one tab per page, titled by the adapter's page titles.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    private var viewPager: ViewPager? = null

    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        setupWithViewPager(pager)
    }

    /**
     * Page changes of the pager set by setViewPager reach the listener.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager?.addOnPageChangeListener(listener)
    }
}
