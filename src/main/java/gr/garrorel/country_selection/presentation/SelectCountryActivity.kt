/*
 * Hosts the country selection screen by inflating its view binding from the activity's own layout
 * inflater for BaseActivity.
 */
package gr.garrorel.country_selection.presentation

import gr.garrorel.country_selection.databinding.ActivitySelectCountryBinding
import gr.garrorel.shellsmart.framework.base.BaseActivity

class SelectCountryActivity : BaseActivity<ActivitySelectCountryBinding>() {

    override fun inflateViewBinding(): ActivitySelectCountryBinding =
        ActivitySelectCountryBinding.inflate(layoutInflater)
}
