/*
 * Drives the messages list and detail screens. Each public action launches a coroutine on the
 * default dispatcher, calls one use case and posts the outcome to LiveData. A failure to load the
 * list or a message becomes an errorMessage value through postError, while a failed delete is only
 * logged. Every stream is exposed through toSingleEvent, and messagesEmpty is derived from the
 * exposed messageList.
 */
package gr.garrorel.messages.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.messages.domain.usecases.DeleteMessageUseCase
import gr.garrorel.messages.domain.usecases.GetMessageUseCase
import gr.garrorel.messages.domain.usecases.GetMessagesUseCase
import gr.garrorel.messages.presentation.details.MessageDetails
import gr.garrorel.messages.presentation.details.MessageDetailsMapper
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MessagesViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val getMessageUseCase: GetMessageUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val messageDetailsMapper: MessageDetailsMapper
) : ViewModel() {

    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.toSingleEvent()

    private val _isRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean> = _isRefreshing.toSingleEvent()

    private val _refresh = MutableLiveData<Unit>()
    val refresh: LiveData<Unit> = _refresh.toSingleEvent()

    private val _messageList = MutableLiveData<List<MessagePresentation>>()
    val messageList: LiveData<List<MessagePresentation>> = _messageList.toSingleEvent()

    val messagesEmpty: LiveData<Boolean> = Transformations.map(messageList) { messageList -> messageList.isEmpty() }

    private val _messageDetails = MutableLiveData<MessageDetails>()
    val messageDetails: LiveData<MessageDetails> = _messageDetails.toSingleEvent()

    /**
     * Values go out with postValue because the work runs off the main thread, where setValue is
     * not allowed.
     */
    fun presentMessages() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _loading.postValue(true)
                _messageList.postValue(getMessagesUseCase().map { it.toMessagePresentation() })
            } catch (e: Throwable) {
                // An empty list on failure makes messagesEmpty true alongside the error.
                _messageList.postValue(emptyList())
                postError(e)
            } finally {
                // Runs after both success and failure, so loading and isRefreshing both end as
                // false after each attempt.
                _loading.postValue(false)
                _isRefreshing.postValue(false)
            }
        }
    }

    fun deleteMessage(messageId: Long) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                deleteMessageUseCase(messageId)
                // Posted only after a successful delete. A failure skips it and is logged without
                // any errorMessage.
                _refresh.postValue(Unit)
            } catch (exception: Throwable) {
                Timber.e(exception)
            }
        }
    }

    fun presentMessageDetails(messageId: Long) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // With GetMessageUseCaseImpl, the message is also marked read before mapping. A
                // failure in either step, or in the mapper, goes to postError.
                _messageDetails.postValue(messageDetailsMapper(getMessageUseCase(messageId)))
            } catch (e: Throwable) {
                postError(e)
            }
        }
    }

    private fun postError(e: Throwable) {
        // A CoralApiException carries the server text (empty when null), and a
        // NoConnectionException maps to the no_internet string. Anything else maps to the generic
        // message and is also logged.
        when (e) {
            is CoralApiException -> _errorMessage.postValue(Message.Remote(e.error.errorMessage.orEmpty()))
            is NoConnectionException -> _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            else -> {
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
                Timber.e(e)
            }
        }
    }
}
