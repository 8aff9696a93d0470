package gr.garrorel.news.di

import org.koin.core.module.Module

/**
 * The one news module, so every screen loads and unloads the same instance. In its own file: the
 * property's getter in NewsKoinModule.kt has this JVM name.
 */
fun getNewsKoinModule(): Module = newsKoinModule
