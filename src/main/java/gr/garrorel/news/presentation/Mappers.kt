/*
 * Maps a domain news item for display, rendering its HTML text and formatting its date as
 * dd/MM/yyyy.
 */
package gr.garrorel.news.presentation

import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.news.domain.entities.News

fun News.toNewsPresentation() = NewsPresentation(
  id = id,
  title = title,
  text = text.fromHtml(),
  date = DateFormatter.format(date, "dd/MM/yyyy"),
  isRead = isRead,
  imageUrl = imageUrl
)
