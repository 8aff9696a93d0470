package gr.garrorel.core.framework.connection

import android.content.Context
import android.net.NetworkCapabilities

/**
 * Connected when the active network goes over the mobile (cellular) network.
 */
class MobileConnection(private val context: Context) : Connection {

    override fun isConnected(): Boolean =
        context.isActiveNetworkOver(NetworkCapabilities.TRANSPORT_CELLULAR)
}
