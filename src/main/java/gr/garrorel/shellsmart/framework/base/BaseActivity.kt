package gr.garrorel.shellsmart.framework.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.SnackbarManager
import com.nispok.snackbar.enums.SnackbarType
import gr.garrorel.shellsmart.R
import gr.garrorel.string_resolver.getStringOrDefault

/**
 * Base for activities whose content view comes from a view binding that subclasses inflate.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

	private var _binding: VB? = null
	/**
	 * Throws if read before onCreate has assigned the binding.
	 */
	val binding: VB
		get() = _binding!!

	abstract fun inflateViewBinding(): VB

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		_binding = inflateViewBinding()
		setContentView(binding.root)
	}

	protected fun showSnackbarMessage(message: String) {
		SnackbarManager.show(
			Snackbar
				.with(this)
				.duration(6_500L)
				.color(ContextCompat.getColor(this, R.color.red_error))
				.type(SnackbarType.MULTI_LINE)
				.animation(false)
				.text(message)
		)
	}

	protected fun showSnackbarMessage(@StringRes stringResource: Int) {
		showSnackbarMessage(getString(stringResource))
	}

	/**
	 * A local message is looked up by its remote key first, with its resource as the default.
	 */
	protected fun showSnackbarMessage(message: Message) {
		when (message) {
			is Message.Local -> showSnackbarMessage(
				getStringOrDefault(message.remoteKey, message.resource) ?: getString(message.resource)
			)
			is Message.Remote -> showSnackbarMessage(message.message)
		}
	}
}
