package gr.garrorel.string_resolver.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface ResourceDao {

    /**
     * A row whose key is stored already replaces the stored row, so a new sync (another language,
     * changed texts) takes effect.
     */
    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    fun insertAll(resourceList: List<Resource>)

    @Query("SELECT * FROM resources WHERE `key` = :key")
    fun getByKey(key: String): Resource?
}
