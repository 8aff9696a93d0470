/*
 * Runtime-retained marker that tags InternetConnection's wifi Connection parameter.
 */
package gr.garrorel.core.framework.connection

@Retention(AnnotationRetention.RUNTIME)
annotation class Wifi
