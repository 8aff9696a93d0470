/*
 * Picks the toolbar title and the WebView start URL for a country code. The invoke operator
 * branches on "gr", "cy" or any other code. The first two resolve both values through
 * getStringOrDefault with a string key and a resource id. Any other code gets the url_eshop
 * resource and an empty title. Each country's URL comes from its own private helper, which
 * switches on an environment string.
 */
package gr.garrorel.home.presentation.eshop

import android.content.Context
import gr.garrorel.home.R
import gr.garrorel.string_resolver.getStringOrDefault

class DefaultValuesMapper {

    suspend operator fun invoke(context : Context, selectedCountry: String) : DefaultValues {
        // Only the "gr" and "cy" branches assign this, so a code such as "de" yields a
        // DefaultValues with title "".
        var title = ""
        val webviewUrl = when (selectedCountry) {
            "gr" -> {
                title =
                    context.getStringOrDefault(
                        "e_shop_title_toolbar",
                        R.string.home_category_eshop
                    ).orEmpty()
                getGreeceEshopUrl(context)
            }
            "cy" -> {
                title =
                    context.getStringOrDefault(
                        "catalogue",
                        R.string.home_category_eshop_cyprus
                    ).orEmpty()
                getCyprusEshopUrl(context)
            }
            else -> {
                context.getString(R.string.url_eshop)
            }
        }
        return DefaultValues(title, webviewUrl)
    }

    /**
     * Only the "production" branch can match. It passes the eshopUrlAllSmartAppGR key with
     * R.string.url_eshop, and orEmpty turns a null result into "".
     */
    private fun getGreeceEshopUrl(context: Context): String {
        // The build environment is fixed to "production" in this build.
        return when ("production") {
            "uat" -> {
                context.getStringOrDefault(
                    "eshopUatUrlStringGR",
                    R.string.url_eshop
                ).orEmpty()
            }
            "production" -> {
                context.getStringOrDefault(
                    "eshopUrlAllSmartAppGR",
                    R.string.url_eshop
                ).orEmpty()
            }
            else -> {
                context.getString(R.string.url_eshop)
            }
        }
    }

    /**
     * Same shape as the Greek helper, but it uses the CY keys and R.string.url_eshop_cy.
     */
    private fun getCyprusEshopUrl(context: Context): String {
        // The build environment is fixed to "production" in this build.
        return when ("production") {
            "uat" -> {
                context.getStringOrDefault(
                    "eshopUatUrlStringCY",
                    R.string.url_eshop_cy
                ).orEmpty()
            }
            "production" -> {
                context.getStringOrDefault(
                    "eshopUrlAllSmartAppCY",
                    R.string.url_eshop_cy
                ).orEmpty()
            }
            else -> {
                context.getString(R.string.url_eshop_cy)
            }
        }
    }
}
