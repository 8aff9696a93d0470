/*
 * Exposes counter state to the UI: login status, the counter list, a details title, terms text, a
 * title container color and error messages. Loading runs in viewModelScope on the injected
 * dispatcher, so results are delivered with postValue. Failures while observing the list or
 * loading details become local messages: NoConnectionException maps to the no-internet text, and
 * any other throwable is logged and maps to the generic error. A title change is written to both
 * the title LiveData and the updatedTitle StateFlow.
 */
package gr.garrorel.counters.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.counters.domain.usecases.GetCounterUseCase
import gr.garrorel.counters.domain.usecases.ObserveCountersUseCase
import gr.garrorel.counters.presentation.list.CounterListItem
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class CountersViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val observeCountersUseCase: ObserveCountersUseCase,
    private val getCounterUseCase: GetCounterUseCase,
    observeProfileUseCase: ObserveProfileUseCase
) :
    ViewModel() {


    /**
     * A non-null profile emission gives true and a null emission gives false.
     */
    val isLoggedIn = observeProfileUseCase().asLiveData().map { it != null }

    private val _termsContent = MutableLiveData<String>()
    val termsContent: LiveData<String> = _termsContent

    private val _errorMessage: MutableLiveData<Message> = MutableLiveData()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()


    private val _title: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = _title.toSingleEvent()

    /**
     * Starts at null and holds the latest title passed to updateTitle.
     */
    private val _updatedTitle = MutableStateFlow<String?>(null)
    val updatedTitle: StateFlow<String?> = _updatedTitle

    private val _titleContainerColor: MutableLiveData<Int> = MutableLiveData()
    val titleContainerColor = _titleContainerColor.toSingleEvent()

    /**
     * This sets value directly, which LiveData allows only on the main thread, unlike the
     * postValue calls elsewhere in this class.
     */
    fun setTitleContainerColor(colorRes: Int) {
        _titleContainerColor.value = colorRes
    }

    private val _counterListItems: MutableLiveData<List<CounterListItem>> = MutableLiveData()
    val counterListItems: LiveData<List<CounterListItem>> = _counterListItems

    /**
     * Each call launches another collection that runs until the flow completes or throws, or until
     * viewModelScope is cleared, so two calls post every list twice.
     */
    fun observeCounterList() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                observeCountersUseCase().map { counters ->
                    counters.map { it.toCounterListItem() }
                }.collect(_counterListItems::postValue)
            } catch (e: NoConnectionException) {
                // This branch is checked before the Throwable branch. Once any exception lands
                // here, collection has stopped and the list keeps its last posted value.
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    fun presentCounterDetails(id: Int) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // A null result from the use case throws a NullPointerException, which falls into
                // the generic error branch below.
                val counterDetails = getCounterUseCase(id)!!.toCounterDetails()
                val title = counterDetails.detailTitle
                Log.d("Coupon_Title_debugging", title)
                _title.postValue(title)
                updateTitle(title)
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

    /**
     * Can run on any thread, because postValue and StateFlow.value both accept writes from
     * background threads.
     */
    fun updateTitle(newTitle: String) {
        _title.postValue(newTitle)
        _updatedTitle.value = newTitle
    }

    fun getTerms() {
        viewModelScope.launch(defaultDispatcher) {
            // This call is not wrapped in try/catch like the other loaders.
            _termsContent.postValue(observeCountersUseCase.getTerms())
        }
    }
}
