/*
 * Base for view-binding fragments that also shows snackbars and an error dialog. The subclass
 * builds the binding in inflateViewBinding, and onCreateView stores it and returns its root. The
 * helpers take a resource id, a plain string or a Message. Local messages are turned into text
 * inside a coroutine on the view's lifecycleScope. Helpers that use viewLifecycleOwner must
 * therefore run while the view exists, since AndroidX throws otherwise.
 */
package gr.garrorel.shellsmart.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.SnackbarManager
import com.nispok.snackbar.enums.SnackbarType
import gr.garrorel.common.extensions.setLifecycleOwner
import gr.garrorel.shellsmart.R
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

	/**
	 * Assigned in onCreateView; reading binding before that hits the !! and throws
	 * NullPointerException.
	 */
	private var _binding: VB? = null
	val binding: VB
		get() = _binding!!

	// For callers that read the binding through its getter form.
	@JvmName("requireBinding")
	fun getBinding(): VB = binding

	/**
	 * Latest dialog from showErrorDialog, kept so the default ok and close actions can dismiss it.
	 */
	private var errorDialog: AlertDialog? = null

	/**
	 * Called from onCreateView each time the view is created, with the same inflater and
	 * container.
	 */
	abstract fun inflateViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): VB

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// viewLifecycleOwner is passed, not the fragment itself, so the owner matches the view's
		// lifetime.
		_binding = inflateViewBinding(inflater, container)
			.setLifecycleOwner(viewLifecycleOwner)
		return binding.root
	}

	/**
	 * Info variant: animated and left in the default colour instead of red_error; nothing is shown
	 * when the fragment has no context.
	 */
	protected fun showInfoSnackbarMessage(@StringRes stringResource: Int) {
		context?.run {
			SnackbarManager.show(
				Snackbar
					.with(this)
					.duration(6_500L)
					.type(SnackbarType.MULTI_LINE)
					.animation(true)
					.text(stringResource)
			)
		}
	}

	/**
	 * Red error snackbar without animation, shown for 6.5 seconds; skipped when context is null.
	 */
	protected fun showSnackbarMessage(message: String) {
		context?.run {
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
	}

	protected fun showSnackbarMessage(@StringRes stringResource: Int) {
		context?.run {
			SnackbarManager.show(
				Snackbar
					.with(this)
					.duration(6_500L)
					.color(ContextCompat.getColor(this, R.color.red_error))
					.type(SnackbarType.MULTI_LINE)
					.animation(false)
					.text(stringResource)
			)
		}
	}

	/**
	 * With no remoteKey the plain resource string is used; otherwise getStringOrDefault is asked
	 * with the resource as fallback. this@run is the Context from context?.run, and
	 * this@BaseFragment is the fragment.
	 */
	private fun showSnackMessage(localMessage: Message.Local) {
		context?.run {
			viewLifecycleOwner
				.lifecycleScope
				.launch {
					val result = if (localMessage.remoteKey == null) {
						this@BaseFragment.getString(localMessage.resource)
					} else {
						this@BaseFragment.getStringOrDefault(
							localMessage.remoteKey,
							localMessage.resource
						)
					}
					SnackbarManager.show(
						Snackbar
							.with(this@run)
							.duration(6_500L)
							.color(ContextCompat.getColor(this@run, R.color.red_error))
							.type(SnackbarType.MULTI_LINE)
							.animation(false)
							.text(result!!)
					)
				}
		}
	}

	/**
	 * Local messages go through string lookup; Remote text is shown as given.
	 */
	protected fun showSnackbarMessage(message: Message) {
		when (message) {
			is Message.Local -> showSnackMessage(message)
			is Message.Remote -> showSnackbarMessage(message.message)
		}
	}

	/**
	 * Both default actions only dismiss the stored dialog.
	 */
	protected fun showErrorDialog(
		message: Message,
		cancelOnTouchOutside: Boolean = false,
		onOkAction: () -> Unit = { errorDialog?.dismiss() },
		onCloseAction: () -> Unit = { errorDialog?.dismiss() }
	) {
		// Inflated with no parent because the dialog, not a view group, hosts this layout.
		val popView = layoutInflater.inflate(R.layout.dialog_error, null)

		val builder = AlertDialog.Builder(requireContext())
		builder.setView(popView)

		// Each call dismisses and replaces the stored dialog reference.
		errorDialog?.dismiss()
		errorDialog = builder.create()
		errorDialog?.apply {
			setCanceledOnTouchOutside(cancelOnTouchOutside)
			dismiss()
			show()
		}

		val closeImageView = popView.findViewById<ImageView>(R.id.dialogErrorCloseImageView)
		val errorDetailsTextView: TextView = popView.findViewById(R.id.dialogErrorDetailsTextView)
		val errorOkTextView: TextView = popView.findViewById(R.id.dialogErrorOkTextView)

		// The text and click listeners are set only when this coroutine runs, after any suspension
		// in the lookup, so the buttons respond only once the text is set.
		viewLifecycleOwner
			.lifecycleScope
			.launch {
				// Unlike showSnackMessage, getStringOrDefault is called here even when remoteKey
				// is null.
				errorDetailsTextView.text = when (message) {
					is Message.Local ->
						this@BaseFragment.getStringOrDefault(
							message.remoteKey,
							message.resource
						)
					is Message.Remote -> message.message
				}
				closeImageView.setOnClickListener { onCloseAction() }
				errorOkTextView.setOnClickListener { onOkAction() }
			}
	}
}
