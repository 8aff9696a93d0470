/*
 * Bridges the country use cases to the UI: the stored code becomes single-event LiveData collected
 * on mainDispatcher, and selectCountry writes through the use case, logging any Throwable with
 * Timber instead of rethrowing.
 */
package gr.garrorel.country_selection.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.country_selection.domain.usecases.ObserveSelectedCountryUseCase
import gr.garrorel.country_selection.domain.usecases.SelectCountryUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

class SelectCountryViewModel(
    private val mainDispatcher: CoroutineDispatcher,
    private val selectCountryUseCase: SelectCountryUseCase,
    observeSelectedCountryUseCase: ObserveSelectedCountryUseCase,
) : ViewModel() {

    val preferredCountry: LiveData<String> by lazy {
        observeSelectedCountryUseCase().asLiveData(mainDispatcher).toSingleEvent()
    }

    /**
     * Evaluating this initializer reads preferredCountry, so its lazy block runs during
     * construction; the mapping is true only for cy or gr, so a stored code of de gives false.
     */
    val toggleConfirmation: LiveData<Boolean> =
        preferredCountry.map { selection -> selection == "cy" || selection == "gr" }
            .toSingleEvent()

    fun selectCountry(countryCode: String) {
        viewModelScope.launch(mainDispatcher) {
            try {
                selectCountryUseCase(countryCode)
            } catch (cause: Throwable) {
                Timber.e(cause)
            }
        }
    }
}
