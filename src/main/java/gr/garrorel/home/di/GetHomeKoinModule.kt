package gr.garrorel.home.di

import org.koin.core.module.Module

/**
 * The home module as the feedback screens load it. In its own file, because the getter of
 * homeKoinModule has the same JVM name.
 */
fun getHomeKoinModule(): Module = homeKoinModule
