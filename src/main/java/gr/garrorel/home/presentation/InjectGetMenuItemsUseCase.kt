package gr.garrorel.home.presentation

import android.content.ComponentCallbacks

import gr.garrorel.home.domain.usecases.GetMenuItemsUseCase

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves [GetMenuItemsUseCase] from the default Koin scope of the given [ComponentCallbacks].
 */
class InjectGetMenuItemsUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : Function0<GetMenuItemsUseCase> {
    /**
     * @return Instance of [GetMenuItemsUseCase] injected from the given [ComponentCallbacks]
     */
    override fun invoke(): GetMenuItemsUseCase = callbacks.getKoin().get<GetMenuItemsUseCase>(qualifier, parameters)
}
