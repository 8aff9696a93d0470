/*
 * Koin scope marker; ID names the news scope instance.
 */
package gr.garrorel.news.di

@Retention(AnnotationRetention.BINARY)
annotation class NewsScope {
    companion object {
        const val ID = "news_scope_id"
    }
}
