/*
 * Loads the news list and single news details on the IO dispatcher and publishes results, loading
 * flags and errors through LiveData. Each public function launches in viewModelScope, so its work
 * is cancelled with the ViewModel, and postError turns failures into a Message instead of letting
 * them propagate.
 */
package gr.garrorel.news.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.news.domain.usecases.GetNewsListUseCase
import gr.garrorel.news.domain.usecases.GetNewsUseCase
import gr.garrorel.news.presentation.details.NewsDetails
import gr.garrorel.news.presentation.details.NewsDetailsMapper
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class NewsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getNewsListUseCase: GetNewsListUseCase,
    private val getNewsUseCase: GetNewsUseCase,
    private val newsDetailsMapper: NewsDetailsMapper
) : ViewModel() {

    private val _errorMessage = MutableLiveData<Message>()
    /**
     * Observers get toSingleEvent of the backing field, which only this class writes.
     */
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading.toSingleEvent()

    private val _isRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean> = _isRefreshing.toSingleEvent()

    private val _newsList = MutableLiveData<List<NewsPresentation>>()
    val newsList: LiveData<List<NewsPresentation>> = _newsList.toSingleEvent()

    /**
     * Transformations.map recomputes this for each value newsList emits, so the empty list posted
     * after a failure yields true.
     */
    val newsEmpty: LiveData<Boolean> = Transformations.map(newsList) { newsList -> newsList.isEmpty() }

    private val _newsDetails = MutableLiveData<NewsDetails>()
    val newsDetails: LiveData<NewsDetails> = _newsDetails.toSingleEvent()

    fun presentNews() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // postValue is used because this block runs on the IO dispatcher, not on the main
                // thread.
                _loading.postValue(true)
                _newsList.postValue(getNewsListUseCase().map { it.toNewsPresentation() })
            } catch (e: Throwable) {
                // A failure publishes an empty list, which makes newsEmpty true.
                _newsList.postValue(emptyList())
                postError(e)
            } finally {
                // Runs on success and on failure alike, so both flags end false after every load.
                _loading.postValue(false)
                _isRefreshing.postValue(false)
            }
        }
    }

    fun presentNewsDetails(newsId: Long) {
        viewModelScope.launch(ioDispatcher) {
            try {
                _newsDetails.postValue(newsDetailsMapper(getNewsUseCase(newsId)))
            } catch (e: Throwable) {
                // A details failure only posts an error, and newsDetails keeps its last value.
                postError(e)
            }
        }
    }

    private fun postError(e: Throwable) {
        // A server error shows its own message, or an empty one if it has none; a lost connection
        // shows the no_internet string; anything else shows the generic text and is logged by
        // Timber, which is the only logged case.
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
