package gr.garrorel.messages.domain.usecases

import gr.garrorel.core.domain.entities.Message
import gr.garrorel.messages.domain.repositories.MessagesRepository

class GetMessageUseCaseImpl(private val repository: MessagesRepository) : GetMessageUseCase {
    // Loading a message also marks it as read
    override suspend fun invoke(id: Long): Message = repository.getMessageById(id).also {
        repository.markAsRead(it.id)
    }
}
