/*
 * Runs the loyalty validation and virtual-card sign-up calls against the remote API on the IO
 * dispatcher and maps each response to a ValidationResult. Every public method sends the user's
 * details along with the three GDPR consents as strings. After the remote call returns, each
 * method writes its results into shared state: the galaxy card type flow, and depending on the
 * path, the stored GDPR choices, profile, cards, session and profile-update flow. If the remote
 * call throws, none of these writes happen.
 */
package gr.garrorel.card_connection.data

import gr.garrorel.card_connection.data.remote.CoralApi
import gr.garrorel.card_connection.domain.entities.GalaxyCardTypeStateFlow
import gr.garrorel.card_connection.domain.entities.ProfileUpdate
import gr.garrorel.card_connection.domain.entities.ProfileUpdateStateFlow
import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.entities.VirtualValidation
import gr.garrorel.card_connection.domain.repositories.LoyaltyCardRepository
import gr.garrorel.card_connection.domain.repositories.ProfileRepository
import gr.garrorel.card_connection.domain.repositories.UserPreferencesRepository
import gr.garrorel.card_connection.domain.repositories.ValidationRepository
import gr.garrorel.core.data.model.response.RemoteUser
import gr.garrorel.core.data.toCard
import gr.garrorel.core.data.toProfile
import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.core.domain.entities.Session
import gr.garrorel.core.domain.repositories.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own; the two injected state flows are overwritten by several methods, so
 * observers see the values left by the latest validation call.
 */
