/*
 * Annotation pairing integer language ids with uppercase locale region symbols.
 */
package gr.garrorel.core.annotations

@Retention(AnnotationRetention.BINARY)
annotation class LanguageCode {
    companion object {
        const val GREEK = 1
        const val ENGLISH = 2

        const val GREEK_LOCALE_SYMBOL = "GR"
        const val ENGLISH_LOCALE_SYMBOL = "US"
    }
}
