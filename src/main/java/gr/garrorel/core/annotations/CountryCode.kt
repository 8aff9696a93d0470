/*
 * Annotation whose companion object holds lowercase two-letter country code strings.
 */
package gr.garrorel.core.annotations

@Retention(AnnotationRetention.BINARY)
annotation class CountryCode {
    companion object {
        const val GREECE = "gr"
        const val CYPRUS = "cy"
    }
}
