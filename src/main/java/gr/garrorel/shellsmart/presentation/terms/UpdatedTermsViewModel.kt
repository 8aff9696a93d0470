/*
 * Exposes the repository's updated terms info to the UI as read-only state and hands acceptance of
 * the terms to the repository on a coroutine.
 */
package gr.garrorel.shellsmart.presentation.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gr.garrorel.shellsmart.data.terms.TermsRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UpdatedTermsViewModel(private val termsRepo: TermsRepository) : ViewModel() {
    /**
     * Seeded once from the repository's info when the view model is created.
     */
    private val stateFlow = MutableStateFlow(UpdatedTermsState(termsRepo.info))
    val state: StateFlow<UpdatedTermsState> = stateFlow

    /**
     * Accepts the updated terms.
     *
     * @see [TermsRepository] for further info.
     *
     */
    fun acceptUpdatedTerms() {
        viewModelScope.launch {
            termsRepo.acceptTerms()
        }
    }
}
