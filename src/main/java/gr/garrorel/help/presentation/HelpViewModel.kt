/*
 * Exposes the help screen's state to the UI as LiveData: a title, the menu help items, and the FAQ
 * list with its loading, no-connection and error signals. Each fetch runs on the injected
 * dispatcher inside viewModelScope. Because of that, results are posted rather than set, and the
 * coroutines end when the ViewModel is cleared.
 */
package gr.garrorel.help.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.help.domain.entities.HelpItem
import gr.garrorel.help.domain.usecases.GetFaqsUseCase
import gr.garrorel.help.domain.usecases.GetHelpItemsUseCase
import gr.garrorel.help.presentation.faqs.FaqPresentation
import gr.garrorel.help.presentation.faqs.toFaqPresentation
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.framework.base.StringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class HelpViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getHelpItemsUseCase: GetHelpItemsUseCase,
    private val getFaqsUseCase: GetFaqsUseCase
) : ViewModel() {

    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _title = MutableLiveData<StringResource>()
    val title: LiveData<StringResource> = _title.toSingleEvent()

    private val _noConnection = MutableLiveData<Boolean>()
    val noConnection: LiveData<Boolean> = _noConnection.toSingleEvent()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.toSingleEvent()

    private val _faqList = MutableLiveData<List<FaqPresentation>>()
    val faqList: LiveData<List<FaqPresentation>> = _faqList.toSingleEvent()

    /**
     * This is derived from the private list, not the faqList wrapper. It is true when a fetch
     * returned no FAQs, and it emits nothing after a failed fetch because the list is then never
     * posted.
     */
    val faqEmpty: LiveData<Boolean> = _faqList.map { it.isEmpty() }

    private val _helpItemList = MutableLiveData<List<HelpItem>>()
    val helpItemList: LiveData<List<HelpItem>> = _helpItemList.toSingleEvent()

    /**
     * This uses value rather than postValue, so it must be called on the main thread, unlike the
     * fetch methods below.
     */
    fun setTitle(stringResource: StringResource) {
        _title.value = stringResource
    }

    fun presentMenuHelpItems() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Any failure is only logged, so helpItemList observers receive nothing and no
                // error is shown.
                _helpItemList.postValue(getHelpItemsUseCase())
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }

    }

    fun presentFaqs() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Loading and the no-connection flag are reset before the call, so a retry after
                // an offline failure clears the offline state.
                _loading.postValue(true)
                _noConnection.postValue(false)
                _faqList.postValue(getFaqsUseCase().map { it.toFaqPresentation() })
            } catch (e: CoralApiException) {
                // A missing error text becomes an empty remote message rather than no message at
                // all.
                _errorMessage.postValue(Message.Remote(e.error.errorMessage.orEmpty()))
            } catch (e: NoConnectionException) {
                // Only this branch sets noConnection to true; other failures leave it false, as
                // reset above.
                _noConnection.postValue(true)
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                // Any other failure is logged without any message to the user.
                Timber.e(e)
            } finally {
                // The finally block runs on every outcome, so loading ends false whether the fetch
                // succeeded or failed.
                _loading.postValue(false)
            }
        }
    }

}
