/*
 * Loads the user's selected country when the view model is created and exposes it to observers as
 * a single-event LiveData. The repository call runs on the injected dispatcher inside
 * viewModelScope, so it stops when the view model is cleared.
 */
package gr.garrorel.home.presentation.eshop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.home.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

internal class EshopViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    private val _selectedCountry = MutableLiveData<String>()
    val selectedCountry: LiveData<String> = _selectedCountry.toSingleEvent()

    // Launched only after the LiveData fields above are initialized.
    init{
        presentToolbarTitle()
    }

    fun presentToolbarTitle() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // postValue accepts values from the background dispatcher. On any failure the
                // error is only logged and no value is posted.
                _selectedCountry.postValue(userPreferencesRepository.getSelectedCountry())
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}
