/*
 * Exposes the stations map tab's state as LiveData: the user's location goes to
 * getStationsUseCase, and the result is turned into a MapCluster with toMapCluster and posted to
 * _mapCluster. directionsImageResource is derived from that cluster. Changes to the two filter
 * state flows drive hasFilters and, while observeFilters runs, a reload of the clusters. Errors
 * are logged, and some are mapped to errorMessage or missingLocationSettings. Work runs on
 * defaultDispatcher, so values are set with postValue.
 */
package gr.garrorel.home.presentation.tabs.stations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.android.gms.common.api.ResolvableApiException

import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.home.domain.behavior.AppliedFiltersStateFlow
import gr.garrorel.home.domain.behavior.LocationFilterStateFlow
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.usecases.GetStationsUseCase
import gr.garrorel.home.domain.usecases.ObserveUserLocationUseCase
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

class StationsViewModel(
	private val defaultDispatcher: CoroutineDispatcher,
	private val observeUserLocationUseCase: ObserveUserLocationUseCase,
	private val getStationsUseCase: GetStationsUseCase
) : ViewModel() {

	private val _errorMessage: MutableLiveData<Message?> = MutableLiveData<Message?>()
	val errorMessage: LiveData<Message?> = _errorMessage.toSingleEvent()

	private val _loading = MutableLiveData<Boolean>()
	val loading: LiveData<Boolean> = _loading.toSingleEvent()

	/**
	 * Holds only the job from the latest observeFilters call, and cancelObservationFilters cancels
	 * that one.
	 */
	var jobAppliedFiltersStateFlow: Job? = null

	/**
	 * Emits true when any applied filter exists or the location filter reports one; catch logs an
	 * upstream error, and the flow then ends.
	 */
	val hasFilters: LiveData<Boolean> = AppliedFiltersStateFlow.combineTransform(LocationFilterStateFlow) { appliedFilters, locationFilter ->
		emit(appliedFilters.isNotEmpty() || locationFilter.hasFilter())
	}.catch {
		Timber.e(it)
	}.asLiveData(defaultDispatcher).toSingleEvent()

	fun observeFilters() {
		jobAppliedFiltersStateFlow = viewModelScope.launch(defaultDispatcher) {
			try {
				// Each filter emission reads the location once and rebuilds the clusters; collect
				// handles emissions one at a time, so a slow station load delays the next one.
				AppliedFiltersStateFlow.combineTransform(LocationFilterStateFlow) { appliedFilters, locationFilter ->
					emit(appliedFilters.isNotEmpty() || locationFilter.hasFilter())
				}.cancellable().collect { hasFilters ->
					val userLocation = observeUserLocationUseCase().catch {
						Timber.e("ObserveUserLocationUseCase first: $it")
					}.firstOrNull()
					// firstOrNull gives null when the location flow fails (its catch ends it) or
					// emits nothing, and in that case nothing is posted.
					userLocation?.let {
						val estimatedStations = getStationsUseCase(it)
						val cluster = estimatedStations.toMapCluster(hasFilters)
						_mapCluster.postValue(cluster)
					}
				}
			} catch (exception: Throwable) {
				// Cancellation through cancelObservationFilters also lands here as a Throwable and
				// is only logged.
				Timber.e(exception)
			}
		}
	}

	fun cancelObservationFilters() {
		jobAppliedFiltersStateFlow?.cancel()
	}

	private val _userLocationWithFocus = MutableLiveData<Location>()
	val userLocationWithFocus: LiveData<Location> = _userLocationWithFocus.toSingleEvent()

	private val _missingLocationSettings = MutableLiveData<Exception?>()
	val missingLocationSettings: LiveData<Exception?> = _missingLocationSettings.toSingleEvent()

	private val _mapCluster = MutableLiveData<MapCluster>()
	val mapCluster: LiveData<MapCluster> = _mapCluster.toSingleEvent()

	/**
	 * Recomputed on every cluster posted to mapCluster.
	 */
	val directionsImageResource: LiveData<Int> = mapCluster.map {
		// No stations gives the inactive route icon; any stations give the active one.
		if (it.stationClusterItemList.isEmpty()) {
			R.drawable.ic_route_planer_inactive
		} else {
			R.drawable.ic_route_planer
		}
	}.toSingleEvent()

	fun focusCurrentLocation() {
		viewModelScope.launch(defaultDispatcher) {
			try {
				// The flow's catch consumes location errors, so the branches below see errors from
				// getStationsUseCase or the NoSuchElementException that first() throws on an empty
				// flow; a null location stops the launch.
				val userLocation = observeUserLocationUseCase().catch {
					Timber.e(it)
				}.first() ?: return@launch

				getStationsUseCase(userLocation).also {
					_mapCluster.postValue(it.toMapCluster(focus = false))
					_userLocationWithFocus.postValue(userLocation)
				}
			} catch (exception: ResolvableApiException) {
				_missingLocationSettings.postValue(exception) // UI will need to use capture the result from the LiveData observer.
			} catch (throwable: Throwable) {
				Timber.e(throwable)
			}
		}
	}


	fun presentUserLocation() {
		viewModelScope.launch(defaultDispatcher) {
			try {
				// Collects continuously, so every non-null location reloads the stations with
				// loading set around the load; the catch below handles location errors, clears
				// loading and maps two types to messages.
				observeUserLocationUseCase().catch {
					Timber.e(it)
					_loading.postValue(false)
					if (it is CoralApiException) {
						// A missing remote error text becomes an empty string.
						_errorMessage.postValue(Message.Remote(it.error.errorMessage ?: ""))
					} else if (it is NoConnectionException) {
						_errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
					}
				}.collect { userLocation ->
					if (userLocation == null) return@collect
					_loading.postValue(true)
					getStationsUseCase(userLocation).also {
						_mapCluster.postValue(it.toMapCluster(focus = false))
					}
					_loading.postValue(false)
				}
			} catch (exception: CoralApiException) {
				_errorMessage.postValue(Message.Remote(exception.error.errorMessage ?: ""))
			} catch (exception: NoConnectionException) {
				_errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
			} catch (exception: ResolvableApiException) {
				Timber.e(exception)
				_missingLocationSettings.postValue(exception) // UI will need to use capture the result from the LiveData observer.
			} catch (throwable: Throwable) {
				Timber.e(throwable)
			} finally {
				// Runs on every exit, including cancellation, so loading never stays true after
				// this coroutine ends.
				_loading.postValue(false)
			}
		}
	}
}
