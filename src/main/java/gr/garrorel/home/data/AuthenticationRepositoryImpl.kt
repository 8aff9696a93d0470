/*
 * Keeps the locally stored profile, cards and card-upgrade flag in step with the remote profile,
 * and sends GDPR consent changes to the server. Each public method runs on the injected IO
 * dispatcher. syncProfile fetches the remote user, saves the profile and cards, then emits whether
 * an upgraded card is still unseen. An invalid-credentials API error ends the session. updateTerms
 * sends the consent flags first, then patches the cached profile to match.
 */
package gr.garrorel.home.data

import gr.garrorel.common.extensions.orFalse
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.toCard
import gr.garrorel.core.data.toProfile
import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.usecases.LogoutUseCase
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.behavior.CardUpgradeStateFlow
import gr.garrorel.home.domain.repositories.AuthenticationRepository
import gr.garrorel.home.domain.repositories.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class AuthenticationRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val profileRepository: ProfileRepository,
    private val sessionRepository: SessionRepository,
    private val cardsDao: CardsDao,
    private val cardUpgradeStateFlow: CardUpgradeStateFlow,
    private val logoutUseCase: LogoutUseCase,
) : AuthenticationRepository {

    private var lastSyncedHasUnconfirmed = false

    override suspend fun syncProfile(): Unit = withContext(ioDispatcher) {
        try {
            // Runs only when the response holds a user.
            coralApi.fetchRemoteProfile()?.user?.let { remoteUser ->
                profileRepository.saveProfile(remoteUser.toProfile())
                // Reads one preferences snapshot, and each stored card is tagged with its country;
                // a null country throws here, and the catch below absorbs that without logging
                // out.
                val selectedCountry = userPreferencesRepository.userPreferencesFlow.first().selectedCountry
                // Cards are stored under the user id, or 0 when the id is null; a user with no
                // cards inserts an empty list.
                cardsDao.insertAll(remoteUser?.cards?.map { it.toCard(remoteUser.id ?: 0L, selectedCountry!!) } ?: listOf())

                // Worked cases: isUpgraded true with upgradeSeen false or null gives true, while
                // isUpgraded false or null always gives false.
                val unseenUpgradedCard = if (remoteUser?.isUpgraded ?: false) {
                    !(remoteUser?.upgradeSeen ?: false)
                } else {
                    false
                }

                cardUpgradeStateFlow.emit(unseenUpgradedCard)
            }
        } catch (throwable: Throwable) {
            // All other failures are swallowed, so the sync ends silently; only an API error with
            // this code logs the user out.
            if (throwable is CoralApiException && throwable.error.errorCode == INVALID_CREDENTIALS_ERROR)
                logoutUseCase()
        }
    }

    override suspend fun getLastSyncedHasUnconfirmed(): Boolean = withContext(ioDispatcher) {
        try {
            // Fetches the profile fresh rather than using stored state; a missing user, a null
            // flag or any exception yields false.
            coralApi.fetchRemoteProfile()?.user?.hasUnconfirmedTerms.orFalse()
        } catch (throwable: Throwable) {
            false
        }
    }

    override suspend fun updateTerms(gdpr: Gdpr): Unit = withContext(ioDispatcher) {
        val msisdn = sessionRepository.sessionFlow.first()?.msisdn.orEmpty()

        // Booleans are sent as text, so true becomes "true". If this call throws, the save below
        // never runs and the local profile stays unchanged.
        coralApi.fetchUpdateGdprTerms(
            msisdn = msisdn,
            acceptLoyalty = "${gdpr.terms}",
            acceptLoyaltyCommunications = "${gdpr.loyaltyCommunications}",
            acceptInformationProcessing = "${gdpr.informationProcessing}"
        )
        // Takes one snapshot of the stored profile and saves a copy in which only the three
        // consent fields are replaced.
        profileRepository.observeProfile().first().let { currentProfile ->
            val loyalty = currentProfile.loyalty
            profileRepository.saveProfile(
                currentProfile.copy(
                    loyalty = loyalty.copy(
                        communicationsAccepted = gdpr.loyaltyCommunications,
                        termsAccepted = gdpr.terms,
                        informationProcessing = loyalty.informationProcessing.copy(
                            accepted = gdpr.informationProcessing
                        )
                    )
                )
            )

        }
    }

    companion object {
        private const val INVALID_CREDENTIALS_ERROR = "InvalidCredentials"
    }
}
