/*
 * Passes the dialog to an optional callback; when that callback is null, clicks do nothing, not
 * even dismiss.
 */
package gr.garrorel.home.presentation

import android.view.View
import androidx.appcompat.app.AlertDialog

class NoLoyaltySecondaryClickListener(
    private val onSecondaryClick: ((AlertDialog) -> Unit)?,
    private val infoDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onSecondaryClick?.invoke(infoDialog)
    }
}
