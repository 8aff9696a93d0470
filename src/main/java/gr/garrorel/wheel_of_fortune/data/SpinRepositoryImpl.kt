/*
 * Implements SpinRepository by calling CoralApi on the injected IO dispatcher and mapping each
 * response to domain entities through the extension mappers. The wheel's pending flag is read and
 * written through UserPreferencesRepository instead, on the caller's coroutine context. The
 * network methods share no state, so they can be called in any order. Because withContext switches
 * threads, callers can invoke them from the main dispatcher.
 */
package gr.garrorel.wheel_of_fortune.data

import android.util.Log

import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.wheel_of_fortune.data.remote.CoralApi
import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails
import gr.garrorel.wheel_of_fortune.domain.entities.SpinInformation
import gr.garrorel.wheel_of_fortune.domain.repositories.SpinRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class SpinRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val userPreferencesRepository: UserPreferencesRepository
) : SpinRepository {

    override suspend fun getGiftsHistory(loyaltyCardNumber: String): List<GiftDetails> {
        return withContext(ioDispatcher) {
            val response = coralApi.fetchGiftsHistory(loyaltyCardNumber)
            // A null history response yields an empty list rather than an error.
            val gifts = response?.map {
                it.toGiftDetails()
            } ?: emptyList()
            // Logs each mapped gift's title, code and other fields at debug level, leaving the
            // returned list unchanged.
            gifts.forEach {
                Log.d("Gift_Debugging", "The response title is ${it.title}")
                Log.d("Gift_Debugging", "The response code is ${it.code}")
                Log.d("Gift_Debugging", "The response type is ${it.type}")
                Log.d("Gift_Debugging", "The response message is ${it.message}")

            }
            gifts
        }
    }

    override suspend fun getSpinInformation(loyaltyCardNumber: String): SpinInformation {
        return withContext(ioDispatcher) {
            // Unlike the history call, this response is mapped directly with no null fallback.
            coralApi.fetchSpinInformation(loyaltyCardNumber).toSpinInformation()
        }
    }

    override suspend fun getSpinTerms(): String {
        return withContext(ioDispatcher) {
            // Missing terms text becomes an empty string.
            coralApi.fetchSpinTerms().remoteTerms ?: ""
        }
    }

    override suspend fun spinTheWheel(loyaltyCardNumber: String): GiftDetails {
        return withContext(ioDispatcher) {
            coralApi.fetchSpinTheWheel(loyaltyCardNumber).toGiftDetails()
        }
    }

    override suspend fun setPending(pending: Boolean) {
        userPreferencesRepository.setPendingWheel(pending)
    }

    override suspend fun getPending(): Boolean {
        // Returns only the current value: first() takes the flow's first emission and stops
        // collecting, so later changes are not observed.
        return userPreferencesRepository.userPreferencesFlow.map {
            it.pendingWheel
        }.first()
    }
}
