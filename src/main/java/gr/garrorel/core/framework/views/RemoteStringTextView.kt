package gr.garrorel.core.framework.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.core.R
import gr.garrorel.string_resolver.StringResolver
import kotlinx.coroutines.runBlocking

/**
 * Custom [AppCompatTextView] that supports remote string keys assigned in the [setText].
 * If the remote string resolver returns no text then it will show the [setText] value
 */
class RemoteStringTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {

    private var remoteTextKeyText: CharSequence? = null
    private val remoteTextKey: CharSequence
        get() = remoteTextKeyText ?: ""

    /**
     * When true, every text set on this view is parsed as HTML before display.
     */
    private var resolveAsHtml = false

    init {
        val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RemoteStringTextView)

        // Get the remote text key from xml
        remoteTextKeyText = styledAttributes.getText(R.styleable.RemoteStringTextView_remote_text_key)

        // Get the html boolean from xml
        setRemoteTextIsHtml(styledAttributes.getBoolean(R.styleable.RemoteStringTextView_remote_text_is_html, false))

        // The key and HTML flag are read before recycling; the array is unusable afterwards.
        styledAttributes.recycle()
    }

    /**
     * Replaces the [TextView.setText] functionality, to parse the custom view attrs
     */
    override fun setText(text: CharSequence?, type: BufferType?) = runBlocking {

        // Get the key resolved text or else get the default to the [text]
        var result: CharSequence? = StringResolver(remoteTextKey.toString())

        // A null or empty resolved string falls back to the text passed in.
        if (result.isNullOrEmpty()) {
            result = text
        }

        // toString drops any spans in result before the HTML is parsed.
        if (resolveAsHtml) {
            super.setText((result ?: "").toString().fromHtml(), type)
        } else {
            super.setText(result, type)
        }
    }

    /**
     * Indicates to get converted to html the result text
     */
    fun setRemoteTextIsHtml(isHtml: Boolean) {
        resolveAsHtml = isHtml
        // Re-applying the current text runs setText again, so the new HTML flag takes effect at
        // once.
        text = getText()
    }
}
