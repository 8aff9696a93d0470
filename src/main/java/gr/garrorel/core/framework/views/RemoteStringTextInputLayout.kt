/*
 * Material text input layout that takes its hint from StringResolver, using a key read from the
 * remote_hint_key XML attribute. Any hint passed to setHint is shown only when the lookup gives
 * null or empty text.
 */
package gr.garrorel.core.framework.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import gr.garrorel.core.R
import gr.garrorel.string_resolver.StringResolver
import kotlinx.coroutines.runBlocking

/**
 * Custom Text Input layout that supports remote string keys assigned in the [TextInputLayout.setHint]
 */
class RemoteStringTextInputLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int = 0
) : TextInputLayout(context, attributeSet, defStyle) {

    private var remoteHintKeyText: CharSequence? = null
    private val remoteHintKey: CharSequence
        get() = remoteHintKeyText ?: ""

    init {
        // The key is null when the attribute is absent, and remoteHintKey then turns it into an
        // empty string.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RemoteStringTextInputLayout)

        remoteHintKeyText = typedArray.getText(R.styleable.RemoteStringTextInputLayout_remote_hint_key)

        typedArray.recycle()

        // Applies the hint again now that the key is set. Hint calls made while the superclass
        // constructor runs happen before the key field is assigned.
        setHint(hint)
    }

    /**
     * Replaces the [TextInputLayout.setHint] functionality, to parse the custom view attrs
     */
    override fun setHint(hint: CharSequence?) = runBlocking {
        // runBlocking blocks the calling thread until StringResolver returns.
        var text: CharSequence? = StringResolver(remoteHintKey.toString())

        if (text.isNullOrEmpty()) {
            text = hint
        }
        super.setHint(text)
    }
}
