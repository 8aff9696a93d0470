/*
 * Loads one station's details off the main thread and exposes the results to a screen as LiveData:
 * title, a log line, a presentation list, a loading flag and error messages. presentStationDetails
 * is the only entry point. It raises loading, fetches details by id, maps them with the caller's
 * Context, then posts the title, log text and list. Failures become local messages. The profile
 * stream is independent of the station load.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.home.domain.usecases.GetStationDetailsUseCase
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class StationDetailsViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getStationDetailsUseCase: GetStationDetailsUseCase,
    observeProfileUseCase: ObserveProfileUseCase
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.toSingleEvent()
    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    /**
     * Converts the profile use case's stream with asLiveData, so it is collected on
     * defaultDispatcher only while the LiveData has active observers.
     */
    val profile: LiveData<Profile?> = observeProfileUseCase.invoke().asLiveData(defaultDispatcher)

    private val _stationTitle = MutableLiveData<String>()
    val stationTitle: LiveData<String> = _stationTitle.toSingleEvent()
    private val _log = MutableLiveData<String>()
    val log: LiveData<String> = _log.toSingleEvent()

    private val _stationDetailsPresentation = MutableLiveData<List<StationDetailsPresentation>>()
    val stationDetailsPresentation: LiveData<List<StationDetailsPresentation>> =
        _stationDetailsPresentation.toSingleEvent()

    fun presentStationDetails(id: Long, context: Context) {
        // Every update in this block uses postValue because the coroutine runs on
        // defaultDispatcher rather than the main thread.
        viewModelScope.launch(defaultDispatcher) {
            try {
                _loading.postValue(true)
                val useCaseResponse = getStationDetailsUseCase(id)
                // The title is posted before mapping, so it can reach observers even if the
                // mapping below throws.
                _stationTitle.postValue(useCaseResponse.title)

                val presentation = withContext(defaultDispatcher) {
                    useCaseResponse.toStationDetailsPresentationList(context)
                }
                _log.postValue("${useCaseResponse.region} - ${useCaseResponse.title}")
                _stationDetailsPresentation.postValue(presentation)
            } catch (e: NoConnectionException) {
                Timber.e(e)
                _errorMessage.postValue(
                    Message.Local(
                        resource = R.string.no_internet,
                        remoteKey = "no_internet"
                    )
                )
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                _errorMessage.postValue(
                    Message.Local(
                        resource = R.string.generic_error_message,
                        remoteKey = "generic_error"
                    )
                )
            } finally {
                // Clears loading after success or either error path, pairing with the true posted
                // at the start.
                _loading.postValue(false)
            }
        }
    }
}
