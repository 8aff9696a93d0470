/*
 * Backs the account screens by turning account, profile, payment and loyalty use cases into
 * LiveData streams for the UI. Commands such as observeAccount, submitProfileUpdate or unbindCard
 * each launch a coroutine in viewModelScope, mostly on defaultDispatcher. They report back by
 * posting to private MutableLiveData fields, which are exposed through toSingleEvent wrappers. API
 * errors become a remote Message carrying the server text, NoConnectionException becomes the
 * no_internet local message, and other failures are logged, some with a generic message as well.
 * The profile, payment history and card image streams are lazy, so their upstream work starts only
 * on first read, while upgrade-card notifications pass through the shared upgradeCardFlow.
 */
package gr.garrorel.account.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import gr.garrorel.account.domain.usecases.DeleteAccountUseCase
import gr.garrorel.account.domain.usecases.GetLoyaltyTransactionsHistoryUseCase
import gr.garrorel.account.domain.usecases.GetPaymentTransactionHistoryUseCase
import gr.garrorel.account.domain.usecases.GetPaymentTransactionUseCase
import gr.garrorel.account.domain.usecases.ObserveAccountUseCase
import gr.garrorel.account.domain.usecases.UnbindCardUseCase
import gr.garrorel.account.domain.usecases.UpdateProfileUseCase
import gr.garrorel.account.domain.usecases.UpgradeCardCase
import gr.garrorel.account.domain.entities.Account
import gr.garrorel.account.presentation.edit.ProfilePresentation
import gr.garrorel.account.presentation.edit.toProfilePresentation
import gr.garrorel.account.presentation.loyalty.LoyaltyTransactionPresentation
import gr.garrorel.account.presentation.loyalty.toLoyaltyTransactionPresentation
import gr.garrorel.account.presentation.payment.PaymentTransactionHistoryPagingSource
import gr.garrorel.account.presentation.payment.PaymentTransactionPresentation
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.NotificationEvent
import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.core.domain.entities.errors.EmptyEmailException
import gr.garrorel.core.domain.entities.errors.EmptyMsisdnException
import gr.garrorel.core.domain.entities.errors.InvalidEmailException
import gr.garrorel.core.domain.entities.errors.InvalidMsisdnException
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.core.presentation.PaymentDetails
import gr.garrorel.core.presentation.toPaymentDetails
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every collaborator is injected here. The ones marked internal (dispatcher, payment history use
 * case, user country, locale resolver) can also be read from elsewhere in the module, while the
 * private ones are used only inside this class.
 */
