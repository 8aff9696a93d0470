package gr.garrorel.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gr.garrorel.shellsmart.presentation.SplashActivity

/**
 * Rewards screens (rewards-tests' helpers):
 *   rewardsScreen("Draws")   // signs Maria in, starts the app (home) and opens the side-menu entry
 *   app.tap("Previous")      // taps the nearest clickable view holding the text (screen, then open dialog)
 */
fun AppTest.rewardsScreen(menuTitle: String, user: SeededUser = SeededUser.MARIA): AppDriver {
    signIn(user)
    app.launch(SplashActivity::class.java)
    return app.openMenu(menuTitle)
}

fun AppDriver.tap(text: String): AppDriver {
    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    val roots = listOfNotNull(activity.window.decorView, openDialog()?.window?.decorView)
    var v: View? = roots.flatMap { views(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        ?: throw AssertionError("no \"$text\" in ${texts()}")
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
    return settle()
}
