/*
 * Click handler that only dismisses the given dialog and does nothing else.
 */
package gr.garrorel.home.presentation

import android.view.View
import androidx.appcompat.app.AlertDialog

class NoLoyaltyDismissClickListener(private val infoDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        infoDialog.dismiss()
    }
}
