/*
 * Builds, but does not show, an AlertDialog whose texts come from optional Message values resolved
 * as Remote text, Local getStringOrDefault lookup, or nothing. The continue and close views both
 * just dismiss. The secondary view shows only when secondaryTextMessage is non-null and passes the
 * dialog to onSecondaryClick.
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
 * Creates an [androidx.appcompat.app.AlertDialog] for the "no pending transaction" message, wiring dismiss and action
 * buttons. The functional callback [onSecondaryClick] is optional; when provided the secondary
 * button will call [onSecondaryClick] with the dialog.
 */
internal fun buildNoPendingTransactionDialog(
    context: Context,
    dialogView: View,
    titleMessage: Message?,
    subtitleMessage: Message?,
    okTextMessage: Message?,
    secondaryTextMessage: Message?,
    onSecondaryClick: ((AlertDialog) -> Unit)?,
): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(context)
    dialogBuilder.setView(dialogView)
    // The dialog is created first so the click lambdas below can capture it and dismiss it.
    val dialog = dialogBuilder.create()
    // If any of these IDs is absent from dialogView, the later !! throws a NullPointerException.
    val dialogInfoTitleTextView: TextView? = dialogView.findViewById(R.id.dialogInfoTitleTextView)
    val dialogInfoContentTextView: TextView? = dialogView.findViewById(R.id.dialogInfoContentTextView)
    val dialogInfoContinueTextView: TextView? = dialogView.findViewById(R.id.dialogInfoContinueTextView)
    val dialogInfoSecondTextView: TextView? = dialogView.findViewById(R.id.dialogInfoSecondTextView)
    val closeImageView: ImageView? = dialogView.findViewById(R.id.closeButton)

    val title =
        when (titleMessage) {
            is Message.Remote -> (titleMessage as? Message.Remote)?.message
            is Message.Local -> context.getStringOrDefault(
                titleMessage.remoteKey,
                titleMessage.resource,
            )

            else -> null
        }

    val subtitle =
        when (subtitleMessage) {
            is Message.Remote -> (subtitleMessage as? Message.Remote)?.message
            is Message.Local -> context.getStringOrDefault(
                subtitleMessage.remoteKey,
                subtitleMessage.resource,
            )

            else -> null
        }

    val okText =
        when (okTextMessage) {
            is Message.Remote -> (okTextMessage as? Message.Remote)?.message
            is Message.Local -> context.getStringOrDefault(
                okTextMessage.remoteKey,
                okTextMessage.resource,
            )

            else -> null
        }

    // Visibility follows the presence of the Message, not whether it produced text.
    if (secondaryTextMessage == null) {
        dialogInfoSecondTextView!!.visibility = View.GONE
    } else {
        dialogInfoSecondTextView!!.visibility = View.VISIBLE
    }

    val secondaryText =
        when (secondaryTextMessage) {
            is Message.Remote -> (secondaryTextMessage as? Message.Remote)?.message
            is Message.Local -> context.getStringOrDefault(
                secondaryTextMessage.remoteKey,
                secondaryTextMessage.resource,
            )

            else -> null
        }
    // Null texts are skipped, so the layout's own strings stay in place.
    title?.let { dialogInfoTitleTextView!!.text = it }
    subtitle?.let { dialogInfoContentTextView!!.text = it }
    okText?.let { dialogInfoContinueTextView!!.text = it }
    dialogInfoContinueTextView!!.setOnClickListener {
        dialog.dismiss() // Close the dialog when the continue button is clicked
    }

    secondaryText?.let { dialogInfoSecondTextView.text = it }
    // This listener does not dismiss the dialog. When onSecondaryClick is null, a click does
    // nothing and the dialog stays open, and a callback must dismiss the passed dialog itself if
    // needed.
    dialogInfoSecondTextView.setOnClickListener {
        onSecondaryClick?.invoke(dialog)
    }

    closeImageView!!.setOnClickListener {
        dialog.dismiss() // Close the dialog when the close button is clicked
    }
    // The caller still has to call show() on the returned dialog.
    return dialog
}
