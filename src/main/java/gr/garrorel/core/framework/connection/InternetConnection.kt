/*
 * Combines two tagged Connection checks into a single answer.
 */
package gr.garrorel.core.framework.connection

class InternetConnection(
    @Wifi private val wifiConnection: Connection,
    @Mobile private val mobileConnection: Connection
) : Connection {

    override fun isConnected(): Boolean {
        // This short-circuits, so the mobile check runs only when wifi reports false.
        return wifiConnection.isConnected() || mobileConnection.isConnected()
    }

}
