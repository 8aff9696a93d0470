/*
 * Exposes an EditText's text as a Flow that first emits the current text and then each change, and
 * replaces text while moving the caret by the change in length.
 */
package gr.garrorel.common.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.channels.awaitClose

fun EditText.textChanges(): Flow<CharSequence> =
  callbackFlow {
    val listener = object : TextWatcher {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // trySend never suspends inside the UI callback; if the flow's buffer is full, that change
        // is dropped.
        trySend(s)
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun afterTextChanged(s: Editable) {
      }
    }
    addTextChangedListener(listener)
    // Removing the watcher when collection ends stops the view from sending into a closed channel.
    awaitClose {
      removeTextChangedListener(listener)
    }
  }.onStart { emit(text) }

fun EditText.updateTextWithSelection(previous: String, new: String) {
  val cursorDiff = new.length - previous.length
  val selection = new.length.coerceAtMost(selectionStart)
  // For example, previous "12", new "1,234" and a cursor at 2 give selection 2 and caret 2 + 3 =
  // 5.
  val caret = selection + cursorDiff
  setText(new)
  // A cursor at the start keeps setText's default position, and a negative caret is never applied.
  if (selection != 0 && caret >= 0) setSelection(caret)
}