internal class AccountViewModel(
    internal val defaultDispatcher: CoroutineDispatcher,
    internal val getPaymentTransactionHistoryUseCase: GetPaymentTransactionHistoryUseCase,
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val getPaymentTransactionUseCase: GetPaymentTransactionUseCase,
    internal val getUserCountryUseCase: GetUserCountryUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val upgradeCardCase: UpgradeCardCase,
    private val getLoyaltyTransactionsHistoryUseCase: GetLoyaltyTransactionsHistoryUseCase,
    private val unbindCardUseCase: UnbindCardUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    internal val localeResolver: LocaleResolver,
    private val upgradeCardFlow: UpgradeCardFlow,
) : ViewModel() {

    /**
     * One sink for errors from every command. Values are posted from background coroutines, so if
     * two errors are posted before the main thread runs, observers receive only the later one.
     */
    internal val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    /**
     * Mirrors the shared upgradeCardFlow while this LiveData has active observers; the Idle events
     * emitted by the two dismiss methods reach the UI through here.
     */
    val upgradeCard: LiveData<NotificationEvent> =
        upgradeCardFlow.asFlow().asLiveData()

    /**
     * Set to true by submitProfileUpdate and unbindCard, and cleared by those and by every account
     * emission or failure in observeAccount.
     */
    private val _profileLoading = MutableLiveData<Boolean>()
    val profileLoading: LiveData<Boolean> = _profileLoading.toSingleEvent()

    private val _upgradeCardResource = MutableLiveData<Int>()
    val upgradeCardResource: LiveData<Int> = _upgradeCardResource.toSingleEvent()

    private val _loyaltyTransactionHistoryLoading = MutableLiveData<Boolean>()
    val loyaltyTransactionHistoryLoading: LiveData<Boolean> =
        _loyaltyTransactionHistoryLoading.toSingleEvent()

    internal val _paymentTransactionHistoryLoading = MutableLiveData<Boolean>()
    val paymentTransactionHistoryLoading: LiveData<Boolean> =
        _paymentTransactionHistoryLoading.toSingleEvent()

    internal val _account = MutableLiveData<Account>()
    val account: LiveData<Account> = _account.toSingleEvent()

    /**
     * The flow is built on first access and collected on defaultDispatcher. getUserCountryUseCase
     * is called again for each emitted profile, so a country change shows up with the next
     * profile.
     */
    val profilePresentation: LiveData<ProfilePresentation?> by lazy {
        observeProfileUseCase()
            .map { profile -> profile.toProfilePresentation(getUserCountryUseCase()) }
            .asLiveData(defaultDispatcher)
    }

    private val _profileUpdated = MutableLiveData<Unit>()
    val profileUpdated: LiveData<Unit> = _profileUpdated.toSingleEvent()

    private val _requestDeleteAccount = MutableLiveData<Boolean>()
    val requestDeleteAccount: LiveData<Boolean> = _requestDeleteAccount.toSingleEvent()

    /**
     * Pager calls the factory lambda for each new PagingSource it needs, so every source gets the
     * same use case and locale resolver. cachedIn keeps loaded pages in viewModelScope across
     * observer changes.
     */
    val paymentTransactionHistory: LiveData<PagingData<PaymentTransactionPresentation>> by lazy {
        val pagingConfig = PagingConfig(pageSize = PaymentTransactionHistoryPagingSource.PAGE_SIZE)
        Pager(pagingConfig) {
            PaymentTransactionHistoryPagingSource(getPaymentTransactionHistoryUseCase, localeResolver)
        }.flow
            .flowOn(defaultDispatcher)
            .cachedIn(viewModelScope)
            .onStart {
                // Runs when collection of the paging flow starts, before any PagingData arrives.
                _paymentTransactionHistoryLoading.postValue(true)
            }.onEach {
                // Cleared as soon as any PagingData object is emitted. A failure in the stream is
                // only logged by the catch below and ends the stream.
                _paymentTransactionHistoryLoading.postValue(false)
            }.catch { cause ->
                Timber.e(cause)
            }.asLiveData(defaultDispatcher)
    }

    private val _paymentDetails = MutableLiveData<PaymentDetails>()
    val paymentDetails: LiveData<PaymentDetails> = _paymentDetails.toSingleEvent()

    val cardImageResource: LiveData<Int> by lazy {
        MediatorLiveData<Int>().apply {
            // A null account posts nothing, so the image stays as it was.
            addSource(account, CardImageResourceLambda(this@AccountViewModel, this))
        }
    }

    private val _loyaltyTransactionList = MutableLiveData<List<LoyaltyTransactionPresentation>>()
    val loyaltyTransactionList: LiveData<List<LoyaltyTransactionPresentation>> =
        _loyaltyTransactionList.toSingleEvent()

    /**
     * isNullOrEmpty makes a null list count as empty, so the empty state is true for both null and
     * an empty list.
     */
    val loyaltyTransactionListEmpty: LiveData<Boolean> =
        loyaltyTransactionList.map { it.isNullOrEmpty() }.toSingleEvent()

    /**
     * Starts a long-lived collection of account updates; each call launches a new collector, so
     * repeated calls collect in parallel.
     */
    fun observeAccount() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                observeAccountUseCase()
                    .catch { cause ->
                        _profileLoading.postValue(false)
                        _loyaltyTransactionHistoryLoading.postValue(false)
                        // A failed refresh (API or network error) keeps the cached account already
                        // posted; any other upstream failure (no stored card included) emits a null
                        // account, so the collector below posts the not-signed-in view.
                        if (cause !is CoralApiException && cause !is IOException) {
                            emit(null)
                        }
                        // A server error with no message text falls back to an empty string.
                        if (cause is CoralApiException) {
                            _errorMessage.postValue(Message.Remote(cause.error.errorMessage ?: ""))
                        } else if (cause is NoConnectionException) {
                            _loyaltyTransactionHistoryLoading.postValue(false)
                            _errorMessage.postValue(
                                Message.Local(
                                    R.string.no_internet,
                                    "no_internet"
                                )
                            )
                        } else {
                            // Other failures are only logged.
                            Timber.e(cause)
                        }
                    }.collect { account ->
                        _profileLoading.postValue(false)
                        _loyaltyTransactionHistoryLoading.postValue(false)
                        // After the catch above emits null, this posts a null account.
                        _account.postValue(account)
                    }
            } catch (cause: CoralApiException) {
                // The catch operator only sees upstream failures. Errors thrown by the collector
                // itself, or by the use case call before a flow is returned, land in these outer
                // handlers instead.
                _errorMessage.postValue(Message.Remote(cause.error.errorMessage ?: ""))
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Fetches one payment transaction by id and posts it as PaymentDetails. Nothing is posted on
     * failure, so an earlier detail value stays as it was.
     */
    fun presentTransactionDetails(transactionId: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The transaction is formatted with the locale returned by localeResolver at the
                // moment of the call.
                val transaction = getPaymentTransactionUseCase(transactionId)
                _paymentDetails.postValue(
                    transaction.toPaymentDetails(
                        localeResolver()
                    )
                )
            } catch (cause: CoralApiException) {
                _errorMessage.postValue(Message.Remote(cause.error.errorMessage ?: ""))
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Sends the edited profile and posts profileUpdated on success. The loading flag is raised
     * first and always cleared in finally, whatever the outcome.
     */
    fun submitProfileUpdate(
        name: String,
        surname: String,
        msisdn: String,
        birthDateFormatted: String,
        email: String,
        acceptedLoyaltyCommunications: Boolean,
    ) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _profileLoading.postValue(true)
                // The value DateFormatter returns for the dd/MM/yyyy text is divided by 1000
                // before it is sent; for example, 1234567000 becomes 1234567.
                updateProfileUseCase(
                    name,
                    surname,
                    msisdn,
                    DateFormatter.format(birthDateFormatted, "dd/MM/yyyy").div(1000),
                    email,
                    acceptedLoyaltyCommunications,
                )
                // Reached only if the update use case returns without throwing.
                _profileUpdated.postValue(Unit)
            } catch (e: InvalidEmailException) {
                // The four validation failures are logged but post no message, so the user gets no
                // error feedback from this method for them.
                Timber.e(e)
                //ignore
            } catch (e: EmptyEmailException) {
                Timber.e(e)
                //ignore
            } catch (e: InvalidMsisdnException) {
                Timber.e(e)
                //ignore
            } catch (e: EmptyMsisdnException) {
                Timber.e(e)
                //ignore
            } catch (cause: CoralApiException) {
                _errorMessage.postValue(Message.Remote(cause.error.errorMessage ?: ""))
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                // Any failure not matched above is logged and also shown as the generic error
                // message, unlike the validation cases.
                Timber.e(e)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error"
                    )
                )
            } finally {
                // Loading is cleared last, so it is posted after any success or error value from
                // the same call.
                _profileLoading.postValue(false)
            }
        }
    }

    /**
     * Loads loyalty history, drops some transaction types and posts the rest as presentation
     * items. The loading flag is reset in finally.
     */
    fun presentLoyaltyTransactionHistory() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _loyaltyTransactionHistoryLoading.postValue(true)
                // Transaction types 4 and 5 are left out of the history list
                val loyaltyTransactionList =
                    getLoyaltyTransactionsHistoryUseCase().filter { loyaltyTransaction ->
                        loyaltyTransaction.transactionType != 4L
                                && loyaltyTransaction.transactionType != 5L
                    }
                // Filtering happens before mapping, so only kept transactions are converted; if
                // every transaction is filtered out, an empty list is posted and
                // loyaltyTransactionListEmpty becomes true.
                _loyaltyTransactionList.postValue(loyaltyTransactionList.map { loyaltyTransaction ->
                    loyaltyTransaction.toLoyaltyTransactionPresentation()
                })
            } catch (cause: CoralApiException) {
                _errorMessage.postValue(Message.Remote(cause.error.errorMessage ?: ""))
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                _loyaltyTransactionHistoryLoading.postValue(false)
            }
        }
    }

    /**
     * On success, only the loading flag changes here; the outcome is signalled only through
     * errors.
     */
    fun unbindCard() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _profileLoading.postValue(true)
                unbindCardUseCase()
            } catch (cause: CoralApiException) {
                _errorMessage.postValue(Message.Remote(cause.error.errorMessage ?: ""))
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error"
                    )
                )
            } finally {
                _profileLoading.postValue(false)
            }
        }
    }

    /**
     * Emits Idle on viewModelScope's default dispatcher, so the event reaches the UI through
     * upgradeCard; failures are only logged.
     */
    fun dismissProfileTransactionCard() {
        viewModelScope.launch {
            try {
                upgradeCardFlow.emit(NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle))
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Idle is emitted before upgradeCardCase runs, so the notification is dismissed even if the
     * upgrade then throws, and that error is only logged.
     */
    fun dismissUpgradeCard() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                upgradeCardFlow.emit(NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle))
                upgradeCardCase()
            } catch (e: Throwable) {
                Timber.e(e)
                //ignore
            }
        }
    }

    fun upgradeCardResourceCallback() {
        viewModelScope.launch {
            try {
                val countryCode = getUserCountryUseCase()
                // Only "cy" picks the plain check icon. "gr", and any other code such as "de",
                // gets the red icon.
                if (countryCode == "gr") _upgradeCardResource.postValue(R.mipmap.ic_registration_check_red)
                else if (countryCode == "cy") _upgradeCardResource.postValue(R.mipmap.ic_registration_check)
                else _upgradeCardResource.postValue(R.mipmap.ic_registration_check_red)
            } catch (e: Throwable) {
                Timber.e(e)
                //ignore
            }
        }
    }

    /**
     * Posts the Boolean returned by deleteAccountUseCase. Each failure posts an error message
     * instead, and requestDeleteAccount then keeps its previous value.
     */
    fun deleteAccountRequest() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _requestDeleteAccount.postValue(deleteAccountUseCase())
            } catch (cause: CoralApiException) {
                // An API error shows the server's message, never the success dialog.
                _errorMessage.postValue(Message.Remote(cause.error.errorMessage ?: ""))
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error"
                    )
                )
            }
        }
    }
}
