/*
 * Base bottom sheet that builds its content in onCreateView through a view binding the subclass
 * inflates, and exposes that binding to subclasses.
 */
package gr.garrorel.shellsmart.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for bottom sheets whose views come from a view binding that subclasses inflate.
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

	private var _binding: VB? = null
	/**
	 * Throws if read before onCreateView has assigned the binding.
	 */
	val binding: VB
		get() = _binding!!

	abstract fun inflateViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): VB

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The container is passed on to the subclass's inflate, and the binding's root becomes the
		// fragment's view.
		_binding = inflateViewBinding(inflater, container)
		return binding.root
	}
}
