/*
 * Loads, opens, marks read and deletes inbox messages through the injected use cases, publishing
 * each result as LiveData for the screen. Each public method launches a coroutine in
 * viewModelScope on defaultDispatcher. Because that work runs off the main thread, values are sent
 * with postValue. Marking a message read and deleting one do not edit the list here; after success
 * they emit refresh so the view can react.
 */
package gr.garrorel.messages.presentation.salesforce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.salesforce.marketingcloud.messages.inbox.InboxMessage

import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.messages.domain.usecases.salesforce.DeleteSalesForceMessageUseCase
import gr.garrorel.messages.domain.usecases.salesforce.GetSalesForceMessageUseCase
import gr.garrorel.messages.domain.usecases.salesforce.GetSalesForceMessagesUseCase
import gr.garrorel.messages.domain.usecases.salesforce.MarkSalesForceMessageAsReadUseCase
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository
import gr.garrorel.shellsmart.framework.base.Message

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

class SalesForceMessagesViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getMessagesUseCase: GetSalesForceMessagesUseCase,
    private val getMessageUseCase: GetSalesForceMessageUseCase,
    private val markMessageReadUseCase: MarkSalesForceMessageAsReadUseCase,
    private val deleteMessageUseCase: DeleteSalesForceMessageUseCase,
    private val inboxRepository: SalesForceInboxRepository
) : ViewModel() {

    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.toSingleEvent()

    private val _isRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean> = _isRefreshing.toSingleEvent()

    private val _refresh = MutableLiveData<Unit>()
    val refresh: LiveData<Unit> = _refresh.toSingleEvent()

    private val _messageList = MutableLiveData<List<InboxMessage>>()
    val messageList: LiveData<List<InboxMessage>> = _messageList.toSingleEvent()

    /**
     * Derived from messageList, so it also emits true after any failed load, since every error
     * path posts an empty list.
     */
    val messagesEmpty: LiveData<Boolean> = Transformations.map(messageList) { messageList -> messageList.isEmpty() }

    private val _messageDetails = MutableLiveData<InboxMessage>()
    val messageDetails: LiveData<InboxMessage> = _messageDetails.toSingleEvent()

    fun presentMessages() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _loading.postValue(true)
                _messageList.postValue(getMessagesUseCase.invoke())
            } catch (e: CoralApiException) {
                _messageList.postValue(emptyList())
                _errorMessage.postValue(Message.Remote(e.error.errorMessage.orEmpty()))
            } catch (e: NoConnectionException) {
                _messageList.postValue(emptyList())
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Throwable) {
                _messageList.postValue(emptyList())
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
                Timber.e(e)
            } finally {
                _loading.postValue(false)
                _isRefreshing.postValue(false)
            }
        }
    }

    /**
     * Failures are only logged, and no refresh is emitted, so the view gets no signal that marking
     * failed.
     */
    fun markMessageAsRead(messageId: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                markMessageReadUseCase.invoke(messageId)
                _refresh.postValue(Unit)
            } catch (exception: Throwable) {
                Timber.e(exception)
            }
        }
    }

    /**
     * Same flow as markMessageAsRead: refresh is posted only if the delete use case returns
     * without throwing.
     */
    fun deleteMessage(messageId: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                deleteMessageUseCase.invoke(messageId)
                _refresh.postValue(Unit)
            } catch (exception: Throwable) {
                Timber.e(exception)
            }
        }
    }

    /**
     * The lookup is launched inside the callback given to refreshMessages, so it runs only when
     * the repository invokes that callback.
     */
    fun presentMessageDetails(messageId: String) {
        inboxRepository.refreshMessages {
            viewModelScope.launch(defaultDispatcher) {
                try {
                    val message = getMessageUseCase.invoke(messageId)

                    // An unknown id yields null, and then nothing is posted and no error is shown.
                    if (message != null) {
                        // This launches a separate coroutine, so the details are posted without
                        // waiting for the read marking, and a failure there does not block them.
                        markMessageAsRead(message.id())
                        _messageDetails.postValue(message)
                    }
                } catch (exception: Throwable) {
                    Timber.e(exception)
                }
            }
        }
    }
}
