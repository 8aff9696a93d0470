/*
 * Builds NavDirections for each action that leaves the help screen. The private constructor leaves
 * the companion factories as the only way in. Four actions carry no arguments. The terms action
 * wraps its key in a data class that puts it into a fresh Bundle under "termsKey".
 */
package gr.garrorel.help.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.help.R

class HelpFragmentDirections private constructor() {
  private data class ToDynamicTerms(val termsKey: String) : NavDirections {
    override fun getActionId(): Int = R.id.toDynamicTerms

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("termsKey", this.termsKey)
        return result
      }
  }

  companion object {
    fun toIntroduction(): NavDirections = ActionOnlyNavDirections(R.id.toIntroduction)

    fun toFaqs(): NavDirections = ActionOnlyNavDirections(R.id.toFaqs)

    fun toDynamicTerms(termsKey: String): NavDirections = ToDynamicTerms(termsKey)

    fun toContact(): NavDirections = ActionOnlyNavDirections(R.id.toContact)

    fun toAbout(): NavDirections = ActionOnlyNavDirections(R.id.toAbout)
  }
}
