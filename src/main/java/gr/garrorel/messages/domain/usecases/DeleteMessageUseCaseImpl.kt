/*
 * Passes the id straight to MessagesRepository.deleteMessage; any exception from the repository
 * reaches the caller.
 */
package gr.garrorel.messages.domain.usecases

import gr.garrorel.messages.domain.repositories.MessagesRepository

class DeleteMessageUseCaseImpl(private val repository: MessagesRepository) : DeleteMessageUseCase {
    override suspend fun invoke(id: Long) = repository.deleteMessage(id)
}
