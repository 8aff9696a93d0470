/*
 * Converts a network news record into a domain News, with null fields becoming 0, false or an
 * empty string.
 */
package gr.garrorel.news.data

import gr.garrorel.news.data.model.response.RemoteNews
import gr.garrorel.news.domain.entities.News

fun RemoteNews.toNews(): News = News(
    id = id ?: 0,
    text = text.orEmpty(),
    title = title.orEmpty(),
    date = date ?: 0,
    isRead = isRead ?: false,
    imageUrl = image.orEmpty()
)
