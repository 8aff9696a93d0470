/*
 * Loads one loyalty transaction through the use case on the IO dispatcher and exposes it to the
 * screen. A successful result is copied into the state flow, while any thrown failure becomes a
 * one-shot ShowError command carrying a message. The loading event is posted true before the
 * launch and false after the result is handled, so observers see a busy period around each fetch.
 */
package gr.garrorel.home.presentation.feedback.details

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gr.garrorel.common.livedata.SingleLiveEvent
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.home.R
import gr.garrorel.home.domain.usecases.FeedbackTransactionDetailsUseCase
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedbackTransactionDetailsViewModel(
    private val appContext: Context,
    private val transactionDetailsUseCase: FeedbackTransactionDetailsUseCase
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; observers read it through the read-only uiState
     * view.
     */
    private val _uiState = MutableStateFlow(FeedbackTransactionDetailsUiState())
    val uiState: StateFlow<FeedbackTransactionDetailsUiState> = _uiState

    val loading = SingleLiveEvent<Boolean>()
    val uiCommand = SingleLiveEvent<UICommand>()

    sealed class UICommand {
        data class ShowError(val message: String) : UICommand()
    }

    fun fetchTransactionDetails(transactionId: String) {
        setIsLoading(true)
        // The events below use postValue rather than setValue because this block runs on a
        // background thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                transactionDetailsUseCase.getDetailsTransaction(transactionId)
            }.fold(
                onFailure = { error ->
                    val errorMessage =
                        if (error is CoralApiException) {
                            // An API exception's own message is used first; when it is null, the
                            // same generic text used for every other failure is passed on.
                            error.error.errorMessage ?: appContext.getStringOrDefault(
                                "generic_error",
                                R.string.generic_error_message
                            )
                        } else {
                            appContext.getStringOrDefault(
                                "generic_error",
                                R.string.generic_error_message
                            )
                        }
                    uiCommand.postValue(UICommand.ShowError(errorMessage.orEmpty()))
                },
                onSuccess = { response ->
                    _uiState.update { it.copy(transaction = response) }
                }
            )
            // This runs after both success and failure, because runCatching catches the exception
            // instead of letting it end the coroutine.
            setIsLoading(false)
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }
}
