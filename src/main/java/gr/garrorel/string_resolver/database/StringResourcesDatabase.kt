/*
 * Declares the Room database at schema version 1, holding only the Resource entity and exposing
 * its ResourceDao.
 */
package gr.garrorel.string_resolver.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        Resource::class
    ],
    version = 1,
    exportSchema = false
)
internal abstract class StringResourcesDatabase : RoomDatabase() {
    abstract fun getResourceDao(): ResourceDao
}
