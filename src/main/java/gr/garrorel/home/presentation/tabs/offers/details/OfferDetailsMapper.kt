/*
 * Builds the HTML body for an offer's details page on the supplied IO dispatcher. It fills a
 * fixed, styled template with the offer's image, an empty date and the description. The result is
 * returned as OfferDetails together with the title and image path.
 */
package gr.garrorel.home.presentation.tabs.offers.details

import android.content.Context
import android.util.Log

import gr.garrorel.core.domain.entities.Offer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OfferDetailsMapper(
    private val ioDispatcher: CoroutineDispatcher,
    private val applicationContext: Context
) {
    companion object {
        /**
         * Template whose three brace-wrapped markers are replaced in invoke; its styling loads
         * Roboto from Google Fonts.
         */
        private const val HTML_TEMPLATE: String =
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
        private const val HTML_CONTENT_HOLDER: String = "{___CONTENT___}"
        private const val HTML_IMAGE_HOLDER: String = "{___IMAGE___}"
        private const val HTML_DATE_HOLDER: String = "{___DATE___}"
    }

    suspend operator fun invoke(offer: Offer): OfferDetails = withContext(ioDispatcher) {
        // Picks the offer image of type 1; when there is none, the path is empty and no img tag is
        // emitted.
        val offerImagePath = offer.imagePathOfType(1) ?: ""
        // For example, the path "a.png" with the description "<p>Hi</p>" yields one full-width
        // img, an empty date div and the description inserted as raw HTML.
        val result = HTML_TEMPLATE
            .replace(
                HTML_IMAGE_HOLDER,
                if (offerImagePath.isNotEmpty()) "<img style=\"max-width: auto;width: 100%;height: auto;\" src=\"${offerImagePath}\">" else "",
                ignoreCase = false
            )
            .replace(
                HTML_DATE_HOLDER,
                "",
                ignoreCase = false
            )
            .replace(HTML_CONTENT_HOLDER, offer.description ?: "", ignoreCase = false)

        // Writes the whole generated page to the debug log.
        Log.d("WebViewDebugging", result)
        OfferDetails(
            title = offer.title,
            imageUrl = offerImagePath,
            htmlContent = result
        )
    }
}
