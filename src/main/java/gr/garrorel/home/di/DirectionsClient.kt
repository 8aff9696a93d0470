/*
 * Marker annotation kept in compiled output but hidden from runtime reflection.
 */
package gr.garrorel.home.di

@Retention(AnnotationRetention.BINARY)
annotation class DirectionsClient
