/*
 * Returns the list of messages to show when invoked.
 */
package gr.garrorel.messages.domain.usecases

import gr.garrorel.core.domain.entities.Message

interface GetMessagesUseCase {
    suspend operator fun invoke(): List<Message>
}
