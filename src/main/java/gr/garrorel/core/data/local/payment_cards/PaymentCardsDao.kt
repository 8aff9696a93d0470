/*
 * Room access to the payment_cards table, with observable queries for all cards (newest timestamp
 * first) and for the selected card, plus insert-or-replace, delete and wipe operations.
 */
package gr.garrorel.core.data.local.payment_cards

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gr.garrorel.core.domain.entities.PaymentCard
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentCardsDao {

    @Query("SELECT * FROM payment_cards ORDER BY timestamp DESC")
    fun observeAll(): Flow<List<PaymentCard>>

    /**
     * This emits null when no row has isSelected set. If several rows match, only the first
     * returned row is mapped.
     */
    @Query("SELECT * FROM payment_cards WHERE isSelected = 1")
    fun observeSelectedPaymentCard(): Flow<PaymentCard?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(paymentCard: PaymentCard)

    @Delete
    fun delete(paymentCard: PaymentCard)

    /**
     * Removes every row, unlike delete, which matches a single card by its primary key.
     */
    @Query("DELETE FROM payment_cards")
    fun nuke()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(paymentCardList: List<PaymentCard>)

}
