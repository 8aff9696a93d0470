/*
 * Builds, but does not show, an AlertDialog around the given view and fills in its title, body,
 * continue and secondary texts from optional Message values. Each Message is turned into text the
 * same way: Remote uses its message, Local goes through getStringOrDefault with its remoteKey and
 * resource, and null or any other subtype gives no text. Whether the secondary button is visible
 * depends only on whether secondaryTextMessage is null. The continue, secondary and close views
 * then get listener objects built around this same dialog, and the continue listener also gets the
 * fragment.
 */
package gr.garrorel.home.presentation

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.string_resolver.getStringOrDefault

/**
 * Builds and wires the "no loyalty card" info dialog.
 *
 * The method resolves dialog texts from the provided [Message] objects (remote or local),
 * applies optional [onSecondaryClick] action for the secondary button, and assigns
 * dismiss / continue behaviors to UI controls.
 *
 * The dialog is created via [androidx.appcompat.app.AlertDialog.Builder] and is NOT automatically shown - the caller
 * must call `.show()` on the returned dialog instance.
 */
internal fun buildNoLoyaltyCardDialog(
    context: Context,
    dialogView: View,
    titleMessage: Message?,
    subtitleMessage: Message?,
    okTextMessage: Message?,
    secondaryTextMessage: Message?,
    onSecondaryClick: ((AlertDialog) -> Unit)?,
    fragment: HomeFragment,
): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(context)
    dialogBuilder.setView(dialogView)
    // The dialog is created before any listener is wired, so every listener is built around this
    // same instance.
    val dialog = dialogBuilder.create()
    // findViewById returns null when the ID is missing from dialogView. Each later !! then throws
    // a NullPointerException, so the layout must contain all five views.
    val dialogInfoTitleTextView: TextView? = dialogView.findViewById(R.id.dialogInfoTitleTextView)
    val dialogInfoContentTextView: TextView? = dialogView.findViewById(R.id.dialogInfoContentTextView)
    val dialogInfoContinueTextView: TextView? = dialogView.findViewById(R.id.dialogInfoContinueTextView)
    val dialogInfoSecondTextView: TextView? = dialogView.findViewById(R.id.dialogInfoSecondTextView)
    val closeImageView: ImageView? = dialogView.findViewById(R.id.closeButton)

    // For example, a Local title first tries the remoteKey and falls back to its string resource,
    // while a null title leaves the layout's own text in place.
    val title = when (titleMessage) {
        is Message.Remote -> (titleMessage as? Message.Remote)?.message
        is Message.Local -> context.getStringOrDefault(
            titleMessage.remoteKey,
            titleMessage.resource
        )

        else -> null
    }

    val subtitle = when (subtitleMessage) {
        is Message.Remote -> (subtitleMessage as? Message.Remote)?.message
        is Message.Local -> context.getStringOrDefault(
            subtitleMessage.remoteKey,
            subtitleMessage.resource
        )

        else -> null
    }

    val okText = when (okTextMessage) {
        is Message.Remote -> (okTextMessage as? Message.Remote)?.message
        is Message.Local -> context.getStringOrDefault(
            okTextMessage.remoteKey,
            okTextMessage.resource
        )

        else -> null
    }

    // This checks the Message, not the resolved text, so a non-null message that resolves to no
    // text still shows the button with its layout text.
    if (secondaryTextMessage == null) {
        dialogInfoSecondTextView!!.visibility = View.GONE
    } else {
        dialogInfoSecondTextView!!.visibility = View.VISIBLE
    }

    val secondaryText = when (secondaryTextMessage) {
        is Message.Remote -> (secondaryTextMessage as? Message.Remote)?.message
        is Message.Local -> context.getStringOrDefault(
            secondaryTextMessage.remoteKey,
            secondaryTextMessage.resource
        )

        else -> null
    }
    // Text is assigned only when it resolved to something, so null keeps whatever the inflated
    // layout shows.
    title?.let { dialogInfoTitleTextView!!.text = it }
    subtitle?.let { dialogInfoContentTextView!!.text = it }
    okText?.let { dialogInfoContinueTextView!!.text = it }
    // The continue listener is attached even when okText is null.
    dialogInfoContinueTextView!!.setOnClickListener(NoLoyaltyPrimaryClickListener(dialog, fragment))

    secondaryText?.let { dialogInfoSecondTextView.text = it }
    // This is wired even when the button is GONE, and onSecondaryClick may be null.
    dialogInfoSecondTextView.setOnClickListener(NoLoyaltySecondaryClickListener(onSecondaryClick, dialog))

    closeImageView!!.setOnClickListener(NoLoyaltyDismissClickListener(dialog))

    return dialog
}
