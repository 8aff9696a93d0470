/*
 * Drives the payment screens: picking a card, optionally redeeming loyalty points, starting and
 * finalizing a transaction, and showing its result. Every public action launches a coroutine on
 * defaultDispatcher in viewModelScope, calls one or more use cases inside runCatching, and reports
 * back only by posting to private MutableLiveData fields. Most of those fields are exposed through
 * toSingleEvent, while paymentDetails and preferredPaymentCard are built straight from flows.
 * Failures share one error channel, _errorMessage, which gets a no-internet message for
 * NoConnectionException and a generic one otherwise. The transaction path runs proceedToPayment,
 * then either the web view, the loyalty step (submitRedeemLoyalty or submitNoRedeemLoyalty) or an
 * immediate completion, and ends in presentTransactionResultDetails, which clears the stored
 * transaction state.
 */
package gr.garrorel.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.mapItems
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.usecases.CancelInProgressTransactionUseCase
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.core.presentation.PaymentDetails
import gr.garrorel.core.presentation.toPaymentDetails
import gr.garrorel.payment.domain.entities.TransactionState
import gr.garrorel.payment.domain.entities.errors.InvalidRedeemAmountException
import gr.garrorel.payment.domain.usecases.FinalizeTransactionUseCase
import gr.garrorel.payment.domain.usecases.GetTransactionResultUseCase
import gr.garrorel.payment.domain.usecases.InitializeTransactionUseCase
import gr.garrorel.payment.domain.usecases.InvalidateTransactionStateUseCase
import gr.garrorel.payment.domain.usecases.ObserveNoRedeemLoyaltyUseCase
import gr.garrorel.payment.domain.usecases.ObservePaymentCardsUseCase
import gr.garrorel.payment.domain.usecases.ObservePreferredPaymentCardUseCase
import gr.garrorel.payment.domain.usecases.ObserveRedeemLoyaltyUseCase
import gr.garrorel.payment.domain.usecases.SelectPaymentTransactionCardUseCase
import gr.garrorel.payment.presentation.confirmation.PreferredPaymentCard
import gr.garrorel.payment.presentation.confirmation.payment_card_selection.PaymentCardSelection
import gr.garrorel.payment.presentation.loyalty.RedeemLoyaltyStateViewModel
import gr.garrorel.payment.presentation.loyalty.validator.RedeemAmountResult
import gr.garrorel.payment.presentation.loyalty.validator.RedeemLoyaltyAmountValidator
import gr.garrorel.payment.presentation.result.TransactionResultDetails
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The observe* methods each start a new collector every time they are called, so repeated calls
 * from the view add parallel collectors that post to the same fields.
 * observePreferredPaymentCardUseCase is not kept as a property; the lazy preferredPaymentCard
 * captures it.
 */
