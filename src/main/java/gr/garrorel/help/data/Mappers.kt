package gr.garrorel.help.data

import gr.garrorel.help.data.model.response.RemoteFaq
import gr.garrorel.help.domain.entities.Faq

// Remote Faqs to Domain Faqs
fun RemoteFaq.toFaq() = Faq(
    id = id ?: -1L,
    question = title.orEmpty(),
    answer = answer.orEmpty()
)
