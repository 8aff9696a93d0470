/*
 * Registers a ResourceDao as an eager Koin singleton; creating it builds the string-resources-db
 * Room database, hands it to a StringResolverBuilder and calls build before returning the DAO.
 */
package gr.garrorel.shellsmart.di

import android.content.Context
import androidx.room.Room
import gr.garrorel.string_resolver.StringResolverBuilder
import gr.garrorel.string_resolver.database.ResourceDao
import gr.garrorel.string_resolver.database.StringResourcesDatabase
import org.koin.dsl.module

/**
 * createdAtStart builds the DAO when Koin starts, so a Context definition must be resolvable by
 * then.
 */
val stringResolverKoinModule = module(createdAtStart = true) {
    single<ResourceDao> {
        val context: Context = get()
        val db = provideStringResourcesDatabase(context)
        db.getResourceDao()
    }
}

private fun provideStringResourcesDatabase(
    applicationContext: Context
): StringResourcesDatabase {
    return Room.databaseBuilder(
        applicationContext,
        StringResourcesDatabase::class.java,
        "string-resources-db",
    ).build().also { db -> buildStringResolverBuilder(db) }
}

private fun buildStringResolverBuilder(stringResourcesDatabase: StringResourcesDatabase) =
    StringResolverBuilder().setDatabase(stringResourcesDatabase).also {
        it.build()
    }
