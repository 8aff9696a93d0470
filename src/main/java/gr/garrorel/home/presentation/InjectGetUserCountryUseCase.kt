package gr.garrorel.home.presentation

import android.content.ComponentCallbacks

import gr.garrorel.core.domain.usecases.GetUserCountryUseCase

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves [GetUserCountryUseCase] from the default Koin scope of the given [ComponentCallbacks].
 */
class InjectGetUserCountryUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : Function0<GetUserCountryUseCase> {
    /**
     * @return Instance of [GetUserCountryUseCase] injected from the given [ComponentCallbacks]
     */
    override fun invoke(): GetUserCountryUseCase = callbacks.getKoin().get<GetUserCountryUseCase>(qualifier, parameters)
}
