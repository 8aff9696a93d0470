/*
 * Click handler that closes the dialog first and then has the fragment navigate to the welcome
 * screen.
 */
package gr.garrorel.home.presentation

import android.view.View
import androidx.appcompat.app.AlertDialog

class NoLoyaltyPrimaryClickListener(
    private val infoDialog: AlertDialog,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        infoDialog.dismiss()
        fragment.navigateToWelcome()
    }
}
