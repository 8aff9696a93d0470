/*
 * Runtime-retained marker that tags the Connection parameter of ConnectionInterceptor.
 */
package gr.garrorel.core.framework.connection

@Retention(AnnotationRetention.RUNTIME)
annotation class Internet
