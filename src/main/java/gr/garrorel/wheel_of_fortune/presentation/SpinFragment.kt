/*
 * Runs the prize-wheel screen: it fills the wheel with placeholder slices, then reacts to LiveData
 * from a shared view model by showing the sign-in prompt or loader, the real wheel items and spin
 * counts, the spin animation and the result dialogs. A tap on the spin tab only asks the view
 * model, which answers through startSpin; a true answer starts a free spin and, 1000 ms later,
 * requests the result. The result then arrives through spinResult and steers the wheel to its
 * target. When the wheel stops, its listener shows the result dialog and re-enables the controls.
 * spinDialog keeps the last dialog shown so onDestroyView can dismiss it.
 */
package gr.garrorel.wheel_of_fortune.presentation

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import eightbitlab.com.blurview.RenderScriptBlur
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import gr.garrorel.wheel_of_fortune.R
import gr.garrorel.wheel_of_fortune.databinding.FragmentSpinBinding
import gr.garrorel.wheel_of_fortune.domain.entities.SpinInformation
import gr.garrorel.wheel_of_fortune.domain.entities.WheelItem
import gr.garrorel.wheel_of_fortune.external_library.model.LuckyItem
import gr.garrorel.wheel_of_fortune.presentation.gifts.GiftResultPresentation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SpinFragment : BaseFragment<FragmentSpinBinding>() {

    /**
     * Resolved lazily on first navigation, from the nav host that contains this fragment.
     */
    private val navController by lazy {
        findNavController()
    }

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so its LiveData state
     * (results, popup flags) outlives this fragment's view and is shared with other fragments of
     * that activity.
     */
    private val viewModel: SpinViewModel by sharedViewModel()

    /**
     * Holds only the most recently shown dialog, from either showResultDialog or
     * showNotEnoughSpinsDialog; onDestroyView dismisses and clears it.
     */
    private var spinDialog: MaterialDialog? = null

    /**
     * Assigned only inside the 1000 ms callback in startOrNotSpin, right after spinTheWheel. The
     * 6000 ms callback in showSpinResult cancels it when it has been set, so keep the assignment in
     * that callback.
     */
    var rotate: ObjectAnimator? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpinBinding {
        return FragmentSpinBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Both titles use the same remote key "Mobile_allSpin_title" and differ only in the local
     * resource id; logged-in users get spin_activity_list_title.
     */
    private fun setTitle(isLoggedIn: Boolean) {
        var customTitle = StringResource(
            R.string.mobile_allspin_title,
            "Mobile_allSpin_title"
        )
        if (isLoggedIn) {
            customTitle = StringResource(
                R.string.spin_activity_list_title,
                "Mobile_allSpin_title"
            )
        }
        viewModel.setTitle(customTitle, isLoggedIn)
    }

    private fun setupViews() {
        // The blur samples the root view and updates automatically, so the loader overlay blurs
        // live content beneath it.
        binding.blurView.setupWith(binding.root)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurAutoUpdate(true)

        // WHEEL
        val colors = arrayOf("#C04E67", "#E7E6DB", "#EDAD42", "#3A7AA7", "#4B9E82")

        val list = ArrayList<LuckyItem>()

        // These text-less slices stay on screen until setupWheelItems replaces the data with the
        // items from spinInformation.
        for (i in 0..11) {
            val item1 = LuckyItem().apply {
                secondaryText = ""
                textColor = ContextCompat.getColor(requireContext(), gr.garrorel.shellsmart.R.color.txtBlack)
                color = Color.parseColor(colors.get(i % 5))
            }
            list.add(item1)
        }

        binding.luckyWheel.setData(list)
        binding.luckyWheel.setRound(4)
        // Touch is off, so a spin can start only through spinTabLayout and the view model.
        binding.luckyWheel.setTouchEnabled(false)

        // Fires when the wheel stops on its target. It passes latestSpin = false, so closing this
        // dialog does not call setResultSeen. The !! relies on spinResult having been set, which
        // showSpinResult needs to start the targeted spin. The view model then refreshes the spin
        // information and finishSpin restores the controls.
        binding.luckyWheel.setLuckyRoundItemSelectedListener { _ ->
            binding.luckyWheel.ivCursorView.setRotation(0f)
            showResultDialog(viewModel.spinResult.value!!, false)
            viewModel.presentSpinInformation(true)
            finishSpin(true)
        }

        binding.luckyWheel.spinTabLayout.setOnClickListener {
            // The spin does not start here; the view model's answer comes back through the
            // startSpin observer into startOrNotSpin.
            viewModel.startOrNotTheWheel()
        }

        binding.spinGiftImageView.setOnClickListener {
            logEventToFirebase(
                this,
                R.string.view_allspin_action_category,
                R.string.history_allspin_action_name,
            )
            navigateToGifts()
        }

        binding.spinsAccountNotLoggedinLayout.setOnClickListener {
            navigateToWelcome()
        }
    }

    /**
     * Logged-in users get the loader and a request for spin information; getSpinInformation hides
     * the loader again once that data arrives. Others get the sign-in layout and no loader.
     */
    private fun updateLoggedInViews(isLoggedIn: Boolean) {
        binding.spinsAccountNotLoggedinLayout.isGone = isLoggedIn
        setTitle(isLoggedIn)
        when (isLoggedIn) {
            true -> {
                toggleLoader(true)
                viewModel.presentSpinInformation(false)
            }
            false -> {
                toggleLoader(false)
            }
        }
    }

    /**
     * The blur and the progress layout are always shown or hidden together.
     */
    private fun toggleLoader(shouldShow: Boolean) {
        binding.blurView.isVisible = shouldShow
        binding.networkingProgressRelativeLayout.isVisible = shouldShow
    }

    private fun showResultDialog(giftResultPresentation: GiftResultPresentation, latestSpin: Boolean) {
        // Returns when the activity is missing or finishing, or the fragment is not added, since
        // requireContext below would fail or the dialog would have no live window.
        if (!isAttached()) return

        if (!viewModel.shouldDisplayPopup()) return

        // Called right after the guards pass, before the dialog is built or shown.
        viewModel.popupDisplayed()

        val dialog = MaterialDialog(requireContext()).apply {
            customView(R.layout.dialog_spin_win)
            cornerRadius(16F)
            cancelOnTouchOutside(false)

            // Runs on every dismissal, including the two button paths below. Those paths already
            // call setResultSeen themselves, so for a latest spin the view model receives it twice
            // when a button closes the dialog.
            onDismiss {
                if (latestSpin) {
                    viewModel.setResultSeen()
                }
            }
        }

        val dialogView = dialog.getCustomView()
        val closeImageView = dialogView.findViewById<ImageView>(R.id.dialogSpinWinCloseImageView)
        val spinWinImageView = dialogView.findViewById<ImageView>(R.id.dialogSpinWinImageView)
        val winTitleTextView = dialogView.findViewById<TextView>(R.id.dialogSpinWinTitleTextView)
        val subtitleTextView = dialogView.findViewById<TextView>(R.id.dialogSpinSubtitleTextView)
        val spinWinMessageTextView = dialogView.findViewById<TextView>(R.id.dialogSpinWinMessageTextView)
        val spinWinLearButton = dialogView.findViewById<TextView>(R.id.dialogSpinWinLearButton)
        spinWinLearButton.text = getString(R.string.mobile_spins_spins_ok)

        // A lost result overwrites title and description on the passed object with localized texts
        // and shows them in the title and subtitle views. The message view keeps its layout
        // visibility. A win shows a congratulations title, the gift title as subtitle and the
        // description in the message view, which is made visible.
        if (giftResultPresentation.type == TypeGifts.Empty.type) {
            logScreenToFirebase(
                this,
                R.string.lost_screen_name
            )

            //Change texts
            giftResultPresentation.title = dialog.context.getStringOrDefault(
                "Mobile_spins_try_again",
                R.string.mobile_spins_try_again
            )
            giftResultPresentation.description = dialog.context.getStringOrDefault(
                "mobile_spins_no_win_this_time",
                R.string.mobile_spins_no_win_this_time
            ).fromHtml()

            winTitleTextView.text = giftResultPresentation.title
            subtitleTextView.text = giftResultPresentation.description
        } else {
            logScreenToFirebase(
                this,
                R.string.won_screen_name
            )

            winTitleTextView.text = dialog.context.getStringOrDefault(
                "Mobile_spins_congrats",
                R.string.mobile_spins_congrats
            )
            subtitleTextView.text = giftResultPresentation.title
            spinWinMessageTextView.text = giftResultPresentation.description
            spinWinMessageTextView.isVisible = true
        }
        // Both branches use the gift's own drawable.
        spinWinImageView.setImageResource(giftResultPresentation.giftTypeDrawableRes)

        closeImageView.setOnClickListener {
            logsEventByType(giftResultPresentation.type)
            if (latestSpin) {
                viewModel.setResultSeen()
            }

            dialog.dismiss()
        }

        spinWinLearButton.setOnClickListener {
            logsEventByType(giftResultPresentation.type)
            if (latestSpin) {
                viewModel.setResultSeen()
            }

            dialog.dismiss()
        }

        dialog.show()
        spinDialog = dialog
    }

    /**
     * Wins pass the gift type as an extra event parameter; a loss logs without it.
     */
    private fun logsEventByType(type: String?) {
        if (type == TypeGifts.Empty.type) {
            logEventToFirebase(
                this,
                R.string.view_allspin_lost_action_category,
                R.string.lost_close_allspin_action_name,
            )
        } else {
            logEventToFirebase(
                this,
                R.string.view_allspin_won_action_category,
                R.string.won_close_allspin_action_name,
                type
            )
        }
    }

    private fun navigateToWelcome() {
        val welcomeDirection = SpinFragmentDirections.toWelcome()
        navController.navigate(welcomeDirection)
    }

    private fun observeViewModel() {

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-registered by onViewCreated.
        viewModel.isLoggedIn.observe(viewLifecycleOwner, ::updateLoggedInViews)
        viewModel.isFinished.observe(viewLifecycleOwner, ::finishSpin)
        viewModel.startSpin.observe(viewLifecycleOwner, ::startOrNotSpin)
        viewModel.spinInformation.observe(viewLifecycleOwner, ::getSpinInformation)
        viewModel.spinResult.observe(viewLifecycleOwner) {
            when (it) {
                // A null spinResult or latestSpin is ignored, so clearing these values in the view
                // model does not reopen a dialog or restart the wheel.
                null -> return@observe
                else -> showSpinResult(it)
            }
        }
        viewModel.latestSpin.observe(viewLifecycleOwner) {
            when (it) {
                null -> return@observe
                else -> showLatestSpin(it)
            }
        }
    }

    private fun showLatestSpin(giftResultPresentation: GiftResultPresentation) {
        // Passes latestSpin = true, so any way of closing this dialog reports the result as seen.
        showResultDialog(giftResultPresentation, true)
    }

    private fun showSpinResult(giftResultPresentation: GiftResultPresentation) {
        // The target index is the gift's position in the slice order built by setupWheelItems.
        binding.luckyWheel.startLuckyWheelWithTargetIndex(giftResultPresentation.position)
        // A fixed 6000 ms delay, separate from the wheel's stop callback, stops the cursor wobble
        // started in startOrNotSpin and straightens the cursor.
        Handler(Looper.getMainLooper()).postDelayed({
            rotate?.cancel()
            binding.luckyWheel.ivCursorView.setRotation(0f)
        }, 6000)
    }

    private fun getSpinInformation(spinInformation: SpinInformation) {
        // With no wheel items, the empty layout replaces the wheel and the terms icon is hidden.
        // Otherwise the wheel, the history badge count, the spin counter and the items are filled
        // in. The loader is hidden in both cases.
        when (spinInformation.wheelItems.isEmpty()) {
            true -> {
                viewModel.changeTermsIconVisibility(false)

                binding.spinMainLayout.isGone = true
                binding.spinEmptyLayout.isVisible = true
            }
            false -> {
                viewModel.changeTermsIconVisibility(true)

                binding.spinMainLayout.isVisible = true
                binding.spinEmptyLayout.isGone = true

                binding.spinGiftBadgeTextView.text = spinInformation.historyCount.toString()

                checkAvailableSpins(spinInformation.availableSpins)

                setupWheelItems(spinInformation.wheelItems)
            }
        }
        toggleLoader(false)
    }

    private fun setupWheelItems(wheelItems: List<WheelItem>) {
        val list = ArrayList<LuckyItem>()
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, so
        // each item's colors must be valid color strings such as "#RRGGBB".
        for (index in wheelItems.indices) {
            val item1 = LuckyItem().apply {
                secondaryText = wheelItems[index].itemTitle
                textColor = Color.parseColor(wheelItems[index].itemTextColor)
                color = Color.parseColor(wheelItems[index].itemBodyColor)
            }
            list.add(item1)
        }
        binding.luckyWheel.setData(list)
    }

    /**
     * The gifts entry and the terms icon are both dimmed and disabled while the badge is only
     * dimmed, since it has no click handler of its own.
     */
    private fun changeAlphaAndEnabledOfLayouts(alpha: Float, isEnabled: Boolean) {
        binding.spinGiftImageView.alpha = alpha
        binding.spinGiftBadgeTextView.alpha = alpha
        binding.spinGiftImageView.isEnabled = isEnabled

        viewModel.changeTermsIconEnabledAlpha(isEnabled)
    }

    private fun startOrNotSpin(start: Boolean) {
        when (start) {
            true -> {
                logEventToFirebase(
                    this,
                    R.string.view_allspin_action_category,
                    R.string.available_spins_allspin_action_name
                )
                // During a spin the gifts entry and terms icon are dimmed and disabled, and the
                // wheel center shows a half-transparent progress image.
                changeAlphaAndEnabledOfLayouts(0.5f, false)
                binding.luckyWheel.setLuckyWheelCenterImage(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.wheel_center_progress,
                        null,
                    )
                )
                binding.luckyWheel.setLuckyWheelCenterAlpha(0.5f)

                // 320 matches the wobble animator's start value, so the animation begins without a
                // jump.
                binding.luckyWheel.ivCursorView.setRotation(320f)
                binding.luckyWheel.startLuckyWheel()
                // After the free spin has run for 1000 ms, the result is requested and the cursor
                // starts swinging between 320 and 340 degrees every 200 ms until the 6000 ms
                // callback in showSpinResult cancels it.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.spinTheWheel()
                    rotate =
                        ObjectAnimator.ofFloat(binding.luckyWheel.ivCursorView, "rotation", 320f, 340f).apply {
                            duration = 200
                            repeatCount = ObjectAnimator.INFINITE
                        }
                    rotate!!.start()
                }, 1000)

                // Disabled right away, not in the delayed callback, so a second tap within those
                // 1000 ms cannot start another spin; finishSpin re-enables it.
                binding.luckyWheel.spinTabLayout.isEnabled = false
            }
            false -> {
                logEventToFirebase(
                    this,
                    R.string.view_allspin_action_category,
                    R.string.no_spins_allspin_action_name
                )
                showNotEnoughSpinsDialog()
            }
        }
    }

    private fun checkAvailableSpins(availableSpins: Int) {
        binding.luckyWheel.setLuckyWheelCenterSpinAmount(availableSpins)

        // Only exactly 1 uses the singular label; 0 and any count of 2 or more use
        // "Mobile_spins_plural".
        when (availableSpins) {
            1 -> binding.luckyWheel.setSpinRemainTitleTextView(
                requireContext().getStringOrDefault(
                    "Mobile_spins_single",
                    R.string.mobile_spins_single
                ),
            )
            else -> binding.luckyWheel.setSpinRemainTitleTextView(
                requireContext().getStringOrDefault(
                    "Mobile_spins_plural",
                    R.string.mobile_spins_plural
                ),
            )
        }

        // Zero spins switch to the invalid center image with grey text. That branch leaves the
        // badge color unchanged, so the badge keeps its last color.
        when (availableSpins == 0) {
            true -> {
                binding.luckyWheel.setLuckyWheelCenterImage(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.wheel_center_invalid,
                        null,
                    )
                )

                binding.luckyWheel.setLuckyWheelCenterTextViewColor(
                    ContextCompat.getColor(requireContext(), gr.garrorel.shellsmart.R.color.grey)
                )
            }
            false -> {
                binding.luckyWheel.setLuckyWheelCenterImage(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.wheel_center,
                        null,
                    )
                )

                binding.luckyWheel.setLuckyWheelCenterTextViewColor(
                    ContextCompat.getColor(requireContext(), gr.garrorel.shellsmart.R.color.rebrand_text)
                )

                binding.luckyWheel.setSpinRemainBadgeTextViewColor(
                    ContextCompat.getColor(requireContext(), gr.garrorel.shellsmart.R.color.crimson)
                )
            }
        }
    }

    private fun finishSpin(finish: Boolean) {
        // False is a no-op. The progress center image set in startOrNotSpin is not reset here;
        // checkAvailableSpins sets the center image again when new spin information arrives.
        when (finish) {
            true -> {
                binding.luckyWheel.setLuckyWheelCenterAlpha(1f)
                binding.luckyWheel.spinTabLayout.isEnabled = true
                changeAlphaAndEnabledOfLayouts(1f, true)
            }
            false -> Unit
        }
    }

    private fun showNotEnoughSpinsDialog() {
        logScreenToFirebase(this, R.string.no_spin_screen_log)
        // Reuses the win dialog layout. The subtitle view holds the message, and the message view
        // keeps its layout visibility.
        val dialog = MaterialDialog(requireContext()).apply {
            customView(R.layout.dialog_spin_win)
            cornerRadius(16F)
            cancelOnTouchOutside(false)

            // The empty dismiss handler means this dialog reports nothing to the view model,
            // unlike the result dialog.
            onDismiss {

            }
        }

        val dialogView = dialog.getCustomView()

        val closeImageView = dialogView.findViewById<ImageView>(R.id.dialogSpinWinCloseImageView)
        val dialogSpinWinImageView = dialogView.findViewById<ImageView>(R.id.dialogSpinWinImageView)
        dialogSpinWinImageView.setImageResource(R.drawable.ic_spin_wheel)

        val dialogSpinWinTitleTextView = dialogView.findViewById<TextView>(R.id.dialogSpinWinTitleTextView)
        dialogSpinWinTitleTextView.text =
            requireContext().getStringOrDefault("Mobile_spins_no_spins", R.string.mobile_spins_no_spins)

        val dialogSpinWinMessageTextView = dialogView.findViewById<TextView>(R.id.dialogSpinSubtitleTextView)
        dialogSpinWinMessageTextView.text = requireContext().getStringOrDefault(
            remoteKey = "Mobile_spins_win_more_spins",
            stringRes = R.string.mobile_spins_win_more_spins
        )
        val spinBadgeBackTextView = dialogView.findViewById<TextView>(R.id.dialogSpinWinLearButton)
        spinBadgeBackTextView.text = getString(R.string.mobile_spins_spins_ok)

        closeImageView.setOnClickListener {
            logEventToFirebase(this, R.string.view_no_spin_action_category, R.string.no_spin_close_allspin_action_name)
            dialog.dismiss()
        }

        spinBadgeBackTextView.setOnClickListener {
            logEventToFirebase(this, R.string.view_no_spin_action_category, R.string.no_spin_close_allspin_action_name)
            dialog.dismiss()
        }

        dialog.show()
        spinDialog = dialog
    }

    override fun onResume() {
        // The screen is logged on every resume, including returns from the gifts or welcome
        // screens.
        logScreenToFirebase(this, R.string.allspin_log_screen)
        super.onResume()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the dialog does not outlive it; cleared so the
        // reference is dropped.
        spinDialog?.dismiss()
        spinDialog = null
        super.onDestroyView()
    }

    private fun navigateToGifts() {
        val action = SpinFragmentDirections.toGiftsFragment()
        navController.navigate(action)
    }

    private fun isAttached(): Boolean {
        // Activity is checked for null first because requireActivity would throw when it is null.
        return if (activity == null || requireActivity().isFinishing || !isAdded) {
            false
        } else {
            true
        }
    }
}
