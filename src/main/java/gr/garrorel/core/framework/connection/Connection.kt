/*
 * Single-method contract that reports whether a network link is currently available.
 */
package gr.garrorel.core.framework.connection

interface Connection {

    fun isConnected(): Boolean

}
