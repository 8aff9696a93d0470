/*
 * Bolds the label of a selected card tab and returns it to normal weight when the tab is
 * unselected. It does this by giving the TextView with id android.R.id.text1 inside the tab's
 * custom view the same font at Typeface.BOLD or Typeface.NORMAL. Tabs with no custom view, or with
 * no such TextView, stay unchanged, and reselecting a tab does nothing.
 */
package gr.garrorel.home.presentation

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import com.google.android.material.tabs.TabLayout
import gr.garrorel.shellsmart.R

class CardsTabSelectedListener(private val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val textView = it.customView?.findViewById<TextView>(android.R.id.text1)
            // requireContext throws if a tab event arrives while the fragment is detached.
            val typeface = TypefaceCompat.create(
                fragment.requireContext(),
                ResourcesCompat.getFont(fragment.requireContext(), R.font.pffuturaneu_medium),
                Typeface.BOLD
            )
            textView?.typeface = typeface
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            val textView = it.customView?.findViewById<TextView>(android.R.id.text1)
            val typeface = TypefaceCompat.create(
                fragment.requireContext(),
                ResourcesCompat.getFont(fragment.requireContext(), R.font.pffuturaneu_medium),
                Typeface.NORMAL
            )
            textView?.typeface = typeface
        }
    }
}
