/*
 * Room database at schema version 1 with a table for Card and one for PaymentCard, each reached
 * through its own DAO. Schema export is off, so no schema file is written.
 */
package gr.garrorel.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.core.domain.entities.Card
import gr.garrorel.core.domain.entities.PaymentCard

@Database(
    entities = [
        Card::class,
        PaymentCard::class
    ],
    version = 1,
    exportSchema = false
)
abstract class CoralAppDatabase : RoomDatabase() {
    abstract fun cardsDao(): CardsDao

    abstract fun paymentsCardDao(): PaymentCardsDao
}
