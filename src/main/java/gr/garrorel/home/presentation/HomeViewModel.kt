package gr.garrorel.home.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import gr.garrorel.common.extensions.getTokenAsync
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.common.livedata.SingleLiveEvent
import gr.garrorel.core.domain.NotificationEvent
import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.core.domain.entities.coupon_win.CouponWinStateFlow
import gr.garrorel.core.domain.usecases.CancelInProgressTransactionUseCase
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.domain.usecases.UpdatePendingTransactionStateUseCase
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.home.domain.entities.Banner
import gr.garrorel.home.domain.entities.Category
import gr.garrorel.home.domain.entities.error.NoCardBindedException
import gr.garrorel.home.domain.repositories.AuthenticationRepository
import gr.garrorel.home.domain.usecases.CheckPendingTransactionUseCase
import gr.garrorel.home.domain.usecases.GetBannerUseCase
import gr.garrorel.home.domain.usecases.ObserveCategoriesUseCase
import gr.garrorel.home.domain.usecases.ObserveProfileSyncUseCase
import gr.garrorel.home.domain.usecases.UpdateCategoriesLabelVisibilityUseCase
import gr.garrorel.home.domain.usecases.UpdateTermsUseCase
import gr.garrorel.home.domain.usecases.UpgradeCardCase
import gr.garrorel.home.presentation.cards.loyalty.HomeLoyaltyCard
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.data.salesforce.SalesForceInAppMessageRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceSdkStatus
import gr.garrorel.shellsmart.data.terms.TermsRepository
import gr.garrorel.shellsmart.domain.LotteryWinNotificationEventStateFlow
import gr.garrorel.shellsmart.domain.usecases.GetUserPendingRequiredTermsUseCase
import gr.garrorel.shellsmart.domain.usecases.RegisterForNotificationsUseCase
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * Coroutines run on the injected defaultDispatcher unless a method launches without a dispatcher,
 * which means the main dispatcher of viewModelScope, or with Dispatchers.IO as
 * checkIfUserIsLoggedIn does.
 */
class HomeViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val observeCategoriesUseCase: ObserveCategoriesUseCase,
    private val getBannerUseCase: GetBannerUseCase,
    private val observeProfileSyncUseCase: ObserveProfileSyncUseCase,
    internal val updateTermsUseCase: UpdateTermsUseCase,
    private val checkPendingTransactionUseCase: CheckPendingTransactionUseCase,
    private val updatePendingTransactionStateUseCase: UpdatePendingTransactionStateUseCase,
    private val registerForNotificationsUseCase: RegisterForNotificationsUseCase,
    internal val getUserCountryUseCase: GetUserCountryUseCase,
    private val upgradeCardCase: UpgradeCardCase,
    private val cancelInProgressTransactionUseCase: CancelInProgressTransactionUseCase,
    private val updateCategoriesLabelVisibilityUseCase: UpdateCategoriesLabelVisibilityUseCase,
    private val authenticationRepository: AuthenticationRepository,
    private val inAppMessageRepository: SalesForceInAppMessageRepository,
    private val salesForceRepository: SalesForceRepository,
    private val termsRepository: TermsRepository,
    internal val getUserPendingRequiredTermsUseCase: GetUserPendingRequiredTermsUseCase,
    internal val localeResolver: LocaleResolver,
    internal val upgradeCardFlow: UpgradeCardFlow,
    private val lotteryWinNotificationEventStateFlow: LotteryWinNotificationEventStateFlow,
    private val couponWinStateFlow: CouponWinStateFlow,
) : ViewModel() {
    var cameFromEshop: Boolean = false
    /**
     * Within this class it is set to true when profile collection starts and back to false when
     * that collection ends for any reason.
     */
    internal val _barcodeLoading = MutableLiveData<Boolean>()
    val barcodeLoading: LiveData<Boolean>
        get() = _barcodeLoading

    internal val _errorMessage = MutableLiveData<Message>()
    /**
     * Within this class, Message values come from checkForPendingTransaction, presentBanner and
     * presentProfile.
     */
    val errorMessage = _errorMessage.toSingleEvent()

    /**
     * Backed by the same upgradeCardFlow that dismissProfileTransactionCard and dismissUpgradeCard
     * emit Idle into, so dismissing reaches the screen through this LiveData.
     */
    val upgradeCard =
        upgradeCardFlow
            .asFlow()
            .asLiveData(defaultDispatcher)

    // Terms
    internal val _shouldShowTermsDialog = MutableLiveData<UpdateTerms>()
    val shouldShowTermsDialog = _shouldShowTermsDialog.toSingleEvent()

    private val _banner = MutableLiveData<Banner>()
    val banner = _banner.toSingleEvent()

    internal val _profile = MutableLiveData<Profile>()

    val profile: LiveData<Profile>
        get() = _profile

    /**
     * Posted only by checkIfUserIsLoggedIn, and only when the country is "gr" or "cy".
     */
    val isLoggedIn = SingleLiveEvent<Boolean>()

    /**
     * Posted once per instance, from init through checkIfIsGreece.
     */
    val isGreece = SingleLiveEvent<Boolean>()

    /**
     * switchMap detaches the inner LiveData built for the previous profile whenever a new profile
     * arrives, so a resolver still running for an older profile no longer reaches observers.
     */
    val notLoggedInBackgroundResource =
        profile.switchMap {
            // LiveData.map cannot suspend, so the suspend resolver runs in a liveData builder
            // and its result is emitted once it completes.
            liveData {
                emit(it.resolveNotLoggedInBackgroundResource(this@HomeViewModel))
            }
        }

    /**
     * Filled by upgradeCardResourceCallback with a drawable resource id.
     */
    private val _upgradeCardResource = MutableLiveData<Int>()
    val upgradeCardResource = _upgradeCardResource.toSingleEvent()
    internal val _card = MutableLiveData<HomeLoyaltyCard>()
    val loyaltyCard: LiveData<HomeLoyaltyCard>
        get() = _card

    private val _categoryList = MutableLiveData<List<Category>>()
    val categoryList = _categoryList.toSingleEvent()

    private val _drawerClose = MutableLiveData<Unit>()
    val drawerClose = _drawerClose.toSingleEvent()

    private val _pendingTransactionLoading = MutableLiveData<Boolean>()
    val pendingTransactionLoading = _pendingTransactionLoading.toSingleEvent()

    internal val _pendingTransactionAmount = MutableLiveData<String?>()
    val pendingTransactionAmount: LiveData<String?> = _pendingTransactionAmount.toSingleEvent()

    private val _noPendingTransaction = MutableLiveData<Unit>()
    val noPendingTransaction = _noPendingTransaction.toSingleEvent()

    private val _noCardBinded = MutableLiveData<Unit>()
    val noCardBinded = _noCardBinded.toSingleEvent()

    private val _userCountry = MutableLiveData<String>()
    val userCountry = _userCountry.toSingleEvent()

    // Sum of message and news counts over all categories, capped at 99
    internal fun List<Category>.calculateInboxCount(): Long =
        map {
            // Each category adds only through the branch matching its subtype, so any category
            // that is neither News nor Messages contributes 0.
            val newsCount = if (it is Category.News) it.count.toLong() else 0L
            val messagesCount = if (it is Category.Messages) it.count.toLong() else 0L
            newsCount + messagesCount
        }.fold(0L) { first, second -> first + second }.coerceAtMost(99)

    /**
     * dismissLotteryWin emits DEFAULT back into the same state flow, and that reset value is then
     * delivered here like any other.
     */
    val lotteryWinDialog = lotteryWinNotificationEventStateFlow.asLiveData(defaultDispatcher).toSingleEvent()

    val couponWinDialog = couponWinStateFlow.asLiveData(defaultDispatcher).toSingleEvent()

    /**
     * On failure only a log entry is written, and userCountry emits nothing.
     */
    fun checkUserCountry() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _userCountry.postValue(getUserCountryUseCase())
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun registerForNotifications() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // getTokenAsync suspends until the messaging token is available; if it throws,
                // registerForNotificationsUseCase is never called.
                val token = FirebaseMessaging.getInstance().getTokenAsync()
                registerForNotificationsUseCase(token)
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun dismissCouponWin() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Resets the shared coupon state so couponWinDialog receives DEFAULT instead of
                // the last win.
                couponWinStateFlow.emit(CouponWinStateFlow.DEFAULT)
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun dismissLotteryWin() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                lotteryWinNotificationEventStateFlow.emit(LotteryWinNotificationEventStateFlow.DEFAULT)
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Each call starts its own collection tied to viewModelScope, so it ends only when the flow
     * completes, throws, or the view model is cleared.
     */
    fun observeForPendingTransaction() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Sets the shared pending state to null first. The collector treats null as
                // "nothing pending" and posts no amount.
                updatePendingTransactionStateUseCase(null)
                PendingPaymentTransactionState.asFlow().collect(PendingTransactionCollector(this@HomeViewModel))
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Only the empty case is reported here: a found transaction posts nothing from this method.
     */
    fun checkForPendingTransaction() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The loading flag is raised before the use case runs and lowered in finally, so
                // it drops again after success, a handled error or cancellation.
                _pendingTransactionLoading.postValue(true)
                val transaction = checkPendingTransactionUseCase()
                if (transaction == null) {
                    _noPendingTransaction.postValue(Unit)
                }
            } catch (ex: NoCardBindedException) {
                Timber.e(ex)
                _noCardBinded.postValue(Unit)
            } catch (ex: NoConnectionException) {
                _errorMessage.postValue(
                    Message.Local(
                        R.string.no_internet,
                        "no_internet",
                    ),
                )
            } catch (ex: Throwable) {
                Timber.e(ex)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error",
                    ),
                )
            } finally {
                _pendingTransactionLoading.postValue(false)
            }
        }
    }

    fun presentCategories() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // postValue delivers on the main thread later, so if two lists are posted before
                // it runs, observers see only the latest one.
                observeCategoriesUseCase().collect {
                    _categoryList.postValue(it)
                }
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun presentBanner() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _banner.postValue(getBannerUseCase())
            } catch (ex: CoralApiException) {
                // The server-supplied text is used as is, and a null errorMessage becomes an empty
                // Remote message.
                _errorMessage.postValue(Message.Remote(ex.error.errorMessage ?: ""))
            } catch (ex: NoConnectionException) {
                _errorMessage.postValue(
                    Message.Local(
                        R.string.no_internet,
                        "no_internet",
                    ),
                )
            } catch (ex: Throwable) {
                Timber.e(ex)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error",
                    ),
                )
            }
        }
    }

    fun presentProfile() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // flowOn moves the upstream profile work onto defaultDispatcher. onStart raises
                // barcodeLoading before the first value reaches PresentProfileCollector.
                observeProfileSyncUseCase()
                    .flowOn(defaultDispatcher)
                    .onStart {
                        _barcodeLoading.postValue(true)
                    }
                    .collect(PresentProfileCollector(this@HomeViewModel))
            } catch (ex: CoralApiException) {
                _errorMessage.postValue(Message.Remote(ex.error.errorMessage ?: ""))
            } catch (ex: NoConnectionException) {
                _errorMessage.postValue(
                    Message.Local(
                        R.string.no_internet,
                        "no_internet",
                    ),
                )
            } catch (ex: Throwable) {
                Timber.e(ex)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error",
                    ),
                )
            } finally {
                // Also runs on cancellation, so the barcode loader cannot stay visible after the
                // view model is cleared.
                _barcodeLoading.postValue(false)
            }
        }
    }

    fun updateTerms(
        acceptLoyaltyCommunications: Boolean,
        acceptTerms: Boolean,
        acceptInformationProcessing: Boolean,
    ) {
        viewModelScope.launch(defaultDispatcher) {
            // The continuation is built with the three consent flags and this instance, then
            // invoked at once inside the launched coroutine.
            UpdateTermsContinuation(
                acceptLoyaltyCommunications,
                acceptTerms,
                acceptInformationProcessing,
                this@HomeViewModel,
            )()
        }
    }

    fun cancelTransaction() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                cancelInProgressTransactionUseCase()
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun dismissProfileTransactionCard() {
        // Launched without a dispatcher, so the Idle emission runs on the main dispatcher of
        // viewModelScope, unlike dismissUpgradeCard.
        viewModelScope.launch {
            try {
                upgradeCardFlow.emit(
                    NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle),
                )
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun dismissUpgradeCard() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Idle is emitted before upgradeCardCase runs, so the card is hidden even if the
                // use case then throws.
                upgradeCardFlow.emit(
                    NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle),
                )
                upgradeCardCase()
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun closeDrawer() {
        // setValue delivers synchronously and, per the LiveData contract, must be called on the
        // main thread.
        _drawerClose.setValue(Unit)
    }

    fun upgradeCardResourceCallback() {
        viewModelScope.launch {
            try {
                // Each of the three branches posts the same mipmap id, so a successful country
                // lookup always yields that resource. If the lookup fails, nothing is posted.
                when (getUserCountryUseCase()) {
                    "gr" -> {
                        _upgradeCardResource.postValue(
                            R.mipmap.ic_registration_check,
                        )
                    }
                    "cy" -> {
                        _upgradeCardResource.postValue(
                            R.mipmap.ic_registration_check,
                        )
                    }
                    else -> {
                        _upgradeCardResource.postValue(
                            R.mipmap.ic_registration_check,
                        )
                    }
                }
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    fun updateCategoriesLabels() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                updateCategoriesLabelVisibilityUseCase.increment()
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    private val _categoryNavigationId = MutableLiveData<Int>()
    val categoryNavigationId = _categoryNavigationId.toSingleEvent()
    fun categoryNavigationAndHideLabel(id: Int) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The label is hidden before the navigation id is posted, so a failure while
                // hiding means no navigation event is emitted.
                updateCategoriesLabelVisibilityUseCase.hideCategoryLabel(id)
                _categoryNavigationId.postValue(id)
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Example: categories summing to 3 news and 4 messages give a badge of 7; any total above 99
     * shows 99.
     */
    val inboxBadge =
        categoryList.map { categories ->
            categories.calculateInboxCount().coerceAtMost(99)
        }

    // Terms Updating
    private val _updatedTermsDialog = MutableLiveData<Boolean>()
    val updatedTermsDialog = _updatedTermsDialog.toSingleEvent()

    private fun checkIfIsGreece() {
        viewModelScope.launch {
            // Posts true only when the country is exactly "gr", and false for every other value.
            isGreece.postValue(getUserCountryUseCase() == "gr")
        }
    }

    fun checkIfUserIsLoggedIn() {
        viewModelScope.launch(Dispatchers.IO) {
            // The result depends on profile.value at this moment, so it is false for "gr" until a
            // profile has been delivered; any country other than "gr" or "cy" posts nothing.
            val userResult = getUserCountryUseCase()
            if (userResult == "gr") {
                isLoggedIn.postValue(profile.value != null)
            } else if (userResult == "cy") {
                isLoggedIn.postValue(false)
            }
        }
    }

    fun enableInAppMessages() {
        // Sets the repository's canShowMessages flag; disableInAppMessages clears the same flag.
        inAppMessageRepository.canShowMessages = true
    }

    fun disableInAppMessages() {
        inAppMessageRepository.canShowMessages = false
    }

    /**
     * Obtained once when the view model is constructed; the screen collects this StateFlow
     * directly.
     */
    val salesForceSdkStatus: StateFlow<SalesForceSdkStatus> =
        salesForceRepository.getSdkStatus()

    /**
     * Property initializers and init blocks run in declaration order, so every field above is
     * ready before isGreece is requested.
     */
    init {
        checkIfIsGreece()
    }

    fun checkForUpdatedTerms() {
        viewModelScope.launch {
            // If is not fetched already
            val shouldFetchUpdatedTerms = termsRepository.shouldFetchUpdatedTerms()
            if (shouldFetchUpdatedTerms) {
                // This is a new coroutine in viewModelScope, not a child of the outer one, so the
                // outer coroutine finishes without waiting for the refresh.
                viewModelScope.launch(defaultDispatcher) {
                    try {
                        termsRepository.refreshTerms()
                    } catch (e: Throwable) {
                        Timber.e(e)
                    } finally {
                        // Runs in finally, so the dialog check happens even when the refresh
                        // fails, using whatever terms state is already stored.
                        showUpdatedTerms()
                    }
                }
            } else {
                // If was already fetched, show directly
                showUpdatedTerms()
            }
        }
    }

    // Otherwise show if so in DB
    internal suspend fun showUpdatedTerms() {
        // Both this stored flag and shouldShowUpdatedTermsUI must be true before the dialog is
        // requested.
        val value = authenticationRepository.getLastSyncedHasUnconfirmed()

        // The log calls below only write diagnostics and do not change the result.
        Log.d(
            "HasUnconfirmedTermsDebugging",
            "HasUnconfirmedTerms from HomeViewModel ---> $value",
        )

        Log.d(
            "HasUnconfirmedTermsDebugging",
            "profile.value?.hasUnconfirmedTerms from HomeViewModel ---> ${profile.value?.hasUnconfirmedTerms}",
        )

        Log.d("HasUnconfirmedTermsDebugging", "profile from HomeViewModel ---> $profile")

        Log.d("HasUnconfirmedTermsDebugging", "profile.value from HomeViewModel ---> ${profile.value}")

        Log.d(
            "HasUnconfirmedTermsDebugging",
            "termsRepository.shouldShowUpdatedTermsUI() from HomeViewModel ---> ${termsRepository.shouldShowUpdatedTermsUI()}",
        )

        // Need to also check the UI
        if (termsRepository.shouldShowUpdatedTermsUI() && value) {
            // Only true is ever posted, so when either check fails the screen receives no
            // updatedTermsDialog event at all.
            _updatedTermsDialog.postValue(true)
        }
    }
}
