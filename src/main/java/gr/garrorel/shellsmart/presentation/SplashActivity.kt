/*
 * Hosts the splash screen, supplying only its inflated layout binding to the base activity.
 */
package gr.garrorel.shellsmart.presentation

import gr.garrorel.shellsmart.databinding.ActivitySplashBinding
import gr.garrorel.shellsmart.framework.base.BaseActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun inflateViewBinding() = ActivitySplashBinding.inflate(layoutInflater)
}
