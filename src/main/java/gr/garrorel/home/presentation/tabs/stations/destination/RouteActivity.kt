/*
 * Route planner screen whose DestinationRouteViewModel comes from Koin through the homeKoinModule
 * passed to the base activity. The toolbar's home item goes back and the help item opens a
 * custom-layout help dialog. The activity keeps at most one open help dialog in helpDialog:
 * opening a new one dismisses the previous one, and onDestroy dismisses whatever is left.
 */
package gr.garrorel.home.presentation.tabs.stations.destination

import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ActivityRouteBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.logScreenToFirebase
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RouteActivity : BaseKoinActivity<ActivityRouteBinding>(homeKoinModule) {

    private val viewModel by viewModel<DestinationRouteViewModel>()

    /**
     * The help dialog currently shown, or null; showHelpDialog sets it and onDestroy clears it.
     */
    private var helpDialog: MaterialDialog? = null

    override fun inflateViewBinding() = ActivityRouteBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // Dismissed before the activity goes away, so the dialog's window is not left attached to
        // a destroyed activity.
        helpDialog?.dismiss()
        helpDialog = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_help -> {
                showHelpDialog()
            }
        }
        // Every item, handled here or not, still goes through the base implementation, and its
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    fun showHelpDialog() {
        lifecycleScope.launch {
            val dialog = MaterialDialog(this@RouteActivity).customView(R.layout.dialog_destinations_help)
            // Logs the help screen view each time the dialog is opened.
            logScreenToFirebase(R.string.home_route_planner_screen_help)
            dialog.getCustomView().apply {
                val continueButton = findViewById<RemoteStringTextView>(R.id.destinationsHelpContinueTextView)
                val close = findViewById<AppCompatImageView>(R.id.closeButton)
                continueButton.setOnClickListener {
                    dialog.dismiss()
                }
                close.setOnClickListener {
                    dialog.dismiss()
                }
            }
            // The previous dialog is dismissed before the new one is shown and stored, so only one
            // help dialog is on screen and helpDialog always refers to it.
            helpDialog?.dismiss()
            dialog.show()
            helpDialog = dialog
        }
    }
}
