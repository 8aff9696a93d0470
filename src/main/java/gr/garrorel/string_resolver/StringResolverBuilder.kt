/*
 * Collects a database and, on build, installs it into the shared StringResolver object, so build
 * must run before any string is resolved.
 */
package gr.garrorel.string_resolver

import gr.garrorel.string_resolver.database.StringResourcesDatabase

internal class StringResolverBuilder {

    private var stringResourcesDatabase: StringResourcesDatabase? = null

    fun setDatabase(stringResourcesDatabase: StringResourcesDatabase) = apply {
        this.stringResourcesDatabase = stringResourcesDatabase
    }

    fun build(): StringResolver {
        // Throws IllegalArgumentException if setDatabase was never called.
        val db = requireNotNull(stringResourcesDatabase) {
            "StringResourceDatabase cannot be null"
        }

        // Hand off state to the object
        StringResolver.setDatabase(db)

        return StringResolver
    }
}
