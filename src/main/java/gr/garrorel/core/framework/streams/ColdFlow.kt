package gr.garrorel.core.framework.streams

import kotlinx.coroutines.flow.Flow

/**
 * Interface to contain the logic of [ConflatedBroadcastChannel].
 * The implementation will always have a value that can be observed by using [asFlow]
 */
interface ColdFlow<T> {

    /**
     * Return the value of the [ColdFlow] object
     */
    val value: T

    /**
     * Sends the given value to the [ColdFlow]
     */
    suspend fun emit(value: T)

    /**
     * Sends the given value to the [ColdFlow]
     */
    fun offer(value: T)

    /**
     * Returns a [Flow] to observe the values of the [ColdFlow]
     */
    fun asFlow(): Flow<T>
}
