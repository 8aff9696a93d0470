/*
 * Returns the message with the given id when invoked.
 */
package gr.garrorel.messages.domain.usecases

import gr.garrorel.core.domain.entities.Message

interface GetMessageUseCase {
    suspend operator fun invoke(id: Long): Message
}
