/*
 * Loads one counter in the background and publishes it for the details screen.
 * presentCounterDetails launches on the injected dispatcher inside viewModelScope. It fetches
 * through the use case, maps the result to CounterDetails, posts it to the LiveData and then
 * passes detailTitle to the setTitle callback on that same coroutine.
 */
package gr.garrorel.counters.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.counters.domain.usecases.GetCounterUseCase
import gr.garrorel.counters.presentation.toCounterDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CounterDetailsViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getCounterUseCase: GetCounterUseCase
): ViewModel() {

    /**
     * Only this class writes the mutable backing field; observers get the read-only
     * counterDetails.
     */
    private val _counterDetails = MutableLiveData<CounterDetails>()
    val counterDetails: LiveData<CounterDetails> = _counterDetails

    fun presentCounterDetails(counterId: Int, setTitle: (String) -> Unit) {
        viewModelScope.launch(defaultDispatcher) {
            // Failures are silently ignored
            runCatching {
                // A null result throws here, and runCatching swallows it, so neither the LiveData
                // nor the title changes.
                val counterDetails = getCounterUseCase(counterId)!!.toCounterDetails()
                // postValue is used because this runs on defaultDispatcher, not necessarily the
                // main thread.
                _counterDetails.postValue(counterDetails)
                setTitle(counterDetails.detailTitle)
            }
        }
    }
}
