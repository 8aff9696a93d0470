/*
 * OkHttp interceptor that adds the current session token as the X-Token header when a token
 * exists.
 */
package gr.garrorel.core.framework.interceptors

import gr.garrorel.core.domain.repositories.SessionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val sessionRepository: SessionRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking bridges the suspending flow read into OkHttp's synchronous intercept,
        // blocking the calling thread.
        return runBlocking {
            val session = sessionRepository.sessionFlow.first()
            // A null session or null token becomes empty, so the request goes out without the
            // header.
            val token = session?.token.orEmpty()

            val request = if (token.isNotEmpty()) {
                chain.request().newBuilder()
                    .addHeader(HEADER_TOKEN, token)
                    .build()
            } else {
                chain.request()
            }

            chain.proceed(request)
        }
    }

    companion object {
        private const val HEADER_TOKEN = "X-Token"
    }
}
