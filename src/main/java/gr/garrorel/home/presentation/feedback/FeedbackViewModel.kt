/*
 * Loads the user's loyalty transactions for feedback, turns each into a clickable list item, and
 * asks a webview repository either for a feedback URL or to mark a transaction rated. State is
 * split across two flows: uiState carries only a loading flag, while transactionsUiState carries
 * points, name, the item list and a loading flag of its own. Profile data arrives by collecting
 * the profile flow from init. One-shot navigation, results and errors leave through uiCommand,
 * often posted from IO coroutines.
 */
package gr.garrorel.home.presentation.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.livedata.SingleLiveEvent
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.core.network.ResultWrapper
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsRepository
import gr.garrorel.shellsmart.data.model.response.FeedbackTransactionsWebviewRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FeedbackViewModel(
    private val profileRepository: ProfileRepository,
    private val feedbackRepo: FeedbackTransactionsRepository,
    private val feedbackTransactionsWebviewRepository: FeedbackTransactionsWebviewRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiState: StateFlow<FeedbackUiState> = _uiState
    private val _transactionsUiState = MutableStateFlow(FeedbackUiState())
    val transactionsUiState: StateFlow<FeedbackUiState> = _transactionsUiState
    /**
     * postValue is used throughout because several posts come from Dispatchers.IO threads, where a
     * main-thread-only setter would fail.
     */
    val uiCommand = SingleLiveEvent<UICommand>()

    companion object {
        const val ERROR_HEADER = "Error message"
        const val SOMETHING_WENT_WRONG = "Something went wrong"
    }

    /**
     * Both calls only launch coroutines, so neither blocks the other. Profile emissions and the
     * transaction result then write to the same _transactionsUiState through update, whose atomic
     * copy keeps one writer from dropping the other's fields.
     */
    init {
        observeUserProfile()
        fetchTransactions()
    }

    private fun observeUserProfile() {
        viewModelScope.launch {
            // collect suspends for as long as the flow keeps emitting, so this coroutine runs
            // until viewModelScope is cancelled.
            profileRepository.profileFlow.collect { profile ->
                setUserInfo(profile)
            }
        }
    }

    /**
     * Replaces only points and name, leaving transactions and isLoading as they are.
     */
    internal fun setUserInfo(profile: Profile){
        _transactionsUiState.update { it.copy(points = profile.totalPoints, name =profile.personalDetails.fullName) }
    }

    fun changeToolbarIcon(iconId: Int) {
        viewModelScope.launch {
            uiCommand.postValue(UICommand.ChangeToolBar(iconId))
        }
    }

    /**
     * Both loading flags are raised before the coroutine starts, so the loading state is set
     * synchronously with the call. A null list is the failure case: both flags are cleared, the
     * transaction flag here and the other one inside feedbackError. An empty list is not null, so
     * it yields an empty item list with no error.
     */
    fun fetchTransactions() {
        setIsLoading(true)
        _transactionsUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val transactionList = feedbackRepo.fetchFeedbackTransactions()

            if (transactionList == null) {
                _transactionsUiState.update { it.copy(isLoading = false) }
                feedbackError()
                return@launch
            }

            _transactionsUiState.update {
                it.copy(
                    isLoading = false,
                    transactions = transactionList.map { transaction ->
                        transaction.toListItem()
                    }
                )
            }
            setIsLoading(false)
        }
    }

    /**
     * onClick is a bound reference to transactionSelected, so a tap on any item routes back into
     * this view model.
     */
    private fun LoyaltyTransaction.toListItem(): FeedbackTransactionsListItem {
        return FeedbackTransactionsListItem(
            transaction = this,
            onClick = ::transactionSelected
        )
    }

    private fun transactionSelected(transaction: LoyaltyTransaction) {
        // A null id becomes an empty string, so the command always carries a non-null id.
        uiCommand.postValue(UICommand.ShowTransactionDetails(transaction.id.orEmpty()))
    }

    /**
     * A success whose smgUrl is missing or blank is handled like an error with the default texts.
     * Otherwise the webview command is posted, and a null transactionId reaches it as an empty
     * string.
     */
    fun fetchTransactionWebViewDetails(transactionId: String?) {
        setIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val fetchTransaction =
                feedbackTransactionsWebviewRepository.fetchTransactionWebview(transactionId)
            when (fetchTransaction) {
                is ResultWrapper.Success -> {
                    // The safe call gives null when value is null, and isNullOrBlank is true for
                    // null, so a null value also lands here.
                    if (fetchTransaction.value?.smgUrl.isNullOrBlank()) {
                        feedbackError()
                        return@launch
                    }
                    showFeedbackWebview(
                        url = fetchTransaction.value?.smgUrl.orEmpty(),
                        successUrl = fetchTransaction.value?.successUrl.orEmpty(),
                        transactionId = transactionId
                    )
                    setIsLoading(false)
                }

                is ResultWrapper.Error -> {
                    // Error results pass their own title and message instead of the defaults.
                    feedbackError(errorHeader = fetchTransaction.errorTitle, message = fetchTransaction.message)
                }

                else -> {}
            }
        }
    }

    /**
     * This touches only uiState. Transactions and profile data go to transactionsUiState, so the two flows
     * carry separate copies of isLoading.
     */
    private fun setIsLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    /**
     * value == true treats both false and null as "not rated". In that case MarkedRated(false) is
     * posted before the error command, so observers see both.
     */
    fun markTransactionRated(transactionId: String) {
        setIsLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val markTransactionRated =
                feedbackTransactionsWebviewRepository.markTransactionRated(transactionId)
            when (markTransactionRated) {
                is ResultWrapper.Success -> {
                    if (markTransactionRated.value == true) {
                        uiCommand.postValue(UICommand.MarkedRated(true))
                        setIsLoading(false)
                    } else {
                        uiCommand.postValue(UICommand.MarkedRated(false))
                        feedbackError()
                        return@launch
                    }
                }

                is ResultWrapper.Error -> {
                    feedbackError(markTransactionRated.errorTitle, markTransactionRated.message)
                    return@launch
                }

                else -> {}
            }
        }
    }

    fun showFeedbackWebview(url: String, successUrl: String, transactionId: String?) {
        uiCommand.postValue(
            UICommand.ShowFeedbackWebview(url, successUrl, transactionId.orEmpty())
        )
    }

    /**
     * Clears only uiState's loading flag. Callers that raised transactionsUiState's flag must
     * clear it themselves, as fetchTransactions does before calling this.
     */
    fun feedbackError(
        errorHeader: String = ERROR_HEADER,
        message: String = SOMETHING_WENT_WRONG
    ) {
        setIsLoading(false)
        uiCommand.postValue(
            UICommand.ShowFeedbackError(errorHeader, message)
        )
    }

    /**
     * The closed set of one-shot commands the screen reacts to, each carrying just the values it
     * needs.
     */
    sealed class UICommand {
        data class ChangeToolBar(val value: Int) : UICommand()
        data class ShowTransactionDetails(val transactionId: String) : UICommand()
        data class ShowFeedbackWebview(val url: String, val successUrl: String, val transactionId: String) : UICommand()
        data class ShowFeedbackError(val errorHeader: String, val message: String) : UICommand()
        data class MarkedRated(val value: Boolean) : UICommand()
    }

}
