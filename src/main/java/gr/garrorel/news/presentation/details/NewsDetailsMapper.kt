/*
 * Turns a domain News into NewsDetails on the injected dispatcher. It fills a fixed HTML
 * template's image, date and content placeholders, and it builds a short log suffix from the date
 * and title. The template and the placeholder tokens live in the companion object, and invoke
 * replaces the tokens in a set order.
 */
package gr.garrorel.news.presentation.details

import android.content.Context
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.news.domain.entities.News
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NewsDetailsMapper(private val ioDispatcher: CoroutineDispatcher,
                         private val applicationContext : Context) {
    companion object {
        /**
         * The template embeds these constants through string templates, so replace must use the
         * same constants to find the tokens.
         */
        private const val HTML_CONTENT_HOLDER = "{___CONTENT___}"
        private const val HTML_DATE_HOLDER = "{___DATE___}"
        private const val HTML_IMAGE_HOLDER = "{___IMAGE___}"
        private const val HTML_TEMPLATE =
            """
            <html>
            <head>
            <style>
            @import url('https://fonts.googleapis.com/css2?family=Roboto:wght@400;700&display=swap');
            body {
              font-family: 'Roboto', sans-serif;
              font-size: 16px;
              color: #404040;
              margin: 0;
              padding: 15;
            }
            .date {
              font-family: 'Roboto', sans-serif;
              font-weight: bold;
              font-size: 12px;
              color: #595959;
            }
            .date, .content {
              margin: 0px;
            }
            img {
              border-radius: 4%;
            }
            table {
              max-width: 100%;
              height: auto;
            }
            </style>
            </head>
            <body>
            $HTML_IMAGE_HOLDER
            <br><br>
            <div class="date">$HTML_DATE_HOLDER</div>
            <br>
            <div class="content">$HTML_CONTENT_HOLDER</div>
            </body>
            </html>
            """
    }

    suspend operator fun invoke(news: News) : NewsDetails {
        // The caller suspends while the formatting and string building run on ioDispatcher.
        return withContext(ioDispatcher, {
            val formattedDate = DateFormatter.format(news.date, "dd/MM/yy")
            // Steps run in the order image, date, content. Content goes last, so any placeholder
            // token inside news.text stays literal text. A null or empty imageUrl leaves no img
            // tag, and a null text gives an empty content div.
            val htmlContent = HTML_TEMPLATE
                .replace(
                    HTML_IMAGE_HOLDER,
                    if (news.imageUrl.isNullOrEmpty()) "" else "<img style=\"max-width: auto;width: 100%;height: auto;\" src=\"${news.imageUrl}\">",
                )
                .replace(HTML_DATE_HOLDER, formattedDate)
                .replace(HTML_CONTENT_HOLDER, news.text ?: "")
            // The log uses a shorter dd/MM date, giving " - dd/MM - title".
            NewsDetails(title = news.title, htmlContent = htmlContent, log = " - ${DateFormatter.format(news.date, "dd/MM")} - ${news.title}")
        })
    }
}
