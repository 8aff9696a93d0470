/*
 * IOException that ConnectionInterceptor throws when there is no connection; its message defaults
 * to empty.
 */
package gr.garrorel.core.framework.connection

import java.io.IOException

class NoConnectionException(override val message: String = "") : IOException(message)
