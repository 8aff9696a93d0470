/*
 * Checks whether the active network uses wifi, through a helper that MobileConnection also calls
 * with the cellular transport.
 */
package gr.garrorel.core.framework.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connected when the active network goes over wifi.
 */
class WifiConnection(private val context: Context) : Connection {

    override fun isConnected(): Boolean =
        context.isActiveNetworkOver(NetworkCapabilities.TRANSPORT_WIFI)
}

/**
 * Gives false when the connectivity service is absent, no network is active, or that network's
 * capabilities are unavailable.
 */
internal fun Context.isActiveNetworkOver(transport: Int): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?: return false
    return capabilities.hasTransport(transport)
}
