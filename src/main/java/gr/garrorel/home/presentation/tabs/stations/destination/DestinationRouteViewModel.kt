/*
 * Lets the user choose a start and a destination for a route, then loads and shows that route.
 * Address search results come from the two observe use cases as LiveData, and the chosen ends are
 * written to the shared RouteAddressStateFlow, which also decides whether submit is enabled. Each
 * public action launches a coroutine on the injected dispatcher and reports back with postValue,
 * and most outputs are wrapped as single events. presentRoute reads the route from GetRouteUseCase
 * and posts its bounds before its presentation.
 */
package gr.garrorel.home.presentation.tabs.stations.destination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.common.api.ResolvableApiException

import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.home.domain.behavior.RouteAddressStateFlow
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.entities.RouteAddressState
import gr.garrorel.home.domain.usecases.GetRouteUseCase
import gr.garrorel.home.domain.usecases.ObserveFromRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObserveToRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObserveUserLocationUseCase
import gr.garrorel.home.presentation.tabs.stations.destination.map.RoutePresentation
import gr.garrorel.home.presentation.tabs.stations.destination.map.toLatLng
import gr.garrorel.home.presentation.tabs.stations.destination.map.toRoutePresentation
import gr.garrorel.home.presentation.tabs.stations.destination.route.RouteBounds

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * All coroutines run on defaultDispatcher inside viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
class DestinationRouteViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val observeFromRouteAddressesUseCase: ObserveFromRouteAddressesUseCase,
    private val observeToRouteAddressesUseCase: ObserveToRouteAddressesUseCase,
    private val observeUserLocationUseCase: ObserveUserLocationUseCase,
    private val getRouteUseCase: GetRouteUseCase
) : ViewModel() {

    val fromRouteAddressList = observeFromRouteAddressesUseCase()
        .asLiveData(defaultDispatcher)

    val toRouteAddressList = observeToRouteAddressesUseCase()
        .asLiveData(defaultDispatcher)

    // Submit is enabled only when both ends of the route differ from the default location
    val toggleSubmitButton: LiveData<Boolean> =
        Transformations.map(RouteAddressStateFlow.asLiveData(defaultDispatcher)) {
            it.from.location != RouteAddressStateFlow.DEFAULT
                && it.to.location != RouteAddressStateFlow.DEFAULT
        }

    private val _routeFromLoading = MutableLiveData<Boolean>()
    val routeFromLoading = _routeFromLoading.toSingleEvent()

    private val _routeToLoading = MutableLiveData<Boolean>()
    val routeToLoading = _routeToLoading.toSingleEvent()

    /**
     * Holds the ResolvableApiException itself, so an observer has the object needed to ask the
     * user to turn on location settings.
     */
    private val _missingLocationSettings = MutableLiveData<Exception>()
    val missingLocationSettings = _missingLocationSettings.toSingleEvent()

    private val _currentLocationNotFound = MutableLiveData<Boolean>()
    val currentLocationNotFound = _currentLocationNotFound.toSingleEvent()

    /**
     * switchedFlag keeps the last value posted, and switchMutex guards it together with the state
     * swap.
     */
    private val _switchedLocations = MutableLiveData(false)
    private val switchMutex = Mutex()
    private var switchedFlag = false
    val switchedLocations: LiveData<Boolean> = _switchedLocations

    private val _routeLoading = MutableLiveData<Boolean>()
    val routeLoading = _routeLoading.toSingleEvent()

    private val _routePresentation = MutableLiveData<RoutePresentation>()
    val routePresentation = _routePresentation.toSingleEvent()

    /**
     * Derived from the single-event routePresentation rather than the raw MutableLiveData, so it
     * follows the same delivery.
     */
    val hasStations = Transformations.map(routePresentation) {
        it.stationList.isNotEmpty()
    }

    private val _routeStartingPoint = MutableLiveData<RouteBounds>()
    val routeStartingPoint = _routeStartingPoint.toSingleEvent()

    fun requestFromUserLocation() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Only the first emission of the location flow is used. A null location posts true
                // and sets nothing, while a location whose toRouteAddress() is null posts false
                // and still sets nothing.
                val location = observeUserLocationUseCase().first()
                _currentLocationNotFound.postValue(location == null)
                location?.let {
                    it.toRouteAddress()?.let { routeAddress ->
                        setFromLocation(routeAddress)
                    }

                }
            } catch (e: ResolvableApiException) {
                // This catch sits before the Throwable catch, so settings errors reach
                // missingLocationSettings and every other failure is only logged.
                Timber.e(e)
                _missingLocationSettings.postValue(e)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /**
     * Same steps as requestFromUserLocation, except that the found address becomes the
     * destination.
     */
    fun requestToUserLocation() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val location = observeUserLocationUseCase().first()
                _currentLocationNotFound.postValue(location == null)
                location?.let {
                    it.toRouteAddress()?.let { routeAddress ->
                        setToLocation(routeAddress)
                    }
                }
            } catch (e: ResolvableApiException) {
                Timber.e(e)
                _missingLocationSettings.postValue(e)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    fun switchLocations() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The lock makes the read, swap and emit one step, so two quick taps cannot both
                // read the same state. Two switches post true and then false, and they leave from
                // and to as they were at the start.
                switchMutex.withLock {
                    // The flag starts as false, so the first switch posts true.
                    val previousValue = switchedFlag
                    val prevRouteLocationState = RouteAddressStateFlow.first()
                    // The new from is the old to, and the new to is the old from.
                    val newRouteLocationState = RouteAddressState(prevRouteLocationState.to, prevRouteLocationState.from)
                    RouteAddressStateFlow.emit(newRouteLocationState)
                    switchedFlag = previousValue.not()
                    _switchedLocations.postValue(switchedFlag)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * The call's return value is discarded here, and only the loading flag is posted from this
     * method.
     */
    fun searchFromByLocationName(locationName: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _routeFromLoading.postValue(true)
                observeFromRouteAddressesUseCase.fromLocationName(locationName, 5)
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                // The finally block clears the loading flag after success or failure alike.
                _routeFromLoading.postValue(false)
            }
        }
    }

    fun searchToByLocationName(locationName: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _routeToLoading.postValue(true)
                observeToRouteAddressesUseCase.fromLocationName(locationName, 5)
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                _routeToLoading.postValue(false)
            }
        }
    }

    /**
     * Launches its own coroutine, so the state write happens asynchronously, also when it is
     * called from requestFromUserLocation.
     */
    fun setFromLocation(routeAddress: RouteAddress) {
        viewModelScope.launch(defaultDispatcher) {
            RouteAddressStateFlow.setFromLocation(routeAddress)
        }
    }

    fun setToLocation(routeAddress: RouteAddress) {
        viewModelScope.launch(defaultDispatcher) {
            RouteAddressStateFlow.setToLocation(routeAddress)
        }
    }


    fun presentRoute() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _routeLoading.postValue(true)
                getRouteUseCase().apply {
                    // If locationList is empty, first() throws NoSuchElementException. The catch
                    // below logs it, so no bounds or presentation are posted. With a single
                    // location, start and end are the same point.
                    val start = locationList.first().toLatLng()
                    val end = locationList.last().toLatLng()
                    // Bounds are posted before the presentation, in the same coroutine.
                    _routeStartingPoint.postValue(RouteBounds(start, end))
                    _routePresentation.postValue(
                        toRoutePresentation()
                    )
                }
            } catch (t: Throwable) {
                Timber.e(t)
            } finally {
                // Runs even after a failure, so routeLoading always ends as false.
                _routeLoading.postValue(false)
            }
        }
    }
}
