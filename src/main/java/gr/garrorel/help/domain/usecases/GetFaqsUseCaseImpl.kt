/*
 * Fulfils GetFaqsUseCase by passing straight through to the injected FaqsRepository, with no
 * filtering or mapping.
 */
package gr.garrorel.help.domain.usecases

import gr.garrorel.help.domain.entities.Faq
import gr.garrorel.help.domain.repositories.FaqsRepository

class GetFaqsUseCaseImpl(
    private val faqsRepository: FaqsRepository
) : GetFaqsUseCase {

    override suspend fun invoke(): List<Faq> {
        return faqsRepository.getFaqs()
    }
}
