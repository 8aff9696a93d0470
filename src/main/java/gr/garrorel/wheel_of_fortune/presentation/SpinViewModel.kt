/*
 * Drives the wheel-of-fortune screen. It loads spin information, decides whether the wheel may
 * start, performs a spin, and fetches the gift history and the terms text. Each action launches a
 * coroutine on the injected dispatcher, calls a use case and posts the outcome to LiveData. A
 * NoConnectionException becomes the no-internet message, and any other throwable is logged and
 * becomes the generic error. The spin information posted by presentSpinInformation is shared
 * state: startOrNotTheWheel reads it and spinTheWheel needs it. A stored seen flag, together with
 * the caller's seenResult, decides whether the latest spin is shown again.
 */
package gr.garrorel.wheel_of_fortune.presentation

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.SingleLiveEvent
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.wheel_of_fortune.domain.entities.SpinInformation
import gr.garrorel.wheel_of_fortune.domain.usecases.GetGiftsHistoryUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.GetSpinInformationUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.GetSpinTermsUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.SpinTheWheelUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.WheelResultPopupHandler
import gr.garrorel.wheel_of_fortune.presentation.gifts.GiftPresentation
import gr.garrorel.wheel_of_fortune.presentation.gifts.GiftResultPresentation
import gr.garrorel.wheel_of_fortune.presentation.model.ToolbarModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class SpinViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getGiftsHistoryUseCase: GetGiftsHistoryUseCase,
    private val getSpinTermsUseCase: GetSpinTermsUseCase,
    private val getSpinInformationUseCase: GetSpinInformationUseCase,
    private val spinTheWheelUseCase: SpinTheWheelUseCase,
    private val popupHandler: WheelResultPopupHandler,
    observeProfileUseCase: ObserveProfileUseCase
) : ViewModel() {

    /**
     * True whenever the observed profile flow emits a non-null profile, false when it emits null.
     */
    val isLoggedIn: LiveData<Boolean> = observeProfileUseCase().asLiveData().map { it != null }

    val _termsIconChanges = MutableLiveData<Boolean>()
    val termsIconChanges: LiveData<Boolean> = _termsIconChanges.toSingleEvent()

    val _termsIconIsVisible = MutableLiveData<Boolean>()
    val termsIconIsVisible: LiveData<Boolean> = _termsIconIsVisible.toSingleEvent()

    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _toolbar = MutableLiveData<ToolbarModel>()
    val toolbar: LiveData<ToolbarModel> = _toolbar.toSingleEvent()

    private val _isFinished = MutableLiveData<Boolean>()
    val isFinished: LiveData<Boolean> = _isFinished.toSingleEvent()

    private val _spinInformation = MutableLiveData<SpinInformation>()
    val spinInformation: LiveData<SpinInformation> = _spinInformation.toSingleEvent()

    /**
     * spinResult carries the outcome of a spin made in this session, while latestSpin carries a
     * stored earlier result that has not yet been marked as seen.
     */
    val spinResult = SingleLiveEvent<GiftResultPresentation>()
    val latestSpin = SingleLiveEvent<GiftResultPresentation>()

    private val _startSpin = MutableLiveData<Boolean>()
    val startSpin: LiveData<Boolean> = _startSpin.toSingleEvent()

    private val _termsInfo = MutableLiveData<String?>()
    /**
     * termsInfo and giftList expose their MutableLiveData directly, so as plain LiveData they hand
     * their last posted value to each new observer.
     */
    val termsInfo: LiveData<String?> = _termsInfo

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.toSingleEvent()

    private val _giftList = MutableLiveData<List<GiftPresentation>>()
    val giftList: LiveData<List<GiftPresentation>> = _giftList

    /**
     * show = true gives a 32f bold crimson toolbar with View.VISIBLE, and show = false gives an
     * 18f regular black toolbar with View.INVISIBLE, keeping the same text in both cases.
     */
    fun setTitle(stringResource: StringResource, show: Boolean) {
        if (show) {
            // postValue lets this be called from any thread; the update reaches observers on the
            // main thread.
            _toolbar.postValue(
                ToolbarModel(
                    stringResource,
                    32f,
                    R.font.pffuturaneu_bold,
                    R.color.crimson,
                    View.VISIBLE
                )
            )
        } else {
            _toolbar.postValue(
                ToolbarModel(
                    stringResource,
                    18f,
                    R.font.pffuturaneunook_regular,
                    R.color.txtBlack,
                    View.INVISIBLE
                )
            )
        }
    }

    /**
     * If we have a live event spin information with information, give a value in the startSpin value. The
     * view takes this information and decides whether to start or not the spinner wheel.
     * If we don't have a live event with that information, fetch the data using the appropriate use case and then
     * decide.
     */
    fun startOrNotTheWheel() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Reset first so observers of isFinished see the loading state until
                // presentSpinInformation posts true.
                _isFinished.postValue(false)
                if (spinInformation.value != null) {
                    // A null value counts as 0 spins, so for example availableSpins = 0 posts
                    // false and availableSpins = 3 posts true.
                    _startSpin.postValue((spinInformation.value?.availableSpins ?: 0) > 0)
                } else {
                    // The fetched response is not posted to _spinInformation, so a later call
                    // fetches again unless presentSpinInformation has delivered a value.
                    val response = getSpinInformationUseCase()
                    _startSpin.postValue(response.availableSpins > 0)
                }
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun spinTheWheel() {
        // The popup handler is told about the spin synchronously, before the request runs, so it
        // is notified even when the spin later fails.
        popupHandler.wheelSpin()
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The result is marked unseen before spinning, so presentSpinInformation can show
                // it as latestSpin until setResultSeen records it as seen.
                spinTheWheelUseCase.setResultSeen(false)
                // Needs spin information to have been loaded, because its wheelItems are passed to
                // the mapping; without it the access throws and the Throwable branch reports the
                // generic error.
                spinResult.postValue(
                    spinTheWheelUseCase().toGiftResultPresentation(
                        spinInformation.value!!.wheelItems
                    )
                )
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    /**
     * Loads the spin information and shows the latest result, if it exists and neither the stored
     * result status nor seenResult marks it as already seen.
     */
    fun presentSpinInformation(seenResult: Boolean) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val response = getSpinInformationUseCase()
                // The stored seen flag is read after the fetch and combined below with the
                // caller's seenResult.
                val alreadySeen = spinTheWheelUseCase.getResultStatus()
                _spinInformation.postValue(response)
                // isFinished flips to true only after the spin information has been posted, and
                // only on success.
                _isFinished.postValue(true)
                val latestResult = response.latestSpin
                // For example, alreadySeen = false, seenResult = false and a non-null latestSpin
                // posts the result, while either flag being true or a null latestSpin posts
                // nothing.
                if (!alreadySeen && !seenResult && latestResult != null) {
                    latestSpin.postValue(latestResult.toGiftResultPresentation())
                }
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun presentTerms() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _termsInfo.postValue(getSpinTermsUseCase())
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun presentGiftList() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Every path below, whether success or either failure, posts false again so the
                // loading indicator is cleared.
                _loading.postValue(true)
                _giftList.postValue(
                    getGiftsHistoryUseCase()?.map { it.toGiftPresentation() } ?: emptyList()
                )
                _loading.postValue(false)
            } catch (e: NoConnectionException) {
                _loading.postValue(false)
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                _loading.postValue(false)
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun changeTermsIconEnabledAlpha(alpha: Boolean) {
        // The Boolean is forwarded unchanged; the view decides which alpha each value means.
        _termsIconChanges.postValue(alpha)
    }

    fun changeTermsIconVisibility(show: Boolean) {
        _termsIconIsVisible.postValue(show)
    }

    fun setResultSeen() {
        viewModelScope.launch(defaultDispatcher) {
            // Persists the seen flag that presentSpinInformation reads, so the same latest result
            // is not presented again.
            spinTheWheelUseCase.setResultSeen(true)
        }
    }

    fun popupDisplayed() {
        popupHandler.popupDisplayed()
    }

    /**
     * Delegates synchronously to the popup handler, whose state is updated by wheelSpin and
     * popupDisplayed.
     */
    fun shouldDisplayPopup(): Boolean = popupHandler.shouldDisplayPopup()
}
