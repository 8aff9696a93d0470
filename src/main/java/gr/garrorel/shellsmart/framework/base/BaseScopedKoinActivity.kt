package gr.garrorel.shellsmart.framework.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import timber.log.Timber

abstract class BaseScopedKoinActivity<VB : ViewBinding>(
	scopeModule: Module
) : BaseActivity<VB>() {

	private val module: Module = scopeModule

	protected lateinit var scope: Scope

	override fun onCreate(savedInstanceState: Bundle?) {
		try {
			// Koin skips a module that is already loaded, so a recreated activity does not load it
			// twice.
			KoinModuleUsers.load(module)
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		try {
			// Unloads only once the scope is closed. If scope was never assigned, the access
			// throws and is logged.
			if (scope.closed) {
				KoinModuleUsers.unload(module)
			}
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		super.onDestroy()
	}
}
