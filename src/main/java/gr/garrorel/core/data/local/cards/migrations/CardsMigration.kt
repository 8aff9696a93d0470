/*
 * Copies cards from the legacy CardsTable store into the Room cards table and stamps each card
 * with the user's country. Success is recorded in MigrationSettings. migrate blocks its caller
 * until the work is done and returns whether it ended without an exception.
 */
package gr.garrorel.core.data.local.cards.migrations

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.cards.old.CardsTable
import gr.garrorel.core.data.local.cards.toCard
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class CardsMigration(
    private val defaultDispatcher: CoroutineDispatcher,
    private val cardsDao: CardsDao,
    private val userCountryUseCase: GetUserCountryUseCase,
    private val migrationSettings: MigrationSettings
) {
    fun migrate(): Boolean {
        return runBlocking(defaultDispatcher) {
            runCatching {
                val countryCode = userCountryUseCase()
                // If fetchAll returns null, nothing is inserted and the migrated flag stays unset.
                // An empty list still sets the flag.
                CardsTable.fetchAll()?.map { table -> table.toCard(countryCode) }?.let {
                    cardsDao.insertAll(it)
                    migrationSettings.setCardsMigrated(true)
                }
            }.onFailure { e ->
                Timber.e(e)
                // Any exception is logged and gives false, including one from a card with a null
                // number.
                return@runBlocking false
            }
            return@runBlocking true
        }
    }
}
