/*
 * Holds two counts, one for messages and one for news.
 */
package gr.garrorel.home.domain.entities

data class InboxCount(val message: Long, val news: Long)
