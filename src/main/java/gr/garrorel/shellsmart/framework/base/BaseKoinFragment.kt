/*
 * Fragment base tied to the view lifetime: the module is loaded in onCreateView before the binding
 * is inflated and unloaded in onDestroyView, with failures logged by Timber.
 */
package gr.garrorel.shellsmart.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.koin.core.module.Module
import timber.log.Timber

abstract class BaseKoinFragment<VB : ViewBinding>(
	private val module: Module
) : BaseFragment<VB>() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		try {
			// Runs before super.onCreateView, so the load happens before inflateViewBinding is
			// called.
			KoinModuleUsers.load(module)
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		return super.onCreateView(
			inflater,
			container,
			savedInstanceState
		)
	}

	override fun onDestroyView() {
		try {
			// Paired with the load in onCreateView, so each view creation does one load and one
			// unload.
			KoinModuleUsers.unload(module)
		} catch (ex: Throwable) {
			Timber.e(ex)
		}
		super.onDestroyView()
	}
}
