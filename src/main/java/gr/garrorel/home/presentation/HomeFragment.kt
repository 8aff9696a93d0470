/*
 * Runs the home screen: a collapsing app bar with a toolbar, a cards pager and a main menu pager
 * (both ViewPager2 with tabs), a side drawer, a promotional banner, and a set of dialogs.
 * onViewCreated first starts work in the shared HomeViewModel, then subscribes to its LiveData,
 * then builds the pagers in coroutines tied to the view lifecycle; onResume refreshes the profile,
 * banner and terms each time the screen returns. Each LiveData emission drives one view update or
 * dialog. Dialogs are kept in fields so a new emission dismisses the previous one, and
 * onDestroyView dismisses any still open. The app bar's scroll offset shapes the tab strip and
 * calls a toolbar behaviour that is swapped by login state. Helper listener and callback classes
 * receive this fragment and act through its internal members.
 */
package gr.garrorel.home.presentation

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import coil.api.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gr.garrorel.common.extensions.getDp
import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.common.extensions.orFalse
import gr.garrorel.common.extensions.toBoldSpannable
import gr.garrorel.core.domain.NotificationEvent
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.core.domain.entities.coupon_win.CouponWin
import gr.garrorel.core.domain.entities.coupon_win.CouponWinStateFlow
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentHomeBinding
import gr.garrorel.home.domain.entities.Banner
import gr.garrorel.home.domain.usecases.GetMenuItemsUseCase
import gr.garrorel.home.presentation.feedback.FeedbackActivity
import gr.garrorel.home.presentation.fragment_state_adapters.CardsStateAdapter
import gr.garrorel.home.presentation.fragment_state_adapters.HomeCardsCyprusFragmentStateAdapter
import gr.garrorel.home.presentation.fragment_state_adapters.HomeCardsFragmentStateAdapter
import gr.garrorel.shellsmart.domain.LotteryWinNotificationEventStateFlow
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.presentation.buildAndshowProfileTransactionCardDialog
import gr.garrorel.shellsmart.presentation.buildAndshowUpgradeCardDialog
import gr.garrorel.shellsmart.presentation.terms.UpdatedTermsDialogFragment
import gr.garrorel.string_resolver.getStringOrDefault
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

@Suppress("TooManyFunctions")
class HomeFragment : BaseFragment<FragmentHomeBinding>(), AppBarLayout.OnOffsetChangedListener {

    /**
     * The view model is shared at activity scope, so its state, such as cameFromEshop, outlives
     * this view and is shared with other fragments of the same activity.
     */
    internal val viewModel by sharedViewModel<HomeViewModel>()
    private val getMenuItemsUseCase: GetMenuItemsUseCase by inject()
    private val getUserCountryUseCase: GetUserCountryUseCase by inject()

    /**
     * This is lazy, so the NavController is looked up only on the first navigation, once the
     * fragment is attached.
     */
    private val navController by lazy { findNavController() }

    /**
     * The animation makes one full turn around the view's own centre every 900 ms at constant
     * speed and repeats until togglePendingTransactionLoader cancels it. A single instance is
     * reused for every loading cycle.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        duration = 900
        repeatCount = Animation.INFINITE
    }

    /**
     * Each dialog reference is kept so that a later emission can dismiss the earlier dialog before
     * building a new one, and so that onDestroyView can close whatever is still showing.
     */
    private var noLoyaltyCardDialog: AlertDialog? = null
    internal var noPaymentAlertDialog: AlertDialog? = null
    internal var paymentAlertDialog: AlertDialog? = null
    private var successfulTransactionDialog: MaterialDialog? = null
    private var lotteryWinDialog: MaterialDialog? = null
    private var couponWinDialog: MaterialDialog? = null
    internal var gdprDialog: MaterialDialog? = null

