/*
 * Checks user input before any request, with one overloaded invoke per input shape; each returns
 * nothing when the input passes and throws on the first check that fails. Card and OTP checks are
 * done here, while birth date, email and msisdn checks go to the injected ProfileValidator, which
 * gets the country code for the msisdn. Each overload runs its checks in a fixed order, and that
 * order decides which exception the caller sees when several fields are bad.
 */
package gr.garrorel.card_connection.domain

import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.entities.VirtualValidation
import gr.garrorel.card_connection.domain.entities.errors.EmptyCardException
import gr.garrorel.card_connection.domain.entities.errors.EmptyOtpException
import gr.garrorel.card_connection.domain.entities.errors.InvalidCardException
import gr.garrorel.card_connection.domain.entities.errors.InvalidOtpException
import gr.garrorel.core.domain.ProfileValidator

/**
 * Validates profile inputs.
 */
internal class InputValidator(
	private val profileValidator: ProfileValidator) {

	/**
	 * Validates the input values.
	 */
	operator fun invoke(cardValidation: Validation.Card) {
		// Only the card string is checked, not the nested msisdn details.
		validateCard(cardValidation.card)
	}

	operator fun invoke(cardValidation: VirtualValidation.Card) {
		validateCard(cardValidation.card)
	}

	private fun validateCard(card: String) {
		/**
		 * Checks if the card is invalid.
		 */
		if (card.isEmpty()) {
			throw (EmptyCardException())
		}

			// Only a minimum length is enforced: a 16-character card throws InvalidCardException,
			// while 17 or more characters pass.
			if (card.length < CARD_LENGTH) {
				throw (InvalidCardException())
		}
	}

	/**
	 * Validates the input values.
	 */
	operator fun invoke(virtualValidationPersonalDetails: VirtualValidation.PersonalDetails, countryCode: String) {
		profileValidator.validateBirthDate(virtualValidationPersonalDetails.birthDate)
		profileValidator.validateEmail(virtualValidationPersonalDetails.email)
		profileValidator.validateMsisdn(virtualValidationPersonalDetails.msisdn, countryCode)
	}

	/**
	 * Validates the input values.
	 */
	operator fun invoke(msisdnValidation: Validation.Msisdn, countryCode: String) {
		// The msisdn is checked first here, so its error comes before birth date or email errors.
		profileValidator.validateMsisdn(msisdnValidation.msisdn, countryCode)
		profileValidator.validateBirthDate(msisdnValidation.birthDate)
		profileValidator.validateEmail(msisdnValidation.email)
	}

	/**
	 * Validates the input values.
	 */
	operator fun invoke(otpValidation: Validation.Otp, countryCode: String) {
		validateOtp(otpValidation.otp)
		profileValidator.validateMsisdn(otpValidation.msisdn, countryCode)
	}

	private fun validateOtp(otp: String) {
		/**
		 * Checks if the otp is invalid.
		 */
		if (otp.isEmpty()) {
			throw (EmptyOtpException())
		}

		// A 3-character OTP throws InvalidOtpException, while 4 or more characters pass.
		if (otp.length < OTP_LENGTH) {
			throw (InvalidOtpException())
		}
	}

	companion object {
		private const val CARD_LENGTH = 17
		private const val OTP_LENGTH = 4
	}
}
