/*
 * Holds one question-and-answer entry, identified by a Long id.
 */
package gr.garrorel.help.domain.entities

data class Faq(
    val id: Long,
    val question: String,
    val answer: String
)
