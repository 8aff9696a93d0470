/*
 * Fragment that only inflates the FragmentEshopDummyBinding layout; it implements
 * ViewPagerFragmentVisibility with an empty setVisibility, so visibility changes from the pager
 * have no effect on it.
 */
package gr.garrorel.home.presentation.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import gr.garrorel.home.databinding.FragmentEshopDummyBinding
import gr.garrorel.home.presentation.ViewPagerFragmentVisibility
import gr.garrorel.shellsmart.framework.base.BaseFragment

internal class EshopDummyFragment : BaseFragment<FragmentEshopDummyBinding>(),
    ViewPagerFragmentVisibility {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEshopDummyBinding {
        return FragmentEshopDummyBinding.inflate(inflater, container, false)
    }

    override fun setVisibility(isVisible: Boolean) {
        // Intentionally left blank
    }
}
