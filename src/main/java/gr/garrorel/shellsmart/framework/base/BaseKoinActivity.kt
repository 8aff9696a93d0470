/*
 * Activity base that passes its Koin module to KoinModuleUsers.load before super.onCreate and to
 * unload before super.onDestroy, logging any Throwable with Timber instead of failing.
 */
package gr.garrorel.shellsmart.framework.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import org.koin.core.module.Module
import timber.log.Timber

abstract class BaseKoinActivity<VB : ViewBinding>(
	koinModule: Module? = null,
	koinModules: Module? = null
) : BaseActivity<VB>() {

	// Callers name the module either way; positional callers fill koinModule.
	private val module: Module = koinModule ?: koinModules!!

	override fun onCreate(savedInstanceState: Bundle?) {
		try {
			// Runs before super.onCreate, so the load is attempted before the base activity sets
			// up.
			KoinModuleUsers.load(module)
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		try {
			KoinModuleUsers.unload(module)
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		super.onDestroy()
	}
}
