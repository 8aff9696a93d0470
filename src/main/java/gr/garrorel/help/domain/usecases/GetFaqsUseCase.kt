/*
 * Operator invoke lets callers call an instance like a function to get the FAQ list.
 */
package gr.garrorel.help.domain.usecases

import gr.garrorel.help.domain.entities.Faq

interface GetFaqsUseCase {

    suspend operator fun invoke(): List<Faq>
}
