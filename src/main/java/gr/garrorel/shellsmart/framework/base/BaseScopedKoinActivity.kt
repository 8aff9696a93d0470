package gr.garrorel.shellsmart.framework.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import timber.log.Timber

abstract class BaseScopedKoinActivity<VB : ViewBinding>(
	private val module: Module
) : BaseActivity<VB>() {

	protected lateinit var scope: Scope

	override fun onCreate(savedInstanceState: Bundle?) {
		try {
			// Skipped when already loaded, so a recreated activity does not load it twice.
			if (!module.isLoaded) {
				loadKoinModules(module)
			}
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		try {
			// Unloads only once the scope is closed. If scope was never assigned, the access
			// throws and is logged.
			if (!scope.isNotClosed) {
				unloadKoinModules(module)
			}
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		super.onDestroy()
	}
}
