/*
 * Turns a domain Message into MessageDetails on the injected IO dispatcher. The HTML body comes
 * from filling three placeholders in a fixed template. The image slot gets an img tag or nothing,
 * the date slot gets the date as dd/MM/yy, and the content slot gets the description or an empty
 * string. A separate log suffix pairs the date as dd/MM with the title; the activity adds a prefix
 * and sends it to logScreenToFirebase.
 */
package gr.garrorel.messages.presentation.details

import android.content.Context
import gr.garrorel.core.domain.entities.Message
import gr.garrorel.core.framework.DateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class MessageDetailsMapper(
        private val ioDispatcher: CoroutineDispatcher,
        private val applicationContext: Context) {

    companion object {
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
            {___IMAGE___}
            <br><br>
            <div class="date">{___DATE___}</div>
            <br>
            <div class="content">{___CONTENT___}</div>
            </body>
            </html>
            """
        private const val HTML_IMAGE_HOLDER = "{___IMAGE___}"
        private const val HTML_DATE_HOLDER = "{___DATE___}"
        private const val HTML_CONTENT_HOLDER = "{___CONTENT___}"
    }

    /**
     * The operator form lets callers write mapper(message). The work runs inside
     * withContext(ioDispatcher) and suspends the caller until the result is ready.
     */
    suspend operator fun invoke(message: Message): MessageDetails {
        return withContext(ioDispatcher) {
            val date = DateFormatter.format(message.date, "dd/MM/yy")
            // A null image becomes empty, which selects the no-image branch below, so no empty img
            // tag is emitted.
            val imageUrl = message.image.orEmpty()

            val htmlContent = HTML_TEMPLATE
                    .replace(HTML_IMAGE_HOLDER, if (imageUrl.isNotEmpty()) {
                        "<img style=\"max-width: auto;width: 100%;height: auto;\" src=\"$imageUrl\">"
                    } else {
                        ""
                    })
                    .replace(HTML_DATE_HOLDER, date)
                    .replace(HTML_CONTENT_HOLDER, message.description.orEmpty())

            val logDate = DateFormatter.format(message.date, "dd/MM")
            // For example, the title "News" gives " - dd/MM - News". The leading space and dash
            // act as a separator after the activity's category string.
            val log = " - $logDate - ${message.title}"

            MessageDetails(message.title, htmlContent, log)
        }
    }
}
