/*
 * Marker annotation kept in compiled output but invisible to runtime reflection.
 */
package gr.garrorel.common.dispatchers

@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
