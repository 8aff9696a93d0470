/*
 * Turns lottery data from the use cases into LiveData that a screen observes: active and finished
 * lottery lists, one lottery's details and terms, navigation targets, a title, a title colour and
 * a tickets dialog. Each loader launches a coroutine on the injected dispatcher and publishes with
 * postValue, while the title, colour and tickets setters write synchronously. Loading the active
 * list always chains into observing finished lotteries, whose collector keeps running and re-posts
 * the list on each emission. Failures map to one of two local messages on errorMessage,
 * no-connection or generic, and only the generic case is logged.
 */
package gr.garrorel.lotteries.presentation

import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.lotteries.domain.entities.FinishedLotteriesYearStateFlow
import gr.garrorel.lotteries.domain.entities.LotteryDetails
import gr.garrorel.lotteries.domain.usecases.GetActiveLotteriesUseCase
import gr.garrorel.lotteries.domain.usecases.GetLotteryDetailsUseCase
import gr.garrorel.lotteries.domain.usecases.ObserveFinishedLotteriesUseCase
import gr.garrorel.lotteries.presentation.details.LotteryDetailsPresentation
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class LotteriesViewModel(
        private val defaultDispatcher: CoroutineDispatcher,
        private val getActiveLotteriesUseCase: GetActiveLotteriesUseCase,
        private val observeFinishedLotteriesUseCase: ObserveFinishedLotteriesUseCase,
        internal val finishedLotteriesYearStateFlow: FinishedLotteriesYearStateFlow,
        private val getLotteryDetailsUseCase: GetLotteryDetailsUseCase
) : ViewModel() {


    /**
     * Shared error channel for every loader in this class; each reported failure posts one Message
     * here.
     */
    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage = _errorMessage.toSingleEvent()

    private val _title = MutableLiveData<Int>()
    val title = _title.toSingleEvent()

    private val _titleContainerColor = MutableLiveData<Int>()
    val titleContainerColor = _titleContainerColor.toSingleEvent()

    private val _lotteryEventLoading = MutableLiveData<Boolean>()
    val lotteryEventLoading = _lotteryEventLoading.toSingleEvent()


    private val _ticketsDialogModel = MutableLiveData<TicketsDialogModel>()
    val ticketsDialogModel = _ticketsDialogModel.toSingleEvent()


    private val _activeLotteries = MutableLiveData<List<LotteryPresentation.Active>>()
    val activeLotteries = _activeLotteries.toSingleEvent()
    /**
     * Derived from the exposed stream, so it emits true for an empty list, for example when the
     * use case returns no active lotteries.
     */
    val activeLotteriesEmpty = activeLotteries.map { it.isEmpty() }


    /**
     * Internal rather than private, unlike the other holders, so code in the same module can read
     * or set the finished list directly.
     */
    internal val _finishedLotteries = MutableLiveData<List<LotteryPresentation.Finished>>()
    val finishedLotteries = _finishedLotteries.toSingleEvent()
    val finishedLotteriesEmpty = finishedLotteries.map { it.isEmpty() }


    private val _activeLotteryDetailsPresentation =
        MutableLiveData<LotteryDetailsPresentation.Active>()
    val activeLotteryDetailsPresentation = _activeLotteryDetailsPresentation.toSingleEvent()

    private val _finishedLotteryDetailsPresentation =
        MutableLiveData<LotteryDetailsPresentation.Finished>()
    val finishedLotteryDetailsPresentation = _finishedLotteryDetailsPresentation.toSingleEvent()


    private val _lotteryTerms = MutableLiveData<Spanned>()
    /**
     * Unlike the other outputs, terms are exposed as the plain LiveData, without toSingleEvent.
     */
    val lotteryTerms: LiveData<Spanned> = _lotteryTerms


    /**
     * The three navigation holders carry the lottery id read from the loaded details, and which
     * one fires depends on the details' subtype and winner flag.
     */
    private val _navigateActiveDetails = MutableLiveData<Int>()
    val navigateActiveDetails = _navigateActiveDetails.toSingleEvent()

    private val _navigateFinishedWinnerDetails = MutableLiveData<Int>()
    val navigateFinishedWinnerDetails = _navigateFinishedWinnerDetails.toSingleEvent()

    private val _navigateFinishedNotWinnerDetails = MutableLiveData<Int>()
    val navigateFinishedNotWinnerDetails = _navigateFinishedNotWinnerDetails.toSingleEvent()


    /**
     * Loads active lotteries once, then starts the finished-lotteries collector.
     */
    fun presentActiveLotteries() {
        // Runs on defaultDispatcher, off the main thread, which is why every write below uses
        // postValue instead of setting value.
        this.viewModelScope.launch(defaultDispatcher) {
            runCatching {
                _activeLotteries.postValue(
                        getActiveLotteriesUseCase().map { it.toLotteryPresentation() }
                )
            }.onFailure {
                when (it) {
                    is NoConnectionException -> {
                        _errorMessage.postValue(
                                Message.Local(R.string.no_internet, "no_internet")
                        )
                    }
                    else -> {
                        Timber.e(it)
                        _errorMessage.postValue(
                                Message.Local(R.string.generic_error_message, "generic_error")
                        )
                    }
                }
            }
            // Sits outside runCatching, so finished lotteries are observed whether the active list
            // loaded or failed; each call replaces the previous collector.
            observeFinishedLotteries()
        }
    }

    /**
     * Holds the current finished-lotteries collector so the next observation can cancel it; null
     * before the first call.
     */
    private var finishedLotteriesJob: Job? = null

    private fun observeFinishedLotteries() {
        // Each list view starts a collector; the one started for an earlier view is stopped first.
        synchronized(this) {
        // The lock covers both the cancel and the assignment, so two concurrent callers cannot
        // each launch a collector and leave one running unreferenced; launch returns at once, so
        // the lock is held only briefly.
        finishedLotteriesJob?.cancel()
        finishedLotteriesJob = this.viewModelScope.launch(defaultDispatcher) {
            runCatching {
                // flowOn moves the upstream use-case flow onto defaultDispatcher; the mapping and
                // collect below run in this coroutine, which is also on defaultDispatcher.
                observeFinishedLotteriesUseCase()
                        .flowOn(defaultDispatcher)
                        .map { finished ->
                            finished
                                    .map { it.toLotteryPresentation() }
                                    .let { lotteries ->
                                        val hasMore = finishedLotteriesYearStateFlow.hasMore()
                                        // A trailing LastYear entry is appended only when more
                                        // years remain and the list is non-empty: with three
                                        // finished lotteries and hasMore true the view gets four
                                        // items, the last built from getNextYearInQueue(); with an
                                        // empty list nothing is added, so finishedLotteriesEmpty
                                        // stays true.
                                        if (hasMore && lotteries.isNotEmpty()) {
                                            lotteries + LotteryPresentation.Finished.LastYear(
                                                    finishedLotteriesYearStateFlow.getNextYearInQueue()
                                            )
                                        } else lotteries
                                    }
                        }
                        .collect { finishedLotteries ->
                            _finishedLotteries.postValue(finishedLotteries)
                        }
            }.onFailure {
                // A missing connection gets its own message and is not logged. A stopped collector
                // shows nothing. Any other failure is logged and shown as the generic error.
                when (it) {
                    is CancellationException -> Unit
                    is NoConnectionException -> {
                        _errorMessage.postValue(
                                Message.Local(R.string.no_internet, "no_internet")
                        )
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
    }

    /**
     * Advances the year position in the shared year state; this method posts no list itself, so on
     * success nothing is emitted to the view from here.
     */
    fun getPreviousYearFinishedLotteries() {
        this.viewModelScope.launch(defaultDispatcher) {
            runCatching {
                // Only failures of incrementPosition reach the error mapping below, with the same
                // no-connection and generic split as the other loaders.
                finishedLotteriesYearStateFlow.incrementPosition()
            }.onFailure {
                when (it) {
                    is NoConnectionException -> {
                        _errorMessage.postValue(
                                Message.Local(R.string.no_internet, "no_internet")
                        )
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
     * Fetches one lottery and routes it to the active or finished details holder by its subtype,
     * then posts its terms.
     */
    fun presentLotteryDetails(lotteryId: Int) {
        this.viewModelScope.launch(defaultDispatcher) {
            runCatching {
                val lotteryDetails = getLotteryDetailsUseCase(lotteryId)
                when (lotteryDetails) {
                    is LotteryDetails.Active -> {
                        _activeLotteryDetailsPresentation.postValue(
                                lotteryDetails.toActiveLotteryDetailsPresentation()
                        )
                    }
                    is LotteryDetails.Finished -> {
                        _finishedLotteryDetailsPresentation.postValue(
                                lotteryDetails.toFinishedLotteryDetailsPresentation()
                        )
                    }
                }

                // Runs for both subtypes, only after a successful fetch and details post; a failed
                // fetch skips both and posts only an error.
                _lotteryTerms.postValue(lotteryDetails.terms.fromHtml())
            }.onFailure {
                when (it) {
                    is NoConnectionException -> {
                        _errorMessage.postValue(
                                Message.Local(R.string.no_internet, "no_internet")
                        )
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
     * Loads details only to decide which screen to open; unlike presentLotteryDetails it posts no
     * details, only an id, and raises a loading flag meanwhile.
     */
    fun navigateToLotteryDetails(lotteryId: Int) {
        this.viewModelScope.launch(defaultDispatcher) {
            try {
                runCatching {
                    // Set inside runCatching so the flag rises before the fetch; its reset sits in
                    // finally, so it returns to false on success, on failure and on cancellation.
                    _lotteryEventLoading.postValue(true)
                    when (val lotteryDetails = getLotteryDetailsUseCase(lotteryId)) {
                        is LotteryDetails.Active -> {
                            // The id comes from the loaded details, not from the lotteryId
                            // argument.
                            _navigateActiveDetails.postValue(lotteryDetails.activeLottery.id)
                        }
                        is LotteryDetails.Finished -> {
                            // A finished lottery splits by its winner flag: true fires the winner
                            // route, false the not-winner route, each with the finished lottery's
                            // id.
                            if (lotteryDetails.finishedLottery.winner)
                                _navigateFinishedWinnerDetails.postValue(lotteryDetails.finishedLottery.id)
                            else
                                _navigateFinishedNotWinnerDetails.postValue(lotteryDetails.finishedLottery.id)
                        }
                    }
                }.onFailure {
                    when (it) {
                        is NoConnectionException -> {
                            _errorMessage.postValue(
                                    Message.Local(R.string.no_internet, "no_internet")
                            )
                        }
                        else -> {
                            Timber.e(it)
                            _errorMessage.postValue(
                                    Message.Local(R.string.generic_error_message, "generic_error")
                            )
                        }
                    }
                }
            } finally {
                _lotteryEventLoading.postValue(false)
            }
        }
    }

    /**
     * Sets value directly, so LiveData requires this to be called on the main thread; observers
     * receive the colour resource id, not a resolved colour.
     */
    fun setTitleContainerColor(@ColorRes colorRes: Int) {
        _titleContainerColor.value = colorRes
    }

    /**
     * Same main-thread rule as the colour setter; observers receive a string resource id.
     */
    fun setTitle(@StringRes titleRes: Int) {
        _title.value = titleRes
    }

    /**
     * Wraps the draw date and ticket strings into one dialog model so the view receives both in a
     * single emission; also a synchronous main-thread write.
     */
    fun showTickets(
            drawDate: String,
            tickets: List<String>,
    ) {
        _ticketsDialogModel.value = TicketsDialogModel(
                drawDate = drawDate,
                tickets = tickets,
        )
    }
}
