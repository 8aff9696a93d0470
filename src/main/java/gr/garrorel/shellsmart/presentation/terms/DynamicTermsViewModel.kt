/*
 * Loads terms by key through the fetch use case and publishes the loading flag, title and body
 * together as one TermsUiState stream for the screen to collect.
 */
package gr.garrorel.shellsmart.presentation.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.livedata.SingleLiveEvent
import gr.garrorel.shellsmart.domain.usecases.FetchTermsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DynamicTermsViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val fetchTermsUseCase: FetchTermsUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; observers get it through the read-only uiState view below.
     */
    private val _uiState = MutableStateFlow(TermsUiState())
    val uiState: StateFlow<TermsUiState> = _uiState

    val uiCommand: SingleLiveEvent<UICommand> = SingleLiveEvent()

    fun fetchTerms(termsKey: String) {
        // Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the view
        // model is cleared. Loading is set first and cleared on both failure and success; on
        // failure the previous title and body stay as they were.
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            runCatching {
                fetchTermsUseCase.invoke(termsKey)
            }
            .onFailure { setLoading(false) }
            .onSuccess {
                // Wrapped on its own so that a throw while emitting still reaches the loading
                // reset below.
                runCatching {
                    emitTerms(
                        title = it.title,
                        body = it.body
                    )
                }

                setLoading(false)
            }
        }
    }

    private fun emitTerms(
        title: String?,
        body: String?
    ) {
        // update applies the copy atomically, so a concurrent setLoading call cannot overwrite
        // title or body.
        _uiState.update {
            it.copy(
                title = title,
                body = body
            )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }

    sealed class UICommand {
        object Command : UICommand()
    }
}
