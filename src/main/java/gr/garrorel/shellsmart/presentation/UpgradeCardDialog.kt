/*
 * Builds and shows a confirmation dialog from the shared `dialog_successful_transaction` layout,
 * in four forms: a transaction-success or card-upgrade variant, each hosted by either an Activity
 * or a Fragment. Each form logs the screen, inflates the layout, fills texts through blocking
 * `getStringOrDefault` calls, wires the continue and opinion views, shows the dialog and then
 * attaches the caller's `onDismiss`. Only the Activity forms send `UpgradeCardEvent.Idle` into the
 * injected `UpgradeCardFlow` when continue is tapped. Every form returns the shown dialog so the
 * caller can hold or dismiss it.
 */
package gr.garrorel.shellsmart.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import gr.garrorel.common.extensions.underline
import gr.garrorel.core.domain.NotificationEvent
import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

/**
 * Transaction-success dialog for an Activity; both tappable views end in `dismiss()`, so
 * `onDismiss` runs whichever one the user picks.
 */
fun Activity.buildAndshowProfileTransactionCardDialog(
    onDismiss: () -> Unit
): MaterialDialog {
    // Koin's `inject` is a lazy delegate, so the flow is only resolved when the continue button is
    // first clicked, not while the dialog is built.
    val upgradeCardFlow by inject<UpgradeCardFlow>()
    logScreenToFirebase(R.string.account_log_transaction_success_screen)
    // `noAutoDismiss` keeps the dialog's own action buttons from closing it, and
    // `cancelOnTouchOutside(false)` ignores taps outside, leaving the custom views' `dismiss()`
    // calls as the intended way to close it.
    val dialogCompleteBuilder = MaterialDialog(this).customView(R.layout.dialog_successful_transaction)
        .noAutoDismiss()
        .cancelOnTouchOutside(false)
    val customerView = dialogCompleteBuilder.getCustomView()

    // `runBlocking` holds the calling thread until the suspending lookup returns; the key is
    // passed together with a bundled string resource for `getStringOrDefault` to use.
    val subTitleText = runBlocking { getStringOrDefault("dialog_complete_successful_transaction_message_text", R.string.successful_transcation_message) }
    customerView.findViewById<RemoteStringTextView>(R.id.successfulSubTitleTextView).setText(subTitleText)

    val buttonText = runBlocking { getStringOrDefault("dialog_complete_successful_transaction_button_text", R.string.successful_transcation_ok) }
    customerView.findViewById<AppCompatButton>(R.id.continueTransactionTextView).apply {
        text = buttonText
        setOnClickListener {
            // The Idle event is offered before dismissing, so listeners on the flow see it before
            // the caller's `onDismiss` runs.
            upgradeCardFlow.offer(NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle))
            dialogCompleteBuilder.dismiss()
        }
    }

    customerView.findViewById<RemoteStringTextView>(R.id.opinionTextView).apply {
        underline()
        setOnClickListener {
            val activity = this@buildAndshowProfileTransactionCardDialog
            // The opinion link opens the bundled URL with `ACTION_VIEW` through whatever app
            // handles it, then closes the dialog.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.resources.getString(R.string.successful_transcation_share_opinion_url)))
            activity.startActivity(browserIntent)
            dialogCompleteBuilder.dismiss()
        }
    }

    // The dismiss listener is attached after `show()`; it is still in place for every later
    // `dismiss()` from the click handlers.
    dialogCompleteBuilder.show()
    dialogCompleteBuilder.setOnDismissListener {
        onDismiss.invoke()
    }

    return dialogCompleteBuilder
}

/**
 * Fragment variant of the transaction dialog; the caller supplies the feedback intent and the
 * `isGreece` switch that chooses between it and a URL.
 */
