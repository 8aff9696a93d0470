/*
 * Runtime-retained marker that tags InternetConnection's mobile Connection parameter.
 */
package gr.garrorel.core.framework.connection

@Retention(AnnotationRetention.RUNTIME)
annotation class Mobile