    /**
     * Stays null until the setupHomeViewPager coroutine has loaded the menu items; while null, the
     * tab icon helpers leave icons unchanged.
     */
    internal var homeFragmentStateAdapter: HomeFragmentStateAdapter? = null
    /**
     * Assigned inside the setupCardsViewPager coroutine; the tab mediator there reads it only
     * after the assignment.
     */
    internal lateinit var cardsStateAdapter: CardsStateAdapter
    internal var selectedPagePosition = 0
    /**
     * Written by updateProfile; while false, the pre-login analytics events and screen names are
     * logged.
     */
    internal var isLoggedIn = false
    /**
     * Set when the app bar is fully collapsed and cleared after the next full expansion, so the
     * pre-login screen name is logged at most once per collapse-and-expand cycle.
     */
    private var isEnableWriteScreenNames = false

    /**
     * Card page changes log an analytics event only when the user is logged out: page 0 logs the
     * loyalty card, page 1 logs the credit cards, and any other page logs nothing. The position is
     * always stored.
     */
    private val onCardPageSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (isLoggedIn.not()) {
                when (position) {
                    0 -> logEventToFirebase(
                        this@HomeFragment,
                        R.string.home_credit_cards_tabs_category,
                        R.string.home_credit_cards_tabs_action_switch_to_loyalty_card
                    )

                    1 -> logEventToFirebase(
                        this@HomeFragment,
                        R.string.home_credit_cards_tabs_category,
                        R.string.home_credit_cards_tabs_action_switch_to_credit_cards
                    )
                }
            }
            // Remembered so that a recreated view restores the same card page in
            // setupCardsViewPager.
            cardPageSelected = position
        }
    }

    /**
     * -1 means no page has been chosen yet. ViewPager2 clamps an out-of-range index, so the first
     * build shows page 0.
     */
    private var cardPageSelected = -1

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, container, false)

    /**
     * Observers are attached after the view model work starts. LiveData hands its latest value to
     * a newly attached observer, so results that arrive before observeViewModel runs are still
     * shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.registerForNotifications()
        viewModel.checkUserCountry()
        viewModel.observeForPendingTransaction()
        observeViewModel()
        setupViews()
        setupHomeViewPager()
        setupDrawer()
    }

    override fun onResume() {
        super.onResume()
        // These refreshes run on every return to the front, including coming back from the eshop
        // screen.
        viewModel.presentProfile()
        viewModel.presentBanner()
        viewModel.checkForUpdatedTerms()
        // cameFromEshop is set by navigateToEshop; handleBackFromEshop returns the menu pager to
        // its first page and clears the flag.
        if (viewModel.cameFromEshop) handleBackFromEshop()
    }

    override fun onDestroyView() {
        // Dialogs are dismissed before super.onDestroyView so that their windows close while the
        // view still exists. Each field is nulled so it holds nothing from the destroyed view.
        noLoyaltyCardDialog?.dismiss()
        noLoyaltyCardDialog = null
        noPaymentAlertDialog?.dismiss()
        noPaymentAlertDialog = null
        paymentAlertDialog?.dismiss()
        paymentAlertDialog = null
        // Their listeners are cleared first, so a rotation does not consume these events.
        successfulTransactionDialog?.setOnDismissListener(null)
        successfulTransactionDialog?.dismiss()
        successfulTransactionDialog = null
        lotteryWinDialog?.setOnDismissListener(null)
        lotteryWinDialog?.dismiss()
        lotteryWinDialog = null
        couponWinDialog?.setOnDismissListener(null)
        couponWinDialog?.dismiss()
        couponWinDialog = null
        gdprDialog?.dismiss()
        gdprDialog = null
        super.onDestroyView()
    }

    private fun handleBackFromEshop() {
        binding.homeViewPager.setCurrentItem(0, true)
        // The flag is cleared so that later resumes do not jump back to the first page again.
        viewModel.cameFromEshop = false
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // percentage is 0 when the bar is fully expanded and 1 when it is fully collapsed. For
        // example, a range of 300 and an offset of -150 give 0.5. A range of 0 with an offset of 0
        // gives NaN, which matches neither 0f nor 1f below.
        val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
        val percentage = abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
        adaptTabLayoutOnScroll(percentage)
        toolbarScrollBehavior(percentage)
        // Logging needs a full collapse (1f) followed by a full expansion (0f); partial scrolls in
        // between do not trigger it.
        if (percentage == 1f) isEnableWriteScreenNames = true
        if (isEnableWriteScreenNames && percentage == 0f) {
            if (isLoggedIn.not()) logScreenToFirebase(this, R.string.home_log_pre_login_screen)
            isEnableWriteScreenNames = false
        }
    }

    private fun adaptTabLayoutOnScroll(percentage: Float) {
        // Elevation and the top corner radii shrink linearly as the bar collapses. At percentage
        // 0.5 the elevation is 6 dp and each top radius is 12 dp; at 1 both are 0.
        val maxElevation = 12.getDp()
        binding.homeTabLayout.elevation = maxElevation * (1 - percentage)
        try {
            val maxCornerRadius = 24.getDp() * (1 - percentage)
            val background = binding.homeTabLayout.background as GradientDrawable
            // GradientDrawable reads x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the top corners are rounded.
            background.cornerRadii = floatArrayOf(
                maxCornerRadius,
                maxCornerRadius,
                maxCornerRadius,
                maxCornerRadius,
                0f,
                0f,
                0f,
                0f
            )
        } catch (th: Throwable) {
            // If the tab background is not a GradientDrawable, the cast throws and is only logged;
            // the elevation has already been applied.
            Timber.e(th)
        }
    }

    private fun setupViews() {
        setupCardsViewPager()
        binding.layoutToolbarHome.logoToolbarPaymentImageView.setOnClickListener {
            // The result comes back through the pendingTransactionLoading, noPendingTransaction
            // and pendingTransactionAmount observers.
            viewModel.checkForPendingTransaction()
        }
        binding.homeAppBarLayout.addOnOffsetChangedListener(this@HomeFragment)
        binding.layoutToolbarHome.logoToolbarImageView.setOnClickListener {
            // The logo is fully opaque only in the pre-login state set by updateNotLoggedInViews,
            // so only then does a tap expand the app bar.
            if (binding.layoutToolbarHome.logoToolbarImageView.alpha == 1f) {
                binding.homeAppBarLayout.setExpanded(true)
            }
        }
    }

    /**
     * Launched on the view lifecycle scope, so the coroutine is cancelled when the view is
     * destroyed.
     */
    private fun setupCardsViewPager() = viewLifecycleOwner.lifecycleScope.launch {
        // Greece gets the loyalty and payment cards pages, any other country the loyalty card only.
        cardsStateAdapter = if (getUserCountryUseCase() == "gr") HomeCardsFragmentStateAdapter(this@HomeFragment, true)
        else HomeCardsCyprusFragmentStateAdapter(this@HomeFragment)
        binding.homeCardsViewPager.run {
            // A limit of 2 keeps the neighbouring card pages built while they are off screen.
            offscreenPageLimit = 2
            // The cast requires every CardsStateAdapter chosen above to also be a
            // FragmentStateAdapter; otherwise it throws.
            adapter = cardsStateAdapter as FragmentStateAdapter
            // The page is restored before the callback is registered, so the restore logs no
            // analytics event and does not overwrite cardPageSelected.
            setCurrentItem(cardPageSelected, false)
            registerOnPageChangeCallback(onCardPageSelectedListener)
        }

        TabLayoutMediator(
            binding.homeCardsTabLayout,
            binding.homeCardsViewPager
        ) { tab, position ->
            val tabTitle = runBlocking { tabTitle(position) }
            tab.setCustomView(R.layout.item_card_tab)
            tab.text = tabTitle
            tab.icon = cardsStateAdapter.getDrawable(position)
        }.attach()

        // Tab selection handling lives in CardsTabSelectedListener, which receives this fragment.
        binding.homeCardsTabLayout
            .addOnTabSelectedListener(CardsTabSelectedListener(this@HomeFragment))
    }

    private fun setupDrawer() =
        binding.layoutToolbarHome.navigation.setOnClickListener {
            if (binding.homeDrawerLayout.isDrawerOpen(binding.fragmentDrawer)) {
                binding.homeDrawerLayout.closeDrawer(binding.fragmentDrawer)
            } else {
                viewModel.updateCategoriesLabels()
                binding.homeDrawerLayout.openDrawer(binding.fragmentDrawer)
            }
        }

    /**
     * The chained lets run as soon as launch returns, before the coroutine body runs. Swipe paging
     * is therefore disabled and clipping and the offscreen limit are set at once, while the
     * adapter is attached later, after getMenuItemsUseCase returns.
     */
    private fun setupHomeViewPager() = viewLifecycleOwner.lifecycleScope.launch {
        // Each menu item is converted with the fragment's context into the entry the adapter and
        // the tab callbacks read.
        homeFragmentStateAdapter = HomeFragmentStateAdapter(this@HomeFragment, getMenuItemsUseCase.invoke().map { it.toHomeTabMenuItem(context = requireContext()) })
        binding.homeViewPager.adapter = homeFragmentStateAdapter
        binding.homeViewPager.registerOnPageChangeCallback(HomeViewPagerPageChangeCallback(this@HomeFragment))
        TabLayoutMediator(
            binding.homeTabLayout,
            binding.homeViewPager
        ) { tab, position ->
            tab.text = homeFragmentStateAdapter?.homeTabMenuItemList?.get(position)?.name
            // Every tab first gets its default icon; the next line replaces tab 0's icon with the
            // selected one, because the pager opens on page 0.
            homeFragmentStateAdapter?.homeTabMenuItemList?.get(position)?.iconDefault?.let { tab.setIcon(it) }
            if (position == 0) setTabSelectedIcon(tab, position) else setTabPlainIcon(tab, position)
        }.attach()

        binding.homeTabLayout
            .addOnTabSelectedListener(HomeTabSelectedListener(this@HomeFragment))
    }.let { binding.homeViewPager.isUserInputEnabled = false }
        .let { binding.homeViewPager.clipChildren = false }
        .let { binding.homeViewPager.offscreenPageLimit = 2 }

    /**
     * getOrNull, together with the null-safe calls, leaves the tab unchanged when the adapter is
     * missing or the position is out of range; the same holds in setTabSelectedIcon.
     */
    internal fun setTabPlainIcon(tab: TabLayout.Tab?, position: Int) {
        homeFragmentStateAdapter?.homeTabMenuItemList?.getOrNull(position)?.iconDefault?.let {
            tab?.setIcon(it)
        }
    }

    internal fun setTabSelectedIcon(tab: TabLayout.Tab?, position: Int) {
        homeFragmentStateAdapter?.homeTabMenuItemList?.getOrNull(position)
            ?.iconSelected?.let {
                tab?.setIcon(it)
            }
    }

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed and resume for the new view's observers.
        viewModel.run {
            upgradeCard.observe(viewLifecycleOwner) { showUpgradeCardDialog(it) }
            noCardBinded.observe(viewLifecycleOwner) { showNoLoyaltyCardDialog() }
            errorMessage.observe(viewLifecycleOwner) { showSnackbarMessage(it) }
            shouldShowTermsDialog.observe(viewLifecycleOwner) { showGdprDialog(it) }
            inboxBadge.observe(viewLifecycleOwner) { updateInboxBadge(it) }
            banner.observe(viewLifecycleOwner) { updateBanner(it) }
            profile.observe(viewLifecycleOwner) { updateProfile(it) }
            userCountry.observe(viewLifecycleOwner) { showViewsPerCountry(it) }
            noPendingTransaction.observe(viewLifecycleOwner) { showNoPendingTransactionDialog() }
            pendingTransactionLoading.observe(viewLifecycleOwner) { togglePendingTransactionLoader(it) }
            pendingTransactionAmount.observe(viewLifecycleOwner) { showPendingTransactionDialog(it) }
            drawerClose.observe(viewLifecycleOwner) { binding.homeDrawerLayout.closeDrawer(binding.fragmentDrawer) }
            upgradeCardResource.observe(viewLifecycleOwner) { loadUpgradeCardDialog(it) }
            lotteryWinDialog.observe(viewLifecycleOwner) { showLotteryWinDialog(it) }
            couponWinDialog.observe(viewLifecycleOwner) { showCouponWinDialog(it) }
            updatedTermsDialog.observe(viewLifecycleOwner) { showUpdatedTermsDialog(it) }
        }
    }

    /**
     * Expects a non-null drawable; a null emission throws. The dialog is stored as
     * successfulTransactionDialog, so it is dismissed and cleared along with the transaction
     * dialog.
     */
    private fun loadUpgradeCardDialog(@DrawableRes upgradeCardResource: Int?) {
        successfulTransactionDialog = buildAndshowUpgradeCardDialog(
            this,
            upgradeCardResource!!,
            callback = DismissUpgradeCardFunction(viewModel)
        )
    }

    /**
     * The intent carries the transaction id and the feedback flag for FeedbackActivity, used by
     * the profile transaction dialog. Any open transaction dialog is closed first. Upgrade does
     * not show anything here: the view model answers through upgradeCardResource, which reaches
     * loadUpgradeCardDialog. Idle only dismisses, and null does nothing.
     */
    private fun showUpgradeCardDialog(notificationEvent: NotificationEvent) {
        val intent = Intent(requireContext(), FeedbackActivity::class.java).apply {
            putExtra("TRANSACTION_ID", notificationEvent.transactionId)
            putExtra("TRANSACTION_IS_FOR_FEEDBACK", notificationEvent.isForFeedback)
        }

        successfulTransactionDialog?.dismiss()
        when (notificationEvent.upgradeCardEvent) {
            UpgradeCardEvent.ProfileTransaction -> {
                successfulTransactionDialog = buildAndshowProfileTransactionCardDialog(
                    this,
                    DismissProfileTransactionCardAction(viewModel),
                    intent,
                    viewModel.isGreece.value.orFalse()
                )
            }

            UpgradeCardEvent.Upgrade -> viewModel.upgradeCardResourceCallback()
            UpgradeCardEvent.Idle -> successfulTransactionDialog?.dismiss()
            null -> {}
        }
    }

    private fun togglePendingTransactionLoader(shouldLoad: Boolean) {
        if (shouldLoad) {
            binding.layoutToolbarHome.logoToolbarPaymentRotationImageView.startAnimation(rotateAnimation)
        } else {
            // cancel runs only if an animation is attached; with none, nothing happens.
            binding.layoutToolbarHome.logoToolbarPaymentRotationImageView.animation?.cancel()
        }
    }

    private fun showViewsPerCountry(countryCode: String) {
        // Payment at the pump and the payment cards are for Greece only.
        val paymentVisibility = if (countryCode == "gr") View.VISIBLE else View.GONE
        binding.layoutToolbarHome.logoToolbarPaymentImageView.visibility = paymentVisibility
        binding.layoutToolbarHome.logoToolbarPaymentRotationImageView.visibility = paymentVisibility
        binding.homeCardsTabLayout.visibility = paymentVisibility
    }

    /**
     * Without a profile, the pre-login screen is logged, the logo is shown and scrolling has no
     * toolbar effect. With a profile, the logged-in scroll behaviour is installed for
     * onOffsetChanged to call.
     */
    private fun updateProfile(profile: Profile?) {
        isLoggedIn = profile != null
        if (profile == null) {
            logScreenToFirebase(this, R.string.home_log_pre_login_screen)
            updateNotLoggedInViews()
            toolbarScrollBehavior = { }
        } else {
            updateLoggedInViews(profile)
            toolbarScrollBehavior = ::toolbarScrollBehaviorLoggedIn
        }
    }

    private fun updateLoggedInViews(profile: Profile) = viewLifecycleOwner.lifecycleScope.launch {
    }

    /**
     * The toolbar logo is fully opaque, which is the state that enables tap-to-expand in
     * setupViews.
     */
    private fun updateNotLoggedInViews() = viewLifecycleOwner.lifecycleScope.launch {
        binding.layoutToolbarHome.run {
            logoToolbarImageView.visibility = View.VISIBLE
            logoToolbarImageView.alpha = 1f
        }
    }

    private fun updateBanner(banner: Banner?) {
        // The banner shows only when its image URL is not blank; otherwise the frame is hidden and
        // no click listener is set.
        val shouldPresentBanner = banner != null && banner.imageUrl.isEmptyOrBlank().not()
        binding.homeBannerFrameLayout.visibility = if (shouldPresentBanner) View.VISIBLE else View.GONE
        if (banner != null && banner.imageUrl.isEmptyOrBlank().not()) {
            banner.imageUrl?.let {
                binding.homeBannerImageView.apply {
                    load(it)
                }
            }
            // An offerId of -1 means the banner has no offer to open.
            if (banner.offerId != -1L) {
                binding.homeBannerFrameLayout.setOnClickListener {
                    navigateToOffers(banner.offerId)
                }
            }

            // This listener replaces the offer listener. A banner with both an offer and a URL
            // therefore opens the eshop, without a title.
            if (banner.url.isNotEmpty()) {
                binding.homeBannerFrameLayout.setOnClickListener {
                    navigateToEshop(banner.url, false)
                }
            }
        }
    }

    private fun updateInboxBadge(inboxCounter: Long) {
        // Counts of 0 or less hide the badge; the text is written only when the badge is visible.
        binding.layoutToolbarHome.badgeHomeTextView.visibility = if (inboxCounter > 0) View.VISIBLE else View.GONE
        if (binding.layoutToolbarHome.badgeHomeTextView.isVisible) {
            binding.layoutToolbarHome.badgeHomeTextView.text = inboxCounter.toString()
        }
    }

    /**
     * Swapped by updateProfile and called from onOffsetChanged with the collapse percentage on
     * every scroll step.
     */
    private var toolbarScrollBehavior: (Float) -> Unit = { }

    internal fun toolbarScrollBehaviorLoggedIn(percentage: Float) {
        binding.layoutToolbarHome.apply {
        }
    }

    private fun showNoLoyaltyCardDialog() {
        // The analytics event is logged only before login.
        if (isLoggedIn.not()) {
            logEventToFirebase(
                this,
                R.string.home_payment_action_category,
                R.string.home_payment_action_name,
                R.string.home_payment_action_parameter_no_loyalty
            )
        }
        // Closing the earlier dialog keeps at most one no-loyalty-card dialog showing.
        noLoyaltyCardDialog?.dismiss()
        val noLoyaltyCardDialogView = layoutInflater.inflate(
            gr.garrorel.shellsmart.R.layout.dialog_info, null
        )
        // Each Message.Local pairs a local string resource with a text key that is passed to the
        // dialog builder.
        val titleMessage = Message.Local(R.string.home_no_loyalty_card_dialog_title, "Mobile_no_pending_transaction_unbind_title")
        val subtitleMessage = Message.Local(R.string.home_no_loyalty_card_dialog_subtitle, "Mobile_no_pending_transaction_unbind_subtitle")
        val okMessage = Message.Local(R.string.home_no_loyalty_card_dialog_ok, "Mobile_no_pending_transaction_unbind_ok")

        // runBlocking waits for the builder to return before show() is called.
        noLoyaltyCardDialog = runBlocking {
            buildNoLoyaltyCardDialog(
                context = requireContext(),
                dialogView = noLoyaltyCardDialogView,
                titleMessage = titleMessage,
                subtitleMessage = subtitleMessage,
                okTextMessage = okMessage,
                secondaryTextMessage = null,
                onSecondaryClick = null,
                fragment = this@HomeFragment
            )
        }

        noLoyaltyCardDialog?.show()
    }

    private fun showNoPendingTransactionDialog() {
        if (isLoggedIn.not()) {
            logEventToFirebase(
                this,
                R.string.home_payment_action_category,
                R.string.home_payment_action_name,
                R.string.home_payment_action_parameter_not_exists
            )
        }

        // Both payment dialogs are closed so that only the new no-pending-transaction dialog is
        // showing.
        paymentAlertDialog?.dismiss()
        noPaymentAlertDialog?.dismiss()
        val noPendingTransactionDialogView = layoutInflater.inflate(
            gr.garrorel.shellsmart.R.layout.dialog_info, null
        )

        val titleMessage = Message.Local(R.string.home_no_pending_transaction_dialog_title, "Mobile_no_pending_transaction_alert_title")
        val subtitleMessage = Message.Local(R.string.home_no_pending_transaction_dialog_subtitle, "Mobile_no_pending_transaction_alert_subtitle")
        val okMessage = Message.Local(R.string.home_no_pending_transaction_dialog_ok, "Mobile_no_pending_transaction_alert_ok")

        noPaymentAlertDialog = runBlocking {
            buildNoPendingTransactionDialog(
                context = requireContext(),
                dialogView = noPendingTransactionDialogView,
                titleMessage = titleMessage,
                subtitleMessage = subtitleMessage,
                okTextMessage = okMessage,
                secondaryTextMessage = null,
                onSecondaryClick = null,
            )
        }
        noPaymentAlertDialog?.show()
    }

    private fun showCouponWinDialog(couponWin: CouponWin) {
        couponWinDialog?.dismiss()

        // The DEFAULT value means there is no win to show; the earlier dialog is still dismissed
        // before returning.
        if (couponWin == CouponWinStateFlow.DEFAULT) return

        couponWinDialog = MaterialDialog(requireContext())
            .customView(R.layout.dialog_coupon_win)
            .cornerRadius(16f)
            .cancelOnTouchOutside(false)
            .onDismiss {
                viewModel.dismissCouponWin()
            }

        logEventToFirebase(
            this,
            R.string.home_coupon_winner_action_category,
            R.string.home_coupon_winner_view_popup_action_name
        )

        couponWinDialog!!.getCustomView().run {
            val closeImageView = this.findViewById<ImageView>(R.id.dialogCouponWinCloseImageView)
            val prizesTextView = this.findViewById<TextView>(R.id.dialogCouponWinPrizesTextView)
            val expirationDateTextView = this.findViewById<TextView>(R.id.dialogCouponWinExpirationDateTextView)
            val seeTicketsButton = this.findViewById<TextView>(R.id.dialogCouponWinSeeTicketsButton)

            // The text is a localized prefix, a space and the expiration date. Bold starts at the
            // first occurrence of the date and runs to the end. For example, a 10-character prefix
            // followed by a 10-character date is bold from index 11 to 21.
            val text = couponWinDialog!!.context.getStringOrDefault(
                "Mobile_counters_alert_first_message_title",
                R.string.coupon_win_dialog_expiration_date_first
            ) + " ${couponWin.expirationDate}"
            val boldSpannable = SpannableString.valueOf(text).indexOf(couponWin.expirationDate)
            expirationDateTextView.text =
                text.toBoldSpannable(boldSpannable, text.length)
            prizesTextView.text = couponWin.message

            closeImageView.setOnClickListener { couponWinDialog?.dismiss() }

            seeTicketsButton.setOnClickListener {
                logEventToFirebase(
                    this@HomeFragment,
                    R.string.home_coupon_winner_action_category,
                    R.string.home_coupon_winner_go_to_coupons_counters_action_name
                )
                couponWinDialog?.dismiss()
                // The dialog is dismissed before navigating, so its dismiss callback runs first.
                navigateToCoupons()
            }
        }

        couponWinDialog?.show()
    }

    private fun showLotteryWinDialog(lotteryNotificationEvent: gr.garrorel.shellsmart.framework.notifications.NotificationEvent.Lottery) {
        lotteryWinDialog?.dismiss()

        // The DEFAULT event means there is no lottery win to show; any earlier dialog has already
        // been dismissed.
        if (lotteryNotificationEvent == LotteryWinNotificationEventStateFlow.DEFAULT) return

        lotteryWinDialog = MaterialDialog(requireContext())
            .cancelOnTouchOutside(false)
            .customView(R.layout.dialog_lottery_win)
            .onDismiss {
                viewModel.dismissLotteryWin()
            }
            .cornerRadius(16f)

        logEventToFirebase(
            this,
            R.string.home_lottery_winner_action_category,
            R.string.home_lottery_winner_view_popup_action_name
        )

        lotteryWinDialog!!.getCustomView().run {
            val closeImageView = this.findViewById<ImageView>(R.id.dialogLotteryWinCloseImageView)
            val prizesTextView = this.findViewById<TextView>(R.id.dialogLotteryWinPrizesTextView)
            val learnMoreButton = this.findViewById<TextView>(R.id.dialogLotteryWinLearMoreButton)
            prizesTextView.text = lotteryNotificationEvent.message

            closeImageView.setOnClickListener { lotteryWinDialog?.dismiss() }

            learnMoreButton.setOnClickListener {
                logEventToFirebase(
                    this@HomeFragment,
                    R.string.home_lottery_winner_action_category,
                    R.string.home_lottery_winner_go_to_lottery_action_name
                )
                lotteryWinDialog?.dismiss()
                // The lottery id is passed to the destination converted with toInt().
                navigateToLotteries(lotteryNotificationEvent.id.toInt())
            }
        }

        lotteryWinDialog?.show()
    }

    /**
     * Runs on the view lifecycle scope, so the pending-amount content is not shown after the view
     * is gone.
     */
    private fun showPendingTransactionDialog(pendingPaymentTransactionAmount: String?) =
        viewLifecycleOwner.lifecycleScope.launch {
            showPendingTransactionContent(pendingPaymentTransactionAmount)
        }

    internal fun navigateToGdprActivity(selectedType: Int) {
        val action = HomeFragmentDirections.toGdprActivity(selectedType)
        navController.navigate(action)
    }

    private fun showGdprDialog(updateTerms: UpdateTerms?) {
        // The screen is logged on every emission, including null, before the null check.
        logScreenToFirebase(this, R.string.home_log_gdpr_screen)
        updateTerms ?: return
        // shouldUpdate opens the terms dialog through gdprDialogCoroutine; otherwise any open
        // dialog is closed.
        if (updateTerms.shouldUpdate) {
            viewLifecycleOwner.lifecycleScope.launch {
                gdprDialogCoroutine(this@HomeFragment, updateTerms)
            }
        } else {
            gdprDialog?.dismiss()
        }
    }

    private fun navigateToOffers(offerId: Long) {
        navController.navigate(HomeFragmentDirections.homeToOfferDetails(offerId))
    }

    /**
     * The app bar is collapsed and cameFromEshop is set, so the next onResume returns the menu
     * pager to its first page.
     */
    internal fun navigateToEshop(url: String, shouldShowTitle: Boolean = true) {
        val action = HomeFragmentDirections.homeToEshop(url, shouldShowTitle)
        navController.navigate(action)
        binding.homeAppBarLayout.setExpanded(false, true)
        viewModel.cameFromEshop = true
    }

    internal fun navigateToPayment() {
        val action = HomeFragmentDirections.homeToPaymentConfirmation()
        navController.navigate(action)
    }

    internal fun navigateToWelcome() {
        val action = HomeFragmentDirections.homeToWelcome()
        navController.navigate(action)
    }

    private fun navigateToLotteries(lotteryId: Int) {
        val action = HomeFragmentDirections.homeToLotteries(lotteryId)
        navController.navigate(action)
    }

    private fun navigateToCoupons() {
        val action = HomeFragmentDirections.homeToCoupons()
        navController.navigate(action)
    }

    private fun navigateToWheelOfFortune() {
        val action = HomeFragmentDirections.homeToWheelOfFortune()
        navController.navigate(action)
    }


    private fun showUpdatedTermsDialog(show: Boolean?) {
        // The tag lookup keeps at most one updated-terms dialog in the child fragment manager,
        // even after repeated emissions or a restored state.
        if (childFragmentManager.findFragmentByTag(TAG_UPDATED_TERMS) == null) {
            UpdatedTermsDialogFragment.newInstance().show(childFragmentManager, TAG_UPDATED_TERMS)
        }
    }

    companion object {
        /**
         * Tag used both to show the updated-terms dialog and to look it up.
         */
        const val TAG_UPDATED_TERMS = "updated_terms"

    }
}
