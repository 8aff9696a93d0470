package gr.garrorel.string_resolver.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface ResourceDao {

    /**
     * A row that conflicts with a stored one is skipped, so the stored row stays unchanged.
     */
    @Insert(
        onConflict = OnConflictStrategy.IGNORE
    )
    fun insertAll(resourceList: List<Resource>)

    @Query("SELECT * FROM resources WHERE `key` = :key")
    fun getByKey(key: String): Resource?
}
