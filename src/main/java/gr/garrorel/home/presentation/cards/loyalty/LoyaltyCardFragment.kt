/*
 * Shows the home loyalty card, which flips from a front image to a Code 128 barcode of the card
 * number. From onViewCreated it observes four LiveData streams of the activity-shared
 * HomeViewModel. Profile and card updates each choose between logged-in and not-logged-in layouts,
 * and a null from either resets the views to the not-logged-in state. Text lookups through
 * getStringOrDefault run in coroutines on the view lifecycle scope. The barcode bitmap is drawn
 * only after layout has given the image view a nonzero size.
 */
package gr.garrorel.home.presentation.cards.loyalty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import gr.garrorel.common.FlipAnimation
import gr.garrorel.common.code128.Barcode128Generator
import gr.garrorel.common.code128.Code128
import gr.garrorel.common.extensions.dp
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentLoyaltyCardBinding
import gr.garrorel.home.presentation.HomeActivity
import gr.garrorel.home.presentation.HomeFragmentDirections
import gr.garrorel.home.presentation.HomeViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoyaltyCardFragment : BaseFragment<FragmentLoyaltyCardBinding>() {

  /**
   * sharedViewModel scopes HomeViewModel to the hosting activity, so this fragment reads the same
   * card and profile state as other fragments of that activity.
   */
  private val viewModel: HomeViewModel by sharedViewModel()

  /**
   * Lazy, so findNavController is first called on the first navigation, when the fragment is
   * attached to its host.
   */
  private val navController by lazy { findNavController() }

  override fun inflateViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentLoyaltyCardBinding {
    return FragmentLoyaltyCardBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    observeViewModel()
  }

  private fun observeViewModel() {
    // Every observer uses viewLifecycleOwner, so it is removed together with the view and never
    // touches binding after the view is destroyed.
    viewModel.loyaltyCard.observe(viewLifecycleOwner, ::updateCard)
    viewModel.profile.observe(viewLifecycleOwner, ::updateProfile)
    viewModel.notLoggedInBackgroundResource.observe(viewLifecycleOwner, ::updateNotLoggedInBackgroundResource)
    viewModel.barcodeLoading.observe(viewLifecycleOwner, ::updateBarcodeLoader)
  }

  private fun updateNotLoggedInBackgroundResource(backgroundResource: Int?) {
    backgroundResource?.let {
      binding.homeCardImageView.setImageResource(it)
    }
  }

  private fun updateProfile(profile: Profile?) {
    if (profile == null) {
      updateNotLoggedInViews()
    } else {
      updateLoggedInViews(profile)
    }
  }

  private fun updateBarcodeLoader(shouldShow: Boolean) {
    binding.barcodeProgressRelativeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  /**
   * A null card falls back to the not-logged-in views. Otherwise the card supplies the front
   * image, the back background, the logo visibility and the shown number, and the barcode is
   * rebuilt from that same number.
   */
  private fun updateCard(homeLoyaltyCard: HomeLoyaltyCard?) {
    if (homeLoyaltyCard == null) {
      updateNotLoggedInViews()
    } else {
      viewLifecycleOwner.lifecycleScope.launch {
        binding.homeCardDescTextView.text = getStringOrDefault(
          "Mobile_tapToAppearaBarcode",
          R.string.home_card_text_description_logged
        )
      }
      binding.homeCardImageView.setImageResource(homeLoyaltyCard.cardFrontImageResource)
      binding.loyaltyBarcodeContainer.setBackgroundResource(homeLoyaltyCard.cardBackBackground)
      binding.shellVPowerLogo.visibility = if (homeLoyaltyCard.isShellVPowerVisible) View.VISIBLE else View.GONE
      binding.isbnTextView.text = homeLoyaltyCard.number
      drawBarcode(homeLoyaltyCard.number)
    }
  }

  private fun drawBarcode(cardNumber: String) {
    val barcode = Code128().apply {
      data = cardNumber
    }
    // Wait until the image view has been measured before rendering the barcode bitmap.
    binding.barcodeImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The layout callback can fire while the view still measures zero. The listener stays
        // registered until both sizes are positive, then removes itself, so each drawBarcode call
        // renders one bitmap.
        val imageWidth = binding.barcodeImageView.measuredWidth
        val imageHeight = binding.barcodeImageView.measuredHeight
        if (imageWidth > 0 && imageHeight > 0) {
          binding.barcodeImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
          val bitmap = Barcode128Generator().getBitmap(barcode.data, imageWidth.dp, imageHeight.dp)
          binding.barcodeImageView.setImageBitmap(bitmap)
        }
      }
    })
  }

  private fun updateLoggedInViews(profile: Profile) {
    viewLifecycleOwner.lifecycleScope.launch {
      binding.apply {
        homeCardDescTextView.text = getStringOrDefault(
          "Mobile_tapToAppearaBarcode",
          R.string.home_card_text_description_logged
        )
        // Loyalty layout.
        homePointsAndNameGroup.visibility = View.VISIBLE
        // German grouping uses dots, so 12345 points shows as "12.345" followed by the localized
        // points label.
        homeUserPointsTextView.text = "${NumberFormat.getNumberInstance(Locale.GERMAN).format(profile.totalPoints)} ${getString(gr.garrorel.shellsmart.R.string.home_text_points)}"
        homeUsernameTextView.text = profile.personalDetails.fullName
        // A long press copies whatever isbnTextView currently shows, which is the number set in
        // updateCard. The overlay appears only when the host is a HomeActivity, and returning true
        // consumes the press.
        isbnCopyIcon.setOnLongClickListener {
          val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          val clip = ClipData.newPlainText("cardNumber", isbnTextView.text)
          clipboard.setPrimaryClip(clip)
          Log.d("ClipBoardDebugging", "Card number copied ---> ${isbnTextView.text}")
          if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).showOverlayDialog()
          }
          return@setOnLongClickListener true
        }
        // Show the Barcode after login.
        homeCardImageView.apply {
          isClickable = true
          background = null
          setOnClickListener {
            flipCard()
          }
        }
        // Tapping either the front image or the container flips the card.
        loyaltyCardContainerLayout.setOnClickListener {
          flipCard()
        }
      }
    }
  }

  private fun updateNotLoggedInViews() {
    viewLifecycleOwner.lifecycleScope.launch {
      binding.apply {
        homeCardDescTextView.text = getStringOrDefault(
          "home_card_text_description",
          R.string.home_card_text_description
        )
        homeCardImageView.apply {
          isClickable = true
          // In the not-logged-in state the card image gets a button background, and a tap opens
          // the welcome screen instead of flipping.
          background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_background_button)
          setOnClickListener { navigateToWelcome() }
        }
        // Loyalty layout.
        homePointsAndNameGroup.visibility = View.GONE
        // Clears the listeners that updateLoggedInViews set, so a logged-out card can neither flip
        // nor copy its number.
        loyaltyCardContainerLayout.setOnClickListener(null)
        isbnCopyIcon.setOnLongClickListener(null)
        // Forces the front side visible and hides the barcode, which undoes any flip left from the
        // logged-in state.
        loyaltyCardGroup.visibility = View.VISIBLE
        barcodeRelativeLayout.visibility = View.GONE
        // Navigate to the welcome screen if the front of the card is clicked.
        homeCardImageView.setOnClickListener {
          navigateToWelcome()
        }
      }
    }
  }

  private fun flipCard() {
    val flipAnimation = FlipAnimation(binding.loyaltyCardGroup, binding.barcodeRelativeLayout)
    // A GONE front group means the barcode side is showing, so the animation runs reversed back to
    // the front and logs the post-login screen. Otherwise it flips to the barcode and logs the
    // barcode screen.
    if (binding.loyaltyCardGroup.visibility == View.GONE) {
      flipAnimation.reverse()
      logScreenToFirebase(R.string.home_log_post_login)
    } else {
      logScreenToFirebase(R.string.home_log_barcode)
    }
    binding.loyaltyCardContainerLayout.startAnimation(flipAnimation)
  }

  private fun navigateToWelcome() {
    // Uses the generated HomeFragmentDirections action, so the navigation graph must define
    // homeToWelcome.
    val actionHomeToAddCard = HomeFragmentDirections.homeToWelcome()
    navController.navigate(actionHomeToAddCard)
  }
}