internal class PaymentViewModel(
    internal val defaultDispatcher: CoroutineDispatcher,
    private val selectPaymentTransactionCardUseCase: SelectPaymentTransactionCardUseCase,
    private val observePaymentCardsUseCase: ObservePaymentCardsUseCase,
    private val finalizeTransactionUseCase: FinalizeTransactionUseCase,
    private val getTransactionResultUseCase: GetTransactionResultUseCase,
    private val redeemLoyaltyAmountValidator: RedeemLoyaltyAmountValidator,
    private val initializeTransactionUseCase: InitializeTransactionUseCase,
    internal val localeResolver: LocaleResolver,
    observePreferredPaymentCardUseCase: ObservePreferredPaymentCardUseCase,
    private val observeRedeemLoyaltyUseCase: ObserveRedeemLoyaltyUseCase,
    private val observeNoRedeemLoyaltyUseCase: ObserveNoRedeemLoyaltyUseCase,
    private val cancelInProgressTransactionUseCase: CancelInProgressTransactionUseCase,
    private val invalidateTransactionStateUseCase: InvalidateTransactionStateUseCase,
) : ViewModel() {

    /**
     * Every failure path in this class posts here, each time as Message.Local pairing a string
     * resource with a key. The key is the literal "generic_error" or "no_internet", except after a
     * CoralApiException, where the server's errorMessage is passed instead.
     */
    internal val _errorMessage = MutableLiveData<Message>()
    val errorMessage = _errorMessage.toSingleEvent()

    /**
     * Set to true at the start of proceedToPayment, finalizePayment and the two submit methods,
     * and set back to false in their .also blocks. Those blocks run after both success and
     * failure.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading.toSingleEvent()

    private val _cardSelected = MutableLiveData<Unit>()
    val cardSelected = _cardSelected.toSingleEvent()

    internal val _paymentCardSelectionList = MutableLiveData<List<PaymentCardSelection>>()
    val paymentCardSelectionList: LiveData<List<PaymentCardSelection>> =
        _paymentCardSelectionList.toSingleEvent()

    /**
     * Reads the process-wide pending transaction state. Null states are dropped, so nothing is
     * emitted until a transaction exists, and localeResolver() is called again for each emission
     * so the formatting follows the current locale.
     */
    val paymentDetails: LiveData<PaymentDetails> = PendingPaymentTransactionState.asFlow()
        .filterNotNull()
        .map { it.toPaymentDetails(localeResolver()) }
        .asLiveData(defaultDispatcher)

    private val _navigateToLoyaltyPayment = MutableLiveData<Unit>()
    val navigateToLoyaltyPayment: LiveData<Unit> = _navigateToLoyaltyPayment.toSingleEvent()

    private val _paymentCompleted = MutableLiveData<Boolean>()
    val paymentCompleted: LiveData<Boolean> = _paymentCompleted.toSingleEvent()

    /**
     * Holds the negation of canBeIncreased() from observeRedeemLoyaltyState: true is posted when
     * the amount cannot be increased.
     */
    internal val _toggleAdditionStep = MutableLiveData<Boolean>()
    val toggleAdditionStep: LiveData<Boolean> = _toggleAdditionStep.toSingleEvent()

    /**
     * Holds the negation of canBeDecreased(), posted together with _toggleAdditionStep for each
     * distinct loyalty state.
     */
    internal val _toggleSubstractionStep = MutableLiveData<Boolean>()
    val toggleSubstractionStep: LiveData<Boolean> = _toggleSubstractionStep.toSingleEvent()

    /**
     * Lazy, so the use case's flow is not subscribed until the view first reads this property.
     * asLiveData then keeps it active only while the LiveData has active observers.
     */
    val preferredPaymentCard: LiveData<PreferredPaymentCard?> by lazy {
        observePreferredPaymentCardUseCase()
            .flowOn(defaultDispatcher)
            .map { it.toPreferredPaymentCard() }
            .asLiveData(defaultDispatcher)
    }

    internal val _noRedeemLoyaltyState = MutableLiveData<RedeemLoyaltyStateViewModel>()
    val noRedeemLoyaltyState: LiveData<RedeemLoyaltyStateViewModel> =
        _noRedeemLoyaltyState.toSingleEvent()

    private val _paymentCardsExist = MutableLiveData<Boolean>()
    val paymentCardsExist: LiveData<Boolean> = _paymentCardsExist.toSingleEvent()

    internal val _redeemLoyaltyState = MutableLiveData<RedeemLoyaltyStateViewModel>()
    val redeemLoyaltyState: LiveData<RedeemLoyaltyStateViewModel> =
        _redeemLoyaltyState.toSingleEvent()

    /**
     * Unlike the other outputs, this field is exposed directly rather than through toSingleEvent.
     * It is written by the increase, decrease, validate and init methods.
     */
    private val _redeemAmountInputValidated = MutableLiveData<Double>()
    val redeemAmountInputValidated: LiveData<Double> = _redeemAmountInputValidated

    private val _transactionResultDetails = MutableLiveData<TransactionResultDetails>()
    val transactionResult: LiveData<TransactionResultDetails> =
        _transactionResultDetails.toSingleEvent()

    private val _navigateToPaymentWebView = MutableLiveData<String>()
    val navigatePaymentWebView = _navigateToPaymentWebView.toSingleEvent()

    private val _showInvalidRedeemAmountError = MutableLiveData<Unit>()
    val showInvalidRedeemAmountError: LiveData<Unit> =
        _showInvalidRedeemAmountError.toSingleEvent()

    private val _showOverflowRedeemAmountError = MutableLiveData<Double>()
    val showOverflowRedeemAmountError: LiveData<Double> =
        _showOverflowRedeemAmountError.toSingleEvent()

    private val _transactionExpired = MutableLiveData<Boolean>()
    val transactionExpired = _transactionExpired.toSingleEvent()

    private val _transactionCancelled = MutableLiveData<Unit>()
    val transactionCancelled = _transactionCancelled.toSingleEvent()

    /**
     * Takes only the first list emitted by observePaymentCardsUseCase and does not keep observing
     * it. An empty list posts false, and any failure posts the generic error rather than a value.
     */
    fun checkIfPaymentCardsExist() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                _paymentCardsExist.postValue(observePaymentCardsUseCase().first().isNotEmpty())
            }.onFailure {
                Timber.e(it)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun observeNoRedeemLoyaltyState() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                // The catch operator handles errors thrown by the use case's flow, so those end
                // the collection quietly with a generic message, even when they are
                // NoConnectionException. Only errors from calling the use case itself, from map or
                // from collect reach onFailure below, where no-internet is told apart.
                observeNoRedeemLoyaltyUseCase()
                    .catch { error ->
                        Timber.e(error)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                    .map { it.toRedeemLoyaltyStateViewModel(localeResolver()) }
                    .flowOn(defaultDispatcher)
                    .collect { _noRedeemLoyaltyState.postValue(it) }
            }.onFailure {
                when (it) {
                    is NoConnectionException -> {
                        _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }
        }
    }

    fun observeRedeemLoyaltyState() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                // distinctUntilChanged drops repeated equal states, so the step toggles are posted
                // only when the state changes. catch sits after onEach, so it covers the use
                // case's flow and the toggle posting. Errors from map or collect skip it and go to
                // onFailure.
                observeRedeemLoyaltyUseCase()
                    .distinctUntilChanged()
                    .onEach {
                        _toggleAdditionStep.postValue(!it.canBeIncreased())
                        _toggleSubstractionStep.postValue(!it.canBeDecreased())
                    }
                    .catch { error ->
                        Timber.e(error)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                    .map { it.toRedeemLoyaltyStateViewModel(localeResolver()) }
                    .flowOn(defaultDispatcher)
                    .collect { _redeemLoyaltyState.postValue(it) }
            }.onFailure {
                when (it) {
                    is NoConnectionException -> {
                        _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }
        }
    }

    fun observePaymentCardsSelection() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                // Here catch comes after mapItems and flowOn, so errors from the use case's flow
                // and from mapping each card both end in the generic message. onFailure only sees
                // errors from calling the use case or from collect.
                observePaymentCardsUseCase()
                    .mapItems { it.toPaymentCardSelection() }
                    .flowOn(defaultDispatcher)
                    .catch { error ->
                        Timber.e(error)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                    .collect { _paymentCardSelectionList.postValue(it) }
            }.onFailure {
                Timber.e(it)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    /**
     * _cardSelected fires 500 ms after the selection use case returns, and only if it did not
     * throw. A failure posts the generic error and no selection event.
     */
    fun selectPaymentCard(cardToken: String) {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                selectPaymentTransactionCardUseCase(cardToken)
                delay(500L)
                _cardSelected.postValue(Unit)
            }.onFailure {
                Timber.e(it)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun proceedToPayment() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                _loading.postValue(true)
                // Passes null as the loyalty choice. The submit methods pass true or false for the
                // same use case once the user has decided.
                val transactionState = initializeTransactionUseCase(null)
                // Completed posts its success flag, Proceed posts the URL for the web view, and
                // ProceedWithLoyalty opens the loyalty step. Any other state posts nothing, apart
                // from the loading flags.
                when {
                    transactionState is TransactionState.Completed ->
                        _paymentCompleted.postValue(transactionState.successful)
                    transactionState is TransactionState.Proceed ->
                        _navigateToPaymentWebView.postValue(transactionState.transactionUrl)
                    transactionState == TransactionState.ProceedWithLoyalty -> {
                        _navigateToLoyaltyPayment.postValue(Unit)
                    }
                }
            }.onFailure {
                when (it) {
                    is CoralApiException -> {
                        Timber.e(it)
                        // The server code "TransactionExpired" is turned into the expiry event
                        // instead of an error message. Every other CoralApiException shows the
                        // generic text keyed by the server's own errorMessage.
                        if (it.error.errorCode == "TransactionExpired") {
                            _transactionExpired.postValue(true)
                        } else {
                            _errorMessage.postValue(
                                Message.Local(
                                    R.string.generic_error_message,
                                    it.error.errorMessage
                                )
                            )
                        }
                    }
                    is NoConnectionException -> {
                        _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }.also {
                // Runs whether or not runCatching caught something, so the loading indicator is
                // cleared on every path, including after an error has been posted.
                _loading.postValue(false)
            }

        }
    }

    /**
     * Posts the use case's Boolean result unchanged to _paymentCompleted, the same field the
     * initialize calls use for an immediate completion. Failures never post to _paymentCompleted.
     */
    fun finalizePayment() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                _loading.postValue(true)
                val paymentCompleted = finalizeTransactionUseCase()
                _paymentCompleted.postValue(paymentCompleted)
            }.onFailure {
                when (it) {
                    is NoConnectionException -> {
                        _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }.also {
                _loading.postValue(false)
            }
        }
    }

    fun increaseAndUpdateAmount() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                // Invalid posts its maxValue, so the field shows the cap rather than the rejected
                // step. Valid posts the new value, and Idle leaves the field unchanged. For
                // example, an Invalid result with maxValue 20.0 posts 20.0.
                when (val result = redeemLoyaltyAmountValidator.increaseStepAmount()) {
                    is RedeemAmountResult.Invalid ->
                        _redeemAmountInputValidated.postValue(result.maxValue)
                    is RedeemAmountResult.Valid ->
                        _redeemAmountInputValidated.postValue(result.value)
                    RedeemAmountResult.Idle -> Unit
                }
            }.onFailure {
                Timber.e(it)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    /**
     * Handles results exactly as increaseAndUpdateAmount does, but asks the validator to step
     * down.
     */
    fun decreaseAndUpdateAmount() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                when (val result = redeemLoyaltyAmountValidator.decreaseStepAmount()) {
                    is RedeemAmountResult.Invalid ->
                        _redeemAmountInputValidated.postValue(result.maxValue)
                    is RedeemAmountResult.Valid ->
                        _redeemAmountInputValidated.postValue(result.value)
                    RedeemAmountResult.Idle -> Unit
                }
            }.onFailure {
                Timber.e(it)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    /**
     * Posts 0.0 directly without a coroutine. Any later step or validation result overwrites it.
     */
    fun initRedeemAmountInputValidated() {
        _redeemAmountInputValidated.postValue(0.0)
    }

    /**
     * Only an Invalid result changes anything. It replaces the input with maxValue and raises the
     * overflow error with the same number, for example 12.5 for both. A Valid or Idle result posts
     * nothing, so the text the user typed stays as it is.
     */
    fun validateAndUpdateAmount(desirableAmount: String) {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                val updatedAmountResult =
                    redeemLoyaltyAmountValidator.validateSpecificAmount(desirableAmount)
                if (updatedAmountResult is RedeemAmountResult.Invalid) {
                    _redeemAmountInputValidated.postValue(updatedAmountResult.maxValue)
                    _showOverflowRedeemAmountError.postValue(updatedAmountResult.maxValue)
                }
            }.onFailure {
                Timber.e(it)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun submitRedeemLoyalty() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                _loading.postValue(true)
                // true asks the use case to apply the redemption. A ProceedWithLoyalty answer is
                // ignored here because the user is already on the loyalty step.
                val transactionState = initializeTransactionUseCase(true)
                when {
                    transactionState is TransactionState.Completed ->
                        _paymentCompleted.postValue(transactionState.successful)
                    transactionState is TransactionState.Proceed ->
                        _navigateToPaymentWebView.postValue(transactionState.transactionUrl)
                    transactionState == TransactionState.ProceedWithLoyalty -> Unit
                }
            }.onFailure {
                when (it) {
                    is InvalidRedeemAmountException -> {
                        Timber.e(it)
                        _showInvalidRedeemAmountError.postValue(Unit)
                    }
                    is CoralApiException -> {
                        Timber.e(it)
                        if (it.error.errorCode == "TransactionExpired") {
                            _transactionExpired.postValue(true)
                        } else {
                            _errorMessage.postValue(
                                Message.Local(
                                    R.string.generic_error_message,
                                    it.error.errorMessage
                                )
                            )
                        }
                    }
                    is NoConnectionException -> {
                        _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }.also {
                _loading.postValue(false)
            }
        }
    }

    /**
     * Mirrors submitRedeemLoyalty with false and has no InvalidRedeemAmountException branch, so
     * that exception falls into the generic error case here.
     */
    fun submitNoRedeemLoyalty() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                _loading.postValue(true)
                val transactionState = initializeTransactionUseCase(false)
                when {
                    transactionState is TransactionState.Completed ->
                        _paymentCompleted.postValue(transactionState.successful)
                    transactionState is TransactionState.Proceed ->
                        _navigateToPaymentWebView.postValue(transactionState.transactionUrl)
                    transactionState == TransactionState.ProceedWithLoyalty -> Unit
                }
            }.onFailure {
                when (it) {
                    is CoralApiException -> {
                        Timber.e(it)
                        if (it.error.errorCode == "TransactionExpired") {
                            _transactionExpired.postValue(true)
                        } else {
                            _errorMessage.postValue(
                                Message.Local(
                                    R.string.generic_error_message,
                                    it.error.errorMessage
                                )
                            )
                        }
                    }
                    is NoConnectionException -> {
                        _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }.also {
                _loading.postValue(false)
            }
        }
    }

    /**
     * isSuccess is passed through to the mapping and is not checked against the fetched result.
     */
    fun presentTransactionResultDetails(isSuccess: Boolean) {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                val transactionResult = getTransactionResultUseCase()
                // If there is no stored result, or the mapping returns null, no details are
                // posted. The transaction state is still invalidated afterwards.
                transactionResult?.let {
                    val transactionDetails =
                        it.toTransactionResultDetails(isSuccess, localeResolver())
                    transactionDetails?.let { _transactionResultDetails.postValue(transactionDetails) }
                }
                // Runs only if fetching and mapping did not throw. After a failure the stored
                // transaction state is left in place.
                invalidateTransactionStateUseCase()
            }.onFailure {
                when (it) {
                    is NoConnectionException -> {
                        _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                            Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }
        }
    }

    /**
     * A failed cancellation is only logged: no error message is posted and _transactionCancelled
     * is not fired, so the view gets no signal either way.
     */
    fun cancelTransaction() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                cancelInProgressTransactionUseCase()
                _transactionCancelled.postValue(Unit)
            }.onFailure { Timber.e(it) }
        }
    }
}
