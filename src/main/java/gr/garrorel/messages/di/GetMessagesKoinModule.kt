package gr.garrorel.messages.di

import org.koin.core.module.Module

/**
 * The one messages module, so every screen loads and unloads the same instance. In its own file:
 * the property's getter in MessagesKoinModule.kt has this JVM name.
 */
fun getMessagesKoinModule(): Module = messagesKoinModule
