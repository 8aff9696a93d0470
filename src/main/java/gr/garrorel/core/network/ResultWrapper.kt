/*
 * Outcome of safeApiCall: either the returned value, or an error title and message.
 */
package gr.garrorel.core.network

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T): ResultWrapper<T>()
    data class Error(val errorTitle: String, val message: String): ResultWrapper<Nothing>()
}
