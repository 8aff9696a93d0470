/*
 * Converts a domain Category into the CategoryPresentation item that the home category menu shows,
 * pairing a title, an icon and a badge. Each title comes from StringResolver, which is given the
 * context, a text key and a string resource from this module. Badges follow two patterns. Numeric
 * badges are driven by an item count. Label badges hold text, and a showLabel flag on the category
 * decides whether they are flagged as new. The mapper is one extension function with no shared
 * state, so every call builds fresh objects.
 */
package gr.garrorel.home.presentation.categories

import android.content.Context
import gr.garrorel.home.R
import gr.garrorel.home.domain.entities.Category
import gr.garrorel.shellsmart.R.drawable
import gr.garrorel.string_resolver.StringResolver

/**
 * The when has no else branch, so it compiles only because Category is a sealed hierarchy; adding
 * a subtype forces a new branch here. Singleton cases are matched by equality. Data-carrying cases
 * are matched with is, so their fields (count, showLabel) are smart-cast and readable inside the
 * branch. Being suspend, the function must be called from a coroutine or another suspend function.
 */
internal suspend fun Category.toCategoryPresentation(context: Context): CategoryPresentation {
    return when (this) {
        // Static entries like this one get an empty count string and hasNew false, so their badge
        // carries no number and no new flag.
        Category.Main -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "menu_main",
                R.string.home_category_main,
            ),
            icon = drawable.ic_menu_home,
            badge = CategoryPresentationBadge(
                hasNew = false,
                count = "",
                isCount = true
            )
        )

        // Same fixed, empty-badge shape as Main; only the key, the string resource and the icon
        // differ.
        Category.Account -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "menu_my_account",
                R.string.home_category_my_account,
            ),
            icon = drawable.ic_menu_profil,
            badge = CategoryPresentationBadge(
                hasNew = false,
                count = "",
                isCount = true
            )
        )

        is Category.Messages -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "menu_messages",
                R.string.home_category_messages,
            ),
            icon = drawable.ic_menu_message,
            badge = CategoryPresentationBadge(
                hasNew = count > 0,
                count = count.toString(),
                isCount = true
            ),
            isAddition = true
        )

        is Category.News -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "menu_news",
                R.string.home_category_news,
            ),
            icon = drawable.ic_menu_news,
            badge = CategoryPresentationBadge(
                hasNew = count > 0,
                count = count.toString(),
                isCount = true
            )
        )

        // Messages and News above instead set hasNew to count > 0 and show count.toString(). A
        // count of 3 yields "3" with hasNew true, while 0 yields "0" with hasNew false. Messages
        // alone among them also sets isAddition to true.
        Category.Eshop -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "menu_eshop",
                R.string.home_category_eshop,
            ),
            icon = drawable.ic_menu_e_shop,
            badge = CategoryPresentationBadge(
                hasNew = false,
                count = "",
                isCount = true
            )
        )

        // Shares the "menu_eshop" key with Eshop but passes a separate string resource. Its icon
        // comes from this module's R.drawable rather than the shellsmart drawable set.
        Category.EshopCyprus -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "menu_eshop",
                R.string.home_category_eshop_cyprus,
            ),
            icon = R.drawable.ic_cyprus_catalog,
            badge = CategoryPresentationBadge(
                hasNew = false,
                count = "",
                isCount = true
            )
        )

        // Fixed shape again, with an empty count and hasNew false.
        Category.Help -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "menu_help",
                R.string.home_category_help,
            ),
            icon = drawable.ic_menu_help,
            badge = CategoryPresentationBadge(
                hasNew = false,
                count = "",
                isCount = true
            )
        )

        // The only branch that sets isLoggedInCategory and isVoiceQuestion; its key and resource
        // share the same name.
        Category.CustomerFeedback -> CategoryPresentation.CategoryItemPresentation(
            categoryId = this.id,
            title = StringResolver(
                context,
                "Mobile_voice_nav_title",
                R.string.Mobile_voice_nav_title,
            ),
            icon = drawable.ic_menu_opinion,
            badge = CategoryPresentationBadge(
                hasNew = false,
                count = "",
                isCount = true
            ),
            isLoggedInCategory = true,
            isVoiceQuestion = true
        )

        is Category.Lotteries -> {
            // The "new" label is resolved before the title
            val badge = CategoryPresentationBadge(
                hasNew = showLabel,
                count = StringResolver(
                    context,
                    "Mobile_contests_contests_menu_new",
                    R.string.home_category_new_feature,
                ),
                isCount = false
            )
            // Here isCount is false, so the badge's count field holds the resolved label text
            // rather than a number, and hasNew simply mirrors showLabel.
            CategoryPresentation.CategoryItemPresentation(
                categoryId = this.id,
                title = StringResolver(
                    context,
                    "Mobile_contests_contests_menu",
                    R.string.home_category_lotteries,
                ),
                icon = R.drawable.ic_lotteries,
                badge = badge,
                isAddition = false
            )
        }

        is Category.WheelOfFortune -> {
            // Builds the same label badge as Lotteries from the same key and resource; only this
            // category's own showLabel value changes the result.
            val badge = CategoryPresentationBadge(
                hasNew = showLabel,
                count = StringResolver(
                    context,
                    "Mobile_contests_contests_menu_new",
                    R.string.home_category_new_feature,
                ),
                isCount = false
            )
            // isAddition is not passed here, so it takes whatever default CategoryItemPresentation
            // declares. Lotteries, Counters and Coupons pass false explicitly.
            CategoryPresentation.CategoryItemPresentation(
                categoryId = this.id,
                title = StringResolver(
                    context,
                    "Mobile_allSpin",
                    R.string.home_wheeloffortune_main,
                ),
                icon = R.drawable.ic_wheel_of_fortune,
                badge = badge
            )
        }

        is Category.Counters -> {
            // Same label-badge pattern; each contest-style branch builds its own badge instance
            // rather than sharing one.
            val badge = CategoryPresentationBadge(
                hasNew = showLabel,
                count = StringResolver(
                    context,
                    "Mobile_contests_contests_menu_new",
                    R.string.home_category_new_feature,
                ),
                isCount = false
            )
            // The title key is specific to counters, while the badge reuses the shared contests
            // "new" key.
            CategoryPresentation.CategoryItemPresentation(
                categoryId = this.id,
                title = StringResolver(
                    context,
                    "Mobile_counters_counters_menu",
                    R.string.home_category_counters,
                ),
                icon = R.drawable.ic_counters,
                badge = badge,
                isAddition = false
            )
        }

        is Category.Coupons -> {
            // Coupons reuse the label badge unchanged, so a showLabel of true marks the entry as
            // new with the resolved label.
            val badge = CategoryPresentationBadge(
                hasNew = showLabel,
                count = StringResolver(
                    context,
                    "Mobile_contests_contests_menu_new",
                    R.string.home_category_new_feature,
                ),
                isCount = false
            )
            // The title key sits under the counters prefix even though this is the coupons entry;
            // its icon is ic_winnings and isAddition is explicitly false.
            CategoryPresentation.CategoryItemPresentation(
                categoryId = this.id,
                title = StringResolver(
                    context,
                    "Mobile_counters_won_coupons_menu",
                    R.string.home_category_coupons,
                ),
                icon = R.drawable.ic_winnings,
                badge = badge,
                isAddition = false
            )
        }
    }
}
