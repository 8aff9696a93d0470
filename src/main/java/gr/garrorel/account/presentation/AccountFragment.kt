/*
 * Shows the account screen for the account held in the activity-shared view model, or an empty
 * view that leads to the welcome screen when there is none. Each account emission goes through
 * updateAccountViews. For a signed-in user it fills the name, card and points, and rebuilds the
 * pager, edit and barcode handlers. The space-free card number is stored in cardNumber and shared
 * by the clipboard copy and the barcode dialog. The barcode dialog is held in a field so
 * onDestroyView can close it together with the view.
 */
package gr.garrorel.account.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gr.garrorel.account.R
import gr.garrorel.account.databinding.FragmentAccountBinding
import gr.garrorel.account.domain.entities.Account
import gr.garrorel.account.presentation.state_pager_adapter.AccountCyprusFragmentStatePagerAdapter
import gr.garrorel.account.presentation.state_pager_adapter.AccountFragmentStatePagerAdapter
import gr.garrorel.common.code128.Barcode128Generator
import gr.garrorel.common.code128.Code128
import gr.garrorel.common.extensions.dp
import gr.garrorel.common.extensions.underline
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountFragment : BaseFragment<FragmentAccountBinding>() {

    /**
     * Koin's sharedViewModel gives this fragment the same instance as its host activity, so
     * account and error state outlive the fragment's view.
     */
    private val viewModel: AccountViewModel by sharedViewModel()
    private val getUserCountryUseCase: GetUserCountryUseCase by inject()
    private val navController: NavController by lazy { findNavController() }
    private var cardBarcodeDialog: AlertDialog? = null
    /**
     * Rewritten on every account emission. It is empty when the account or its card is null, and
     * the clipboard copy and barcode then carry an empty string.
     */
    private var cardNumber: String = ""

    private var accountFragmentStatePagerAdapter: FragmentStatePagerAdapter? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentAccountBinding {
        return FragmentAccountBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        // A dialog still showing after the view is gone would keep its views alive, so it is
        // dismissed and the reference cleared before the base class tears down the binding.
        cardBarcodeDialog?.dismiss()
        cardBarcodeDialog = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        observeEvents()
        observeStates()
    }

    private fun observeEvents() {
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
    }

    private fun observeStates() {
        viewModel.account.observe(viewLifecycleOwner, ::updateAccountViews)
        viewModel.cardImageResource.observe(viewLifecycleOwner, ::updateNotLoggedInCardResource)
    }

    private fun setupLoggedInViews() {
        setupViewPager()
        binding.accountEditImageView.setOnClickListener { navigateToEditProfile() }
        binding.accountLoyaltyBarcodeTextView.apply {
            underline()
            setOnClickListener {
                showBarcodeDialog()
            }
        }
    }

    private fun setupViewPager() {
        // This runs on every non-null account emission, so each update builds a fresh adapter and
        // sets it on the pager again.
        accountFragmentStatePagerAdapter = getAdapterByCountry()
        binding.accountViewPager.adapter = accountFragmentStatePagerAdapter
    }

    private fun getAdapterByCountry(): FragmentStatePagerAdapter {
        // runBlocking waits for the suspending country lookup on the calling thread. The code "cy"
        // picks the Cyprus adapter and every other value picks the default one.
        return runBlocking {
            if (getUserCountryUseCase() == "cy") AccountCyprusFragmentStatePagerAdapter(
                requireContext(),
                childFragmentManager,
            ) else AccountFragmentStatePagerAdapter(requireContext(), childFragmentManager)
        }
    }

    /**
     * Only visible while the empty view is shown, as the card art for users who are not signed in.
     */
    private fun updateNotLoggedInCardResource(@DrawableRes countryImageResource: Int) {
        binding.accountCardImageView.setImageResource(countryImageResource)
    }

    private fun updateAccountViews(account: Account?) {
        // Spaces are removed for copying and encoding, so "1234 5678 9012" becomes "123456789012".
        // The text view below keeps the spaced form.
        cardNumber = account?.loyalty?.card?.replace(" ", "").orEmpty()
        // The two flags are exact opposites, so exactly one of the signed-in layout and the empty
        // view is visible.
        binding.accountCoordinatorLayout.isVisible = account != null
        binding.accountEmptyViewRelativeLayout.isVisible = account == null
        if (account != null) {
            setupLoggedInViews()
            binding.apply {
                // This replaces the welcome-navigation listener set while signed out, so the now
                // hidden empty view stops navigating.
                accountEmptyViewRelativeLayout.setOnClickListener { }
                accountFullnameTextView.text = account.name
                accountLoyaltyCardValueTextView.text = account.loyalty.card
                // Locale.GERMAN groups thousands with dots, so 12345 points shows as "12.345"
                // followed by a space and the localized points label.
                accountPointsValueTextView.text = "${
                    NumberFormat.getNumberInstance(Locale.GERMAN).format(account.loyalty.points)
                } ${getString(gr.garrorel.shellsmart.R.string.home_text_points)}".orEmpty()
                // The long press reads cardNumber when it fires, not when it is set, so it always
                // copies the latest stripped number. The overlay only appears when the host is
                // AccountActivity.
                accountLoyaltyCardCopyIcon.setOnLongClickListener {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("cardNumber", cardNumber)
                    clipboard.setPrimaryClip(clip)
                    Log.d("ClipBoardDebugging", "Card number copied")
                    val activity = requireActivity()
                    if (activity is AccountActivity) {
                        activity.showOverlayDialog()
                    }
                    // Returning true consumes the long press, so no normal click follows it.
                    true
                }
            }
        } else {
            binding.accountEmptyViewRelativeLayout.setOnClickListener { navigateToWelcome() }
        }
    }

    private fun showBarcodeDialog() {
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_card_barcode, null)
        // Every tap builds a new dialog and overwrites the field, so only the latest one is closed
        // by the close icon and onDestroyView.
        cardBarcodeDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        cardBarcodeDialog?.apply {
            dismiss()
            show()
            this@AccountFragment.logEventToFirebase(
                R.string.account_log_category_name_transactions,
                R.string.account_log_action_name_display_barcode,
            )
        }
        val barcodeCloseImageView: ImageView = dialogView.findViewById(R.id.dialogCardBarcodeCloseImageView)
        val barcodeImageView: ImageView = dialogView.findViewById(R.id.dialogCardBarcodeImageView)
        // The encoder's data is fixed to the card number as it was when the dialog opened.
        val barcodeGenerator = Code128().apply { data = cardNumber }

        barcodeCloseImageView.setOnClickListener {
            cardBarcodeDialog?.dismiss()
        }
        // The barcode bitmap is generated once the image view has been measured
        barcodeImageView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val barcodeWidth: Int = barcodeImageView.measuredWidth
                val barcodeHeight: Int = barcodeImageView.measuredHeight
                // Early layout passes can report a zero size. The listener stays attached until
                // both sides are positive, then removes itself so the bitmap is drawn only once.
                if (barcodeWidth > 0 && barcodeHeight > 0) {
                    barcodeImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    barcodeImageView.setImageBitmap(
                        Barcode128Generator().getBitmap(
                            barcodeGenerator.data,
                            barcodeWidth.dp,
                            barcodeHeight.dp,
                        ),
                    )
                }
            }
        })
    }

    private fun showCopyDialog() {
        // This in-layout overlay is an alternative to a dialog, and both the close icon and the OK
        // button hide it again.
        binding.dialogCopyMessageTextView.text = getString(R.string.copied_to_clipboard)

        binding.overlayContainer.visibility = View.VISIBLE

        // Set up close and OK button listeners for dismissing the dialog
        binding.dialogCopyCloseImageView.setOnClickListener {
            hideCopyDialog()
        }

        binding.dialogCopyOkButton.setOnClickListener {
            hideCopyDialog()
        }
    }

    private fun hideCopyDialog() {
        binding.overlayContainer.visibility = View.GONE
    }

    private fun navigateToWelcome() {
        navController.navigate(AccountFragmentDirections.toWelcome())
    }

    private fun navigateToEditProfile() {
        // The event is logged before navigating, so it is recorded even if the destination fails
        // to open.
        logEventToFirebase(R.string.profile_edit_log_category, R.string.profile_edit_log_category_account_edit)
        navController.navigate(AccountFragmentDirections.toEditProfile())
    }
}
