/*
 * Supplies an offers screen with the offer list, offer details, a profile toolbar, loading state
 * and error messages, each as LiveData passed through toSingleEvent. presentOffers and
 * presentOffer start coroutines in viewModelScope on defaultDispatcher, call the use cases and
 * publish results with postValue. The profile flow is mapped on defaultDispatcher and turned into
 * LiveData on mainDispatcher. offersEmpty is derived from the exposed offer list.
 */
package gr.garrorel.home.presentation.tabs.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.home.domain.usecases.GetOfferUseCase
import gr.garrorel.home.domain.usecases.GetOffersUseCase
import gr.garrorel.home.presentation.tabs.offers.details.OfferDetails
import gr.garrorel.home.presentation.tabs.offers.details.OfferDetailsMapper
import gr.garrorel.home.presentation.tabs.offers.details.ProfileToolbar
import gr.garrorel.home.presentation.tabs.offers.details.toProfileToolbar
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class OffersViewModel(
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val getOffersUseCase: GetOffersUseCase,
    private val getOfferUseCase: GetOfferUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val offerDetailsMapper: OfferDetailsMapper,
) : ViewModel() {

    private val _errorMessage: MutableLiveData<Message> = MutableLiveData()
    val errorMessage = _errorMessage.toSingleEvent()

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading = _loading.toSingleEvent()

    /**
     * Because of lazy, the profile flow is not built or observed until profile is first read.
     */
    val profile: LiveData<ProfileToolbar> by lazy {
        observeProfileUseCase()
            .map { it.toProfileToolbar() }
            .flowOn(defaultDispatcher)
            .asLiveData(mainDispatcher)
            .toSingleEvent()
    }

    private val _offerList: MutableLiveData<List<OfferPresentation>> = MutableLiveData()
    val offerList = _offerList.toSingleEvent()

    private val _offerDetails: MutableLiveData<OfferDetails> = MutableLiveData()
    val offerDetails = _offerDetails.toSingleEvent()

    /**
     * After a failed load, presentOffers posts an empty list, so this also yields true.
     */
    val offersEmpty: LiveData<Boolean> = Transformations.map(offerList) {
        it.isEmpty()
    }.toSingleEvent()

    fun presentOffers() {
        // Any failure is logged and becomes an empty list rather than an error message. The
        // finally block resets loading on both success and failure.
        viewModelScope.launch(defaultDispatcher) {
            try {
                // postValue is needed because this coroutine runs on defaultDispatcher, off the
                // main thread.
                _loading.postValue(true)
                val data = getOffersUseCase()
                _offerList.postValue(data.map { it.toOfferPresentation() })
            } catch (e: Throwable) {
                Timber.e(e)
                _offerList.postValue(emptyList())
            } finally {
                _loading.postValue(false)
            }
        }
    }

    /**
     * Unlike presentOffers, this method never touches loading and reports known failures through
     * errorMessage.
     */
    fun presentOffer(offerId: Long) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val offer = getOfferUseCase(offerId)
                _offerDetails.postValue(offerDetailsMapper(offer))
            } catch (e: CoralApiException) {
                // orEmpty yields an empty remote message when the API error carries no text.
                _errorMessage.postValue(Message.Remote(e.error.errorMessage.orEmpty()))
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(
                    Message.Local(
                        R.string.no_internet,
                        "no_internet"
                    )
                )
            } catch (e: Throwable) {
                // Any other failure is only logged, so neither details nor a message is posted.
                Timber.e(e)
            }
        }
    }

}
