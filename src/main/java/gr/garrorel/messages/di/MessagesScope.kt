package gr.garrorel.messages.di

/**
 * Type of the "messages_scope_id" scope shared by the message screens.
 */
@Retention(AnnotationRetention.BINARY)
annotation class MessagesScope
