/*
 * Turns domain values into the drawable ids, flags and display models the home screen uses. Each
 * function is a standalone extension with no shared state, so they can be called in any order. The
 * first three accept a nullable receiver, where null gives a default logo, an update request or a
 * null card.
 */
package gr.garrorel.home.presentation

import android.content.Context
import androidx.annotation.DrawableRes
import gr.garrorel.core.domain.entities.Card
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.home.R
import gr.garrorel.home.domain.entities.MenuItem
import gr.garrorel.home.presentation.cards.loyalty.HomeLoyaltyCard
import gr.garrorel.string_resolver.getStringOrDefault
import gr.garrorel.shellsmart.R as AppR

/**
 * Only codes 1, 2 and 4 get a brand selector; 3, any other number and null all get the default
 * one.
 */
@DrawableRes
fun Int?.toSelectorLogoResource(): Int {
    return when (this) {
        1 -> R.drawable.selector_visa_logo               //TYPE_VISA
        2 -> R.drawable.selector_mastercard_logo         //TYPE_MASTERCARD
        4 -> R.drawable.selector_american_express_logo   //TYPE_AMERICANEXPRESS
        else -> R.drawable.selector_default_payment_card //TYPE_UNKNOWN or null
    }
}

fun Profile?.toUpdateTerms(): UpdateTerms {
    // True unless both the terms flag and the information-processing flag are exactly true, so a
    // null profile, loyalty or flag asks for an update.
    val shouldUpdateTerms =
        !(this?.loyalty?.termsAccepted == true && this?.loyalty?.informationProcessing?.accepted == true)
    // Elvis binds tighter than >, so a missing acceptedAt becomes 0 and gives false; only a
    // timestamp later than the current time gives true.
    val shouldUpdateTermsLater =
        this?.loyalty?.informationProcessing?.acceptedAt ?: 0L > System.currentTimeMillis()
    return UpdateTerms(
        shouldUpdate = shouldUpdateTerms,
        isLater = shouldUpdateTermsLater,
    )
}

fun Card?.toHomeCard(): HomeLoyaltyCard? {
    // A null card maps to null. Otherwise spaces are removed from the number, so "1234 5678"
    // becomes "12345678", and the visibility flag is set only for types 1 and 2.
    return this?.let { card ->
        HomeLoyaltyCard(
            cardFrontImageResource = when (card.type) {
                // For type 0 only the country picks the front image, and any country other than
                // "cy" gets the same image as "gr".
                0L -> {
                    when (card.country) {
                        "gr" -> AppR.drawable.ic_registration_card
                        "cy" -> AppR.drawable.ic_reg_istration_card_cy
                        else -> AppR.drawable.ic_registration_card
                    }
                }

                1L -> AppR.drawable.ic_registration_card_red
                2L -> AppR.mipmap.ic_registration_card_black
                else -> AppR.drawable.ic_registration_card
            },
            cardBackBackground = when (card.type) {
                0L -> AppR.drawable.bg_loyaltycard_yellow
                1L -> AppR.drawable.bg_loyaltycard_red
                2L -> AppR.drawable.bg_loyaltycard_red
                else -> AppR.drawable.bg_loyaltycard_yellow
            },
            isShellVPowerVisible = card.type == 1L || card.type == 2L,
            number = card.number.replace(" ", "")
        )
    }
}

/**
 * The when has no else branch, so it must cover every MenuItem and a new item will not compile
 * until it is mapped here. Each title comes from getStringOrDefault with a string key and a local
 * resource id.
 */
fun MenuItem.toHomeTabMenuItem(context: Context): HomeTabMenuItem {
    return when (this) {
        MenuItem.Offers -> HomeTabMenuItem(
            name = context.getStringOrDefault("home_tab_offer", R.string.home_tab_offer),
            iconDefault = R.drawable.selector_tab_icon_services,
            iconSelected = R.drawable.selector_tab_icon_services_selected
        )

        MenuItem.Rewards -> HomeTabMenuItem(
            name = context.getStringOrDefault("home_tab_rewards", R.string.home_tab_rewards),
            iconDefault = R.drawable.selector_tab_icon_rewards,
            iconSelected = R.drawable.selector_tab_icon_rewards_selected
        )

        MenuItem.Eshop -> HomeTabMenuItem(
            name = context.getStringOrDefault("home_tab_eshop", R.string.home_tab_eshop),
            iconDefault = R.drawable.selector_tab_icon_product_category,
            iconSelected = R.drawable.selector_tab_icon_product_category_selected
        )

        MenuItem.Catalogue -> HomeTabMenuItem(
            name = context.getStringOrDefault("home_catalogue", R.string.home_catalogue),
            iconDefault = R.drawable.ic_cyprus_catalog_unselected,
            iconSelected = R.drawable.ic_cyprus_catalog
        )

        MenuItem.Stations -> HomeTabMenuItem(
            name = context.getStringOrDefault("home_tab_stations", R.string.home_tab_stations),
            iconDefault = R.drawable.selector_tab_icon_stations_map,
            iconSelected = R.drawable.selector_tab_icon_stations_map_selected
        )

    }
}