fun Fragment.buildAndshowProfileTransactionCardDialog(
    onDismiss: () -> Unit,
    intentFeedBack: Intent,
    isGreece: Boolean
): MaterialDialog {
    logScreenToFirebase(R.string.account_log_transaction_success_screen)
    // `requireContext()` throws if the Fragment is not attached, so this must be called while it
    // is attached.
    val dialogCompleteBuilder = MaterialDialog(requireContext()).customView(R.layout.dialog_successful_transaction)
        .noAutoDismiss()
        .cancelOnTouchOutside(false)
    val customerView = dialogCompleteBuilder.getCustomView()

    val subTitleText = runBlocking { getStringOrDefault("dialog_complete_successful_transaction_message_text", R.string.successful_transcation_message) }
    customerView.findViewById<RemoteStringTextView>(R.id.successfulSubTitleTextView).setText(subTitleText)

    val buttonText = runBlocking { getStringOrDefault("dialog_complete_successful_transaction_button_text", R.string.successful_transcation_ok) }
    customerView.findViewById<AppCompatButton>(R.id.continueTransactionTextView).apply {
        text = buttonText
        // Here continue only dismisses; no event is sent to an `UpgradeCardFlow`.
        setOnClickListener {
            dialogCompleteBuilder.dismiss()
        }
    }

    customerView.findViewById<RemoteStringTextView>(R.id.opinionTextView).apply {
        underline()
        setOnClickListener {
            val fragment = this@buildAndshowProfileTransactionCardDialog
            // When `isGreece` is true, the caller's intent is started as given; otherwise the
            // `home_url_feedback` string is opened with `ACTION_VIEW`. Neither branch dismisses
            // the dialog.
            if (isGreece) {
                fragment.startActivity(intentFeedBack)
            } else {
                val uri = Uri.parse(fragment.resources.getString(R.string.home_url_feedback))
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    dialogCompleteBuilder.show()
    dialogCompleteBuilder.setOnDismissListener {
        onDismiss.invoke()
    }
    return dialogCompleteBuilder
}

/**
 * Card-upgrade dialog for an Activity; `upgradeCardResource` is a drawable resource id shown in
 * the card image.
 */
fun Activity.buildAndshowUpgradeCardDialog(
    upgradeCardResource: Int,
    onDismiss: () -> Unit
): MaterialDialog {
    val upgradeCardFlow by inject<UpgradeCardFlow>()
    logScreenToFirebase(R.string.account_log_transaction_success_screen)
    val dialogCompleteBuilder = MaterialDialog(this).customView(R.layout.dialog_successful_transaction)
        .noAutoDismiss()
        .cancelOnTouchOutside(false)
    val customerView = dialogCompleteBuilder.getCustomView()

    val upgradeCardImageView = customerView.findViewById<AppCompatImageView>(R.id.cardImageView)
    // `setImageResource` needs a valid drawable id, so an unknown value fails when the image is
    // set, while the dialog is being built.
    upgradeCardImageView.setImageResource(upgradeCardResource)

    val titleText = runBlocking { getStringOrDefault("dialog_congratulations_text", R.string.dialog_congratulations_text) }
    customerView.findViewById<RemoteStringTextView>(R.id.successfulTitleTextView).apply {
        setText(titleText)
        // The title view is made visible only in the upgrade dialogs; the transaction dialogs
        // leave its visibility as the layout sets it.
        visibility = View.VISIBLE
    }

    val subTitleText = runBlocking { getStringOrDefault("dialog_complete_card_upgrade_message_text", R.string.dialog_complete_card_upgrade_message_text) }
    customerView.findViewById<RemoteStringTextView>(R.id.successfulSubTitleTextView).setText(subTitleText)

    val buttonText = runBlocking { getStringOrDefault("dialog_complete_successful_transaction_button_text", R.string.successful_transcation_ok) }
    customerView.findViewById<AppCompatButton>(R.id.continueTransactionTextView).apply {
        text = buttonText
        setOnClickListener {
            upgradeCardFlow.offer(NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle))
            dialogCompleteBuilder.dismiss()
        }
    }

    customerView.findViewById<RemoteStringTextView>(R.id.opinionTextView).apply {
        underline()
        setOnClickListener {
            val activity = this@buildAndshowUpgradeCardDialog
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.resources.getString(R.string.successful_transcation_share_opinion_url)))
            activity.startActivity(browserIntent)
            dialogCompleteBuilder.dismiss()
        }
    }

    dialogCompleteBuilder.show()
    dialogCompleteBuilder.setOnDismissListener {
        onDismiss.invoke()
    }

    return dialogCompleteBuilder
}

