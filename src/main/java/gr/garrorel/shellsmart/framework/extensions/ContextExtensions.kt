/*
 * Builds an AlertDialog around a caller-supplied custom view and fills its title, body, primary
 * and secondary texts from optional Message values. A Message.Remote gives its text directly,
 * while a Message.Local is resolved through getStringOrDefault using its remoteKey and string
 * resource. The whole body runs inside runBlocking, so the calling thread waits until the dialog
 * is returned.
 */
package gr.garrorel.shellsmart.framework.extensions

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.runBlocking

/**
 * dialogView must contain all five IDs looked up below; if one is absent, findViewById returns
 * null and using that view throws.
 */
fun Context.buildInfoDialog(
    dialogView: View,
    titleMessage: Message? = null,
    subtitleMessage: Message? = null,
    okTextMessage: Message? = null,
    secondaryTextMessage: Message? = null,
    onSecondaryClick: ((androidx.appcompat.app.AlertDialog) -> Unit)? = null,
    onPrimaryClick: (androidx.appcompat.app.AlertDialog) -> Unit,
): androidx.appcompat.app.AlertDialog {
    return runBlocking {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this@buildInfoDialog)
            .setView(dialogView)
            .create()

        // Find all the views by their IDs
        val dialogTitle = dialogView.findViewById<TextView>(R.id.dialogInfoTitleTextView)
        val dialogContent = dialogView.findViewById<TextView>(R.id.dialogInfoContentTextView)
        val continueTextView = dialogView.findViewById<TextView>(R.id.dialogInfoContinueTextView)
        val dialogSecondText = dialogView.findViewById<TextView>(R.id.dialogInfoSecondTextView)
        val closeButton = dialogView.findViewById<ImageView>(R.id.closeButton)

        // A null message falls to the else branch, and the let calls below then skip it, so the
        // layout's own text stays in place.
        val title = when (titleMessage) {
            is Message.Remote -> titleMessage.message
            is Message.Local -> getStringOrDefault(
                remoteKey = titleMessage.remoteKey,
                stringRes = titleMessage.resource,
            )

            else -> null
        }

        val subtitle = when (subtitleMessage) {
            is Message.Remote -> subtitleMessage.message
            is Message.Local -> getStringOrDefault(
                remoteKey = subtitleMessage.remoteKey,
                stringRes = subtitleMessage.resource,
            )

            else -> null
        }

        val okText = when (okTextMessage) {
            is Message.Remote -> okTextMessage.message
            is Message.Local -> getStringOrDefault(
                remoteKey = okTextMessage.remoteKey,
                stringRes = okTextMessage.resource,
            )

            else -> null
        }

        // Visibility depends only on whether a secondary message was passed, not on whether it
        // resolves to text.
        dialogSecondText.isVisible = secondaryTextMessage != null
        val secondaryText = when (secondaryTextMessage) {
            is Message.Remote -> secondaryTextMessage.message
            is Message.Local -> getStringOrDefault(
                remoteKey = secondaryTextMessage.remoteKey,
                stringRes = secondaryTextMessage.resource,
            )

            else -> null
        }

        title?.let { dialogTitle.text = it }
        subtitle?.let { dialogContent.text = it }
        okText?.let { continueTextView.text = it }

        // Both click callbacks receive the dialog itself, so the caller decides whether to dismiss
        // it; only the close button dismisses it here.
        continueTextView.setOnClickListener {
            onPrimaryClick.invoke(dialog)
        }
        secondaryText?.let { dialogSecondText.text = it }
        // This listener is attached even when the view is hidden; with onSecondaryClick null a
        // click does nothing.
        dialogSecondText.setOnClickListener {
            onSecondaryClick?.invoke(dialog)
        }
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is created but not shown; the caller must call show().
        dialog
    }
}
