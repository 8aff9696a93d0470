package gr.garrorel.core.data.local

import androidx.room.RoomDatabase
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao

/**
 * Subclass of RoomDatabase; each abstract function returns one DAO from this database.
 */
abstract class CoralAppDatabase : RoomDatabase() {
    abstract fun cardsDao(): CardsDao

    abstract fun paymentsCardDao(): PaymentCardsDao
}
