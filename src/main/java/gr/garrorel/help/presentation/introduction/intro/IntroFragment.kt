/*
 * Shows one page of an introductory guide. A factory stores the page position in the arguments,
 * and on view creation the fragment reads it, picks an image and text for that position and the
 * user's country, and binds them. The choice is made synchronously in getIntroDetails, so
 * handleArguments must run before setupViews. Only the countries gr and cy and positions 0 to 8
 * are mapped, and anything else throws. The image is set at once, while the text is set in a
 * coroutine tied to the view's lifecycle.
 */
package gr.garrorel.help.presentation.introduction.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.help.R
import gr.garrorel.help.databinding.FragmentIntroBinding
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class IntroFragment : BaseFragment<FragmentIntroBinding>() {

    /**
     * Resolved lazily through Koin on first access, which happens in getIntroDetails.
     */
    private val getUserCountryUseCase: GetUserCountryUseCase by inject()
    /**
     * Page index read from the arguments; -1 marks a missing value and matches no screen, so
     * getIntroDetails throws for it.
     */
    private var position: Int = -1

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIntroBinding {
        return FragmentIntroBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViews, which selects content by position.
        handleArguments()
        setupViews()
    }

    private fun handleArguments() {
        // With no arguments bundle this yields -1; a bundle without the key yields Bundle.getInt's
        // default of 0, which selects the first screen.
        position = arguments?.getInt(POSITION) ?: -1
    }

    private fun setupViews() {
        val introDetails = getIntroDetails()
        updateIntroDetails(introDetails)
    }

    /**
     * runBlocking waits for the country before any branch is chosen, so the caller gets finished
     * details. Example: position 3 and country gr give guide_content_four_screen with
     * barcode_four.
     */
    private fun getIntroDetails(): IntroDetails = runBlocking {
        val country = getUserCountryUseCase.invoke()

        // The outer match picks the page and the inner match picks the country. Country codes are
        // compared as exact lowercase strings, so any other value, including uppercase, throws
        // IllegalArgumentException.
        when (position) {
            SCREEN_ONE -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_first_screen,
                    "guide_content_first_screen",
                    R.drawable.bindcard_one
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_TWO -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_second_screen,
                    "guide_content_second_screen",
                    R.drawable.offers_two
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_THREE -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_third_screen,
                    "guide_content_third_screen",
                    R.drawable.account_three
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_FOUR -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_four_screen,
                    "guide_content_four_screen",
                    R.drawable.barcode_four
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_FIVE -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_five_screen,
                    "guide_content_five_screen",
                    R.drawable.rewards_five
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_SIX -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_six_screen,
                    "guide_content_six_screen",
                    R.drawable.coupons_voc_six
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_SEVEN -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_seven_screen,
                    "guide_content_seven_screen",
                    R.drawable.eshop_seven
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_EIGHT -> when (country) {
                GR -> IntroDetails(
                    R.string.guide_content_eight_screen,
                    "guide_content_eight_screen",
                    R.drawable.map_eight
                )
                CY -> IntroDetails(
                    R.string.guide_content_nine_screen,
                    "guide_content_nine_screen",
                    R.drawable.map_eight
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            SCREEN_NINE -> when (country) {
                GR, CY -> IntroDetails(
                    R.string.guide_content_nine_screen,
                    "guide_content_nine_screen",
                    R.drawable.voc_nine
                )
                else -> throw IllegalArgumentException("Invalid country code: $country")
            }
            else -> throw IllegalArgumentException("No data for position: $position")
        }
    }

    private fun updateIntroDetails(introDetails: IntroDetails) {
        binding.apply {
            helpIntroImageView.apply {
                setImageResource(introDetails.icon)
            }
            // The text is assigned inside a coroutine on the view lifecycle scope, so it is
            // cancelled if the view is destroyed first; the image above is set immediately.
            viewLifecycleOwner.lifecycleScope.launch {
                helpIntroTextView.apply {
                    text = getStringOrDefault(introDetails.remoteTextKey, introDetails.textResource)
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance for writing and handleArguments for reading.
         */
        private const val POSITION = "position"
        /**
         * Positions are zero-based: SCREEN_ONE is index 0 and SCREEN_NINE is index 8.
         */
        private const val SCREEN_ONE = 0
        private const val SCREEN_TWO = 1
        private const val SCREEN_THREE = 2
        private const val SCREEN_FOUR = 3
        private const val SCREEN_FIVE = 4
        private const val SCREEN_SIX = 5
        private const val SCREEN_SEVEN = 6
        private const val SCREEN_EIGHT = 7
        private const val SCREEN_NINE = 8
        /**
         * Only these two codes are mapped for every screen.
         */
        private const val GR = "gr"
        private const val CY = "cy"

        /**
         * Creating the fragment through this factory is what supplies the position; for example,
         * newInstance(8) leads to the ninth screen's text and the voc_nine image for gr or cy.
         */
        fun newInstance(position: Int): IntroFragment {
            val args = Bundle().apply {
                putInt(POSITION, position)
            }
            return IntroFragment().apply {
                arguments = args
            }
        }
    }
}
