/*
 * Decides where the splash screen sends the user. syncConstants starts a coroutine on the injected
 * dispatcher that syncs values and then, whether or not that sync worked, waits two seconds. It
 * then reads country selection, login state, the current profile and activation status, and posts
 * at most one of three navigation events. Each event is exposed as read-only LiveData built with
 * toSingleEvent. Errors in either phase are only logged.
 */
package gr.garrorel.shellsmart.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.shellsmart.domain.usecases.HasSelectedCountryUseCase
import gr.garrorel.shellsmart.domain.usecases.IsLoggedInUseCase
import gr.garrorel.shellsmart.domain.usecases.IsProfileActivatedUseCase
import gr.garrorel.shellsmart.domain.usecases.SyncValuesUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class SplashViewModel(
	private val defaultDispatcher: CoroutineDispatcher,
	private val syncValuesUseCase: SyncValuesUseCase,
	private val hasSelectedCountryUseCase: HasSelectedCountryUseCase,
	private val isLoggedInUseCase: IsLoggedInUseCase,
	private val observeProfileUseCase: ObserveProfileUseCase,
	private val isProfileActivatedUseCase: IsProfileActivatedUseCase
) : ViewModel() {

	private val _navigateWelcome = MutableLiveData<Unit>()
	val navigateWelcome: LiveData<Unit> = _navigateWelcome.toSingleEvent()

	private val _navigateHome = MutableLiveData<Unit>()
	val navigateHome: LiveData<Unit> = _navigateHome.toSingleEvent()

	private val _navigateSelectCountry = MutableLiveData<Unit>()
	val navigateSelectCountry: LiveData<Unit> = _navigateSelectCountry.toSingleEvent()

	fun syncConstants() {
		viewModelScope.launch(defaultDispatcher) {
			try {
				syncValuesUseCase.invoke()
			} catch (e: Throwable) {
				Timber.e(e)
			} finally {
				// Runs in finally, so a failed sync still leads to navigation.
				navigateBasedOnUserState()
			}
		}
	}

	private suspend fun navigateBasedOnUserState() {
		try {
			delay(2000)
			val hasSelectedCountry = hasSelectedCountryUseCase.invoke()
			val isLoggedIn = isLoggedInUseCase.invoke()
			// first() takes one current profile value instead of observing further changes.
			val profile = observeProfileUseCase.invoke().first()

			// first open of app
			if (!hasSelectedCountry && !isLoggedIn && profile == null) {
				// postValue is needed because this runs on a background dispatcher. With no
				// country, logged out but a profile present, this branch is skipped and the
				// activation check decides.
				_navigateSelectCountry.postValue(Unit)
			} else if (!hasSelectedCountry && isLoggedIn) {
				// User has logged in but app doesn't have the country that they selected
				_navigateSelectCountry.postValue(Unit)
			} else if (!isProfileActivatedUseCase.invoke()) {
				// User haven't activated their profile
				_navigateWelcome.postValue(Unit)
			} else {
				_navigateHome.postValue(Unit)
			}
		} catch (e: Throwable) {
			// No event is posted here, so the screen stays on the splash.
			Timber.e(e)
		}
	}
}
