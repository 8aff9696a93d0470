/*
 * OkHttp interceptor that appends the user's selected country and language as the country and la
 * query parameters, reading both from UserPreferencesRepository inside runBlocking, so the calling
 * thread waits. Country is added first, then language. Each is skipped when the URL already
 * carries that parameter, so values set by the caller win.
 */
package gr.garrorel.core.framework.interceptors

import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserConfigurationInterceptor(
    private val userPreferencesRepository: UserPreferencesRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking {
            var request = getRequestWithCountryParameter(chain.request())

            // The language step receives the request that may already hold the new country URL, so
            // both changes carry through.
            request = getRequestWithLanguageParameter(request)

            return@runBlocking chain.proceed(request)

        }
    }

    private suspend fun getRequestWithLanguageParameter(request: Request): Request {
        var newRequest = request

        val selectedLanguage =  userPreferencesRepository.getSelectedLanguage().toString()
        // The parameter is added only when absent; for example, a URL that already has la=el keeps
        // that value.
        if (newRequest.url().queryParameter(QUERY_NAME_LANGUAGE) == null) {
            val newUrl = newRequest.url().newBuilder()
                .addQueryParameter(
                    QUERY_NAME_LANGUAGE,
                    selectedLanguage
                )
                .build()

            // OkHttp requests are immutable, so a new request is built around the new URL.
            newRequest = newRequest.newBuilder().url(newUrl).build()
        }

        return newRequest
    }

    private suspend fun getRequestWithCountryParameter(request: Request): Request {
        var newRequest = request

        // Only the first emitted preferences snapshot is read, not later updates.
        val selectedCountry = userPreferencesRepository.userPreferencesFlow.first().selectedCountry
        if (newRequest.url().queryParameter(QUERY_NAME_COUNTRY) == null) {
            val newUrl = newRequest.url().newBuilder()
                .addQueryParameter(
                    QUERY_NAME_COUNTRY,
                    selectedCountry
                )
                .build()

            newRequest = newRequest.newBuilder().url(newUrl).build()
        }

        return newRequest
    }

    companion object {
        private const val QUERY_NAME_COUNTRY = "country"
        private const val QUERY_NAME_LANGUAGE = "la"
    }
}
