/*
 * Deletes one message by its id when invoked.
 */
package gr.garrorel.messages.domain.usecases

interface DeleteMessageUseCase {
    suspend operator fun invoke(id: Long)
}
