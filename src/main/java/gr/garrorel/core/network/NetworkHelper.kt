/*
 * Runs an API call on the given dispatcher and turns its outcome into a ResultWrapper, so callers
 * get Success or Error instead of a thrown exception. Each failure type maps to an error title and
 * a message.
 */
package gr.garrorel.core.network

import gr.garrorel.core.framework.CoralApiException
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T) =
    withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            // The title is the HTTP status code for HttpException, the API error code for
            // CoralApiException, and empty otherwise. For example, a 404 response gives the title
            // "404".
            when (throwable) {
                is IOException -> ResultWrapper.Error("", throwable.message ?: "Something went wrong")
                is HttpException -> {
                    val code = throwable.code()
                    val errorResponse = throwable.message()!!
                    ResultWrapper.Error(code.toString(), errorResponse)
                }
                is CoralApiException -> {
                    val errorTitle = throwable.error.errorCode ?: ""
                    val errorMessage = throwable.error.errorMessage ?: "Something went wrong"
                    ResultWrapper.Error(errorTitle, errorMessage)
                }
                else -> {
                    val message = throwable.message
                    ResultWrapper.Error("", message ?: "Something went wrong")
                }
            }
        }
    }
