/*
 * Reads the deleted ids first, then the messages, and returns the messages in their original order
 * minus those ids.
 */
package gr.garrorel.messages.domain.usecases

import gr.garrorel.core.domain.entities.Message
import gr.garrorel.messages.domain.repositories.MessagesRepository

class GetMessagesUseCaseImpl(private val repository: MessagesRepository) : GetMessagesUseCase {
    // Messages deleted on this device are left out
    override suspend fun invoke(): List<Message> {
        // For example, deleted ids [2] with messages 1, 2 and 3 leave 1 and 3.
        val deletedIds = repository.getDeletedMessagesIdList().toSet()
        return repository.getMessages().filterNot { it.id in deletedIds }
    }
}
