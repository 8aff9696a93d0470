/*
 * Holds the latest value in a conflated broadcast channel seeded with the default value. Reads of
 * value and every flow from asFlow see the current item. emit suspends to send, and offer tries to
 * send without suspending.
 */
package gr.garrorel.core.framework.streams

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * The implementation of [ColdFlow]
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ColdFlowImpl<T>(private val defaultValue: T) : ColdFlow<T> {

    private val channel = ConflatedBroadcastChannel(defaultValue)

    override val value: T
        get() = channel.value ?: defaultValue

    override suspend fun emit(value: T) {
        channel.send(value)
    }

    @ExperimentalCoroutinesApi
    override fun offer(value: T) {
        channel.trySend(value)
    }

    override fun asFlow(): Flow<T> {
        // Each collector first gets the channel's latest value, then the values sent after it.
        return channel.asFlow()
    }
}
