/*
 * Shows the help section's About screen: once the view exists it sets the action-bar title through
 * the activity-scoped HelpViewModel and fills in the app version read from the package manager,
 * and on each resume it logs the screen before the base resume runs.
 */
package gr.garrorel.help.presentation.about

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import gr.garrorel.help.R
import gr.garrorel.help.databinding.FragmentAboutBinding
import gr.garrorel.help.presentation.HelpViewModel
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class AboutFragment : BaseFragment<FragmentAboutBinding>() {

  private val viewModel: HelpViewModel by sharedViewModel()

  override fun inflateViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentAboutBinding {
    return FragmentAboutBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  override fun onResume() {
    logScreenToFirebase(R.string.about_log_screen)
    super.onResume()
  }

  private fun setupViews() {
    setTitle()
    binding.appVersionValueTextView.text = getApplicationVersion()
  }

  private fun setTitle() {
    viewModel.setTitle(StringResource(R.string.help_about, "help_about_screen_action_bar_title"))
  }

  /**
   * Returns "-" when the fragment is not attached or the package lookup fails, and an empty string
   * when the package has no version name.
   */
  private fun getApplicationVersion(): String {
    // Checked first because requireActivity below throws when the fragment is detached.
    activity ?: return "-"
    return try {
      val pInfo =
        requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
      pInfo?.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
      Timber.e("$e")
      "-"
    }
  }
}