internal class ValidationRepositoryImpl(
	private val ioDispatcher: CoroutineDispatcher,
	private val coralApi: CoralApi,
	private val userPreferencesRepository: UserPreferencesRepository,
	private val sessionRepository: SessionRepository,
	private val profileRepository: ProfileRepository,
	private val loyaltyCardRepository: LoyaltyCardRepository,
	private val profileUpdateStateFlow: ProfileUpdateStateFlow,
	private val galaxyCardTypeStateFlow: GalaxyCardTypeStateFlow,
) : ValidationRepository {

	/**
	 * Besides mapping the result, this path stores the GDPR choices and a session, and publishes
	 * the upgrade flags from the response user.
	 */
	override suspend fun validateViaMsisdn(gdpr: Gdpr, msisdnValidation: Validation.Msisdn): ValidationResult =
		withContext(ioDispatcher) {
			val validateResponse = coralApi.getValidate(
				email = msisdnValidation.email,
				birthdate = msisdnValidation.birthDate,
				msisdn = msisdnValidation.msisdn,
				acceptLoyaltyCommunications = gdpr.loyaltyCommunications.toString(),
				acceptLoyalty = gdpr.terms.toString(),
				acceptInformationProcessing = gdpr.informationProcessing.toString(),
			)

			// msisdn based validation doesn't provide an access token
			profileRepository.saveGdpr(gdpr)
			// The session msisdn comes from the response user, not the request, so a response
			// without a user stores an empty msisdn.
			saveSession(accessToken = "", msisdn = validateResponse.user?.msisdn)
			// With no user in the response, both flags fall back to false, giving
			// ProfileUpdate(false, false).
			profileUpdateStateFlow.value = ProfileUpdate(
				isUpdated = validateResponse.user?.isUpgraded ?: false,
				seen = validateResponse.user?.upgradeSeen ?: false,
			)
			// A missing card type is published as an empty string.
			galaxyCardTypeStateFlow.value = validateResponse.galaxyResponseCardType ?: ""
			return@withContext validateResponse.toValidationResult()
		}

	/**
	 * Unlike the msisdn path, this one stores no GDPR choices, session or profile; only the card
	 * type is published.
	 */
	override suspend fun validateViaCard(gdpr: Gdpr, cardValidation: Validation.Card): ValidationResult =
		withContext(ioDispatcher) {
			val validateResponse = coralApi.getValidate(
				card = cardValidation.card,
				email = cardValidation.msisdn.email,
				birthdate = cardValidation.msisdn.birthDate,
				msisdn = cardValidation.msisdn.msisdn,
				acceptLoyaltyCommunications = gdpr.loyaltyCommunications.toString(),
				acceptLoyalty = gdpr.terms.toString(),
				acceptInformationProcessing = gdpr.informationProcessing.toString(),
			)

			galaxyCardTypeStateFlow.value = validateResponse.galaxyResponseCardType ?: ""
			return@withContext validateResponse.toValidationResult()
		}

	/**
	 * Returns ValidOtp whenever the remote call completes, so the response contents never change
	 * the result; they are only stored.
	 */
	override suspend fun validateViaActivationCode(gdpr: Gdpr, validation: Validation.Otp): ValidationResult =
		withContext(ioDispatcher) {
			val otpValidateResponse = coralApi.getValidateActivationCode(
				msisdn = validation.msisdn,
				otp = validation.otp,
				acceptLoyaltyCommunications = gdpr.loyaltyCommunications.toString(),
				acceptLoyalty = gdpr.terms.toString(),
				acceptInformationProcessing = gdpr.informationProcessing.toString(),
			)

			// A null user still leads to a saveCards call, with an empty list.
			saveCards(otpValidateResponse.user)
			profileRepository.saveProfile(otpValidateResponse.user.toProfile())
			// This is the only path that stores the token returned by the server; a null token is
			// stored as an empty string.
			saveSession(accessToken = otpValidateResponse.accessToken, msisdn = otpValidateResponse.user?.msisdn)
			return@withContext ValidationResult.ValidOtp
		}

	/**
	 * Only the card type from the response is kept; profile, GDPR choices and session are left
	 * untouched.
	 */
	override suspend fun virtualValidationPersonalDetails(
		gdpr: Gdpr,
		personalDetailsValidation: VirtualValidation.PersonalDetails,
	): ValidationResult = withContext(ioDispatcher) {
		val validateResponse = coralApi.createVirtualCard(
			msisdn = personalDetailsValidation.msisdn,
			birthdate = personalDetailsValidation.birthDate,
			email = personalDetailsValidation.email,
			surname = personalDetailsValidation.surname,
			name = personalDetailsValidation.name,
			acceptLoyaltyCommunications = gdpr.loyaltyCommunications.toString(),
			acceptLoyalty = gdpr.terms.toString(),
			acceptInformationProcessing = gdpr.informationProcessing.toString(),
		)

		galaxyCardTypeStateFlow.value = validateResponse.galaxyResponseCardType ?: ""
		return@withContext validateResponse.toValidationResult()
	}

	/**
	 * Sends the personal details together with the card number, then stores the GDPR choices and
	 * the profile built from the response user.
	 */
	override suspend fun virtualValidationCard(
		gdpr: Gdpr,
		cardValidation: VirtualValidation.Card,
	): ValidationResult = withContext(ioDispatcher) {
		val validateResponse = coralApi.getVirtualSendOtp(
			msisdn = cardValidation.personalDetails.msisdn,
			birthdate = cardValidation.personalDetails.birthDate,
			email = cardValidation.personalDetails.email,
			surname = cardValidation.personalDetails.surname,
			name = cardValidation.personalDetails.name,
			card = cardValidation.card,
			acceptLoyaltyCommunications = gdpr.loyaltyCommunications.toString(),
			acceptLoyalty = gdpr.terms.toString(),
			acceptInformationProcessing = gdpr.informationProcessing.toString(),
		)

		profileRepository.saveGdpr(gdpr)
		profileRepository.saveProfile(validateResponse.user.toProfile())
		galaxyCardTypeStateFlow.value = validateResponse.galaxyResponseCardType ?: ""
		return@withContext validateResponse.toValidationResult()
	}

	/**
	 * Each remote card is converted with the user's id, or 0 when the id is missing, and the
	 * selected country, which is read again for every card.
	 */
	private suspend fun saveCards(remoteUser: RemoteUser?) {
		val cards = remoteUser?.cards?.map {
			it.toCard(
				remoteUser.id ?: 0,
				userPreferencesRepository.getSelectedCountry(),
			)
		} ?: emptyList()
		loyaltyCardRepository.saveCards(cards)
	}

	/**
	 * Turns nulls into empty strings so Session always gets non-null values; for example,
	 * saveSession(null, null) stores Session(token = "", msisdn = "").
	 */
	private suspend fun saveSession(accessToken: String?, msisdn: String?) {
		sessionRepository.setSession(
			Session(token = accessToken ?: "", msisdn = msisdn ?: ""),
		)
	}
}
