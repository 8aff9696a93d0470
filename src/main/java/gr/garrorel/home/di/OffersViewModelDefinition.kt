/*
 * Builds OffersViewModel from two differently qualified dispatchers, two offer use cases, a
 * profile-observing use case and an OfferDetailsMapper. Unlike the repository definitions in this
 * package, it takes no IO dispatcher. Its parameters argument is ignored, like theirs.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.MainDispatcher
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.home.domain.usecases.GetOfferUseCase
import gr.garrorel.home.domain.usecases.GetOffersUseCase
import gr.garrorel.home.presentation.tabs.offers.OffersViewModel
import gr.garrorel.home.presentation.tabs.offers.details.OfferDetailsMapper
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object OffersViewModelDefinition : Function2<Scope, DefinitionParameters, OffersViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OffersViewModel {
        // The Main and Default dispatchers share the CoroutineDispatcher type and differ only by
        // qualifier. They are passed to the constructor in this order (main first), so swapping
        // them would compile but run work on the wrong dispatcher.
        val mainDispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(MainDispatcher::class))
        val defaultDispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class))
        // GetOffersUseCase and GetOfferUseCase are separate types, so each needs its own
        // registration in the scope.
        val getOffersUseCase = scope.get<GetOffersUseCase>()
        val getOfferUseCase = scope.get<GetOfferUseCase>()
        val observeProfileUseCase = scope.get<ObserveProfileUseCase>()
        val offerDetailsMapper = scope.get<OfferDetailsMapper>()
        return OffersViewModel(
            mainDispatcher,
            defaultDispatcher,
            getOffersUseCase,
            getOfferUseCase,
            observeProfileUseCase,
            offerDetailsMapper,
        )
    }
}
