/*
 * Packages Koin's getSharedViewModel as a no-argument function that resolves HomeViewModel for the
 * given fragment. The stored qualifier and parameters are reused on every call.
 */
package gr.garrorel.home.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * The class is fixed to HomeViewModel even though the declared return type is the wider
     * ViewModel. Each call asks Koin again rather than caching the result.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(
            qualifier = qualifier,
            clazz = HomeViewModel::class,
            parameters = parameters
        )
    }
}