/**
 * Fragment variant of the upgrade dialog; it resizes the card image, and continue closes the
 * dialog without touching any flow.
 */
fun Fragment.buildAndshowUpgradeCardDialog(
    upgradeCardResource: Int,
    onDismiss: () -> Unit
): MaterialDialog {
    logScreenToFirebase(R.string.account_log_transaction_success_screen)
    val dialogCompleteBuilder = MaterialDialog(requireContext()).customView(R.layout.dialog_successful_transaction)
        .noAutoDismiss()
        .cancelOnTouchOutside(false)

    val customerView = dialogCompleteBuilder.getCustomView()
    customerView.findViewById<AppCompatImageView>(R.id.cardImageView).apply {
        setImageResource(upgradeCardResource)
        // the first height is overwritten right away; only 250 takes effect
        layoutParams.height = 90
        // `LayoutParams.height` is in pixels, so the image's on-screen size depends on density;
        // for example, 250 px is 100 dp on a 2.5x screen.
        layoutParams.height = 250
        // Changing `layoutParams` in place does not trigger a new layout pass, so
        // `requestLayout()` makes the new height apply.
        requestLayout()
    }

    val titleText = runBlocking { getStringOrDefault("dialog_congratulations_text", R.string.dialog_congratulations_text) }
    customerView.findViewById<RemoteStringTextView>(R.id.successfulTitleTextView).apply {
        setText(titleText)
        visibility = View.VISIBLE
    }

    val subTitleText = runBlocking { getStringOrDefault("dialog_complete_card_upgrade_message_text", R.string.dialog_complete_card_upgrade_message_text) }
    customerView.findViewById<RemoteStringTextView>(R.id.successfulSubTitleTextView).setText(subTitleText)

    val buttonText = runBlocking { getStringOrDefault("dialog_complete_successful_transaction_button_text", R.string.successful_transcation_ok) }
    customerView.findViewById<AppCompatButton>(R.id.continueTransactionTextView).apply {
        text = buttonText
        setOnClickListener {
            dialogCompleteBuilder.dismiss()
        }
    }

    customerView.findViewById<RemoteStringTextView>(R.id.opinionTextView).apply {
        underline()
        setOnClickListener {
            val fragment = this@buildAndshowUpgradeCardDialog
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.resources.getString(R.string.successful_transcation_share_opinion_url)))
            fragment.startActivity(browserIntent)
            dialogCompleteBuilder.dismiss()
        }
    }

    dialogCompleteBuilder.show()
    dialogCompleteBuilder.setOnDismissListener {
        onDismiss.invoke()
    }
    return dialogCompleteBuilder
}

// Forms that take the host as their first argument, as account and home call them; their JVM names
// differ from the receiver forms above, which compile to the same signatures.
@JvmName("showProfileTransactionCardDialog")
fun buildAndshowProfileTransactionCardDialog(activity: Activity, onDismiss: () -> Unit) =
    activity.buildAndshowProfileTransactionCardDialog(onDismiss)

/**
 * Passes `intentFeedBack` and `isGreece` through unchanged to the Fragment receiver form.
 */
@JvmName("showProfileTransactionCardDialog")
fun buildAndshowProfileTransactionCardDialog(fragment: Fragment, onDismiss: () -> Unit, intentFeedBack: Intent, isGreece: Boolean) =
    fragment.buildAndshowProfileTransactionCardDialog(onDismiss, intentFeedBack, isGreece)

/**
 * Shares its JVM name with the Fragment overload below; the two differ in their first parameter
 * type.
 */
@JvmName("showUpgradeCardDialog")
fun buildAndshowUpgradeCardDialog(activity: Activity, upgradeCardResource: Int, onDismiss: () -> Unit) =
    activity.buildAndshowUpgradeCardDialog(upgradeCardResource, onDismiss)

/**
 * `callback` is forwarded as that form's `onDismiss`.
 */
@JvmName("showUpgradeCardDialog")
fun buildAndshowUpgradeCardDialog(fragment: Fragment, upgradeCardResource: Int, callback: () -> Unit) =
    fragment.buildAndshowUpgradeCardDialog(upgradeCardResource, callback)
