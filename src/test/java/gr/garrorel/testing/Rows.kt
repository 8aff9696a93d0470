package gr.garrorel.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import gr.garrorel.card_connection.R as CardR
import gr.garrorel.home.R as HomeR
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lists and the side menu (inbox's helpers):
 *   app.row(R.id.list, "Title")            // the row of a RecyclerView that shows the text, scrolled into view
 *   app.tapRow(R.id.list, "Title"[, R.id.childView])   // taps it (or a view inside it), then settles
 *   app.openMenu("News")                    // taps home's side-menu entry (CategoryFragment's list)
 *   homeSignedOut("gr")                     // first launch: country, then Skip on welcome: home, signed out
 *   app.pull(R.id.swipeRefreshLayout)       // pull to refresh: spinner on, the layout's listener called (as the
 *                                           // layout does when the pull's animation ends; Robolectric runs none)
 *   app.showsSoon("text")                   // runs the looper in small steps until the text shows (a snackbar
 *                                           // lasts 6.5 s of looper time, which settle() runs past)
 */
fun AppDriver.row(listId: Int, text: String): View {
    val list = find<RecyclerView>(listId)
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if (textsOf(row).contains(text)) return row
    }
    throw AssertionError("no row \"$text\" in ${textsOf(list)}")
}

fun AppDriver.showsSoon(text: String): Boolean {
    repeat(250) {
        if (shows(text)) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    return false
}

fun AppDriver.pull(layoutId: Int): AppDriver {
    val layout = find<SwipeRefreshLayout>(layoutId)
    layout.isRefreshing = true
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
    (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    return settle()
}

fun AppDriver.tapRow(listId: Int, text: String, childId: Int = 0): AppDriver {
    val row = row(listId, text)
    (if (childId == 0) row else row.findViewById<View>(childId)!!).performClick()
    return settle()
}

fun AppDriver.openMenu(title: String) = tapRow(HomeR.id.categoryRecyclerView, title)

fun AppTest.homeSignedOut(country: String = "gr"): AppDriver = selectCountry(country).click(CardR.id.skipButton)

fun textsOf(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    else -> emptyList()
}
