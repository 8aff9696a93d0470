/*
 * OkHttp interceptor that fails each request early with NoConnectionException, naming the URL,
 * when the Internet-tagged Connection reports no connectivity. Otherwise the request passes on
 * unchanged.
 */
package gr.garrorel.core.framework.interceptors

import gr.garrorel.core.framework.connection.Connection
import gr.garrorel.core.framework.connection.Internet
import gr.garrorel.core.framework.connection.NoConnectionException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectionInterceptor(
    @Internet private val connection: Connection
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!connection.isConnected()) {
            throw NoConnectionException("No internet connection: ${chain.request().url()}")
        }
        return chain.proceed(chain.request())
    }
}
