/*
 * Loads one transaction's details through the use case and exposes them as
 * FeedbackTransactionDetailsUiState on a StateFlow. fetchTransactionDetails sets isLoading to true
 * on the calling thread. It then fetches on the IO dispatcher and writes the transaction together
 * with isLoading false in a single state update.
 */
package gr.garrorel.home.presentation.feedback.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.livedata.SingleLiveEvent
import gr.garrorel.home.domain.usecases.FeedbackTransactionDetailsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedbackTransactionWebviewViewModel(
    private val transactionDetailsUseCase: FeedbackTransactionDetailsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(FeedbackTransactionDetailsUiState())
    val uiState: StateFlow<FeedbackTransactionDetailsUiState> = _uiState


    sealed class UICommand {
        data class ShowTransactionDetails(val transactionId: String): UICommand()
    }

    val uiCommand = SingleLiveEvent<UICommand>()

    fun fetchTransactionDetails(transactionId: String) {
        setIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val transaction = transactionDetailsUseCase.getTransactionDetails(transactionId)

            // update re-applies the copy if the state changed in between, so a concurrent
            // setIsLoading write is not overwritten with stale fields.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    transaction = transaction
                )
            }
        }
    }

    private
    fun setIsLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }
}
