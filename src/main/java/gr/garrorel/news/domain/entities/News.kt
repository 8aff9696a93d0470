/*
 * Immutable news item whose text the mapper renders as HTML and whose date it formats for display.
 */
package gr.garrorel.news.domain.entities

data class News(
  val id: Long,
  val text: String,
  val title: String,
  val date: Long,
  val isRead: Boolean,
  val imageUrl: String
)
