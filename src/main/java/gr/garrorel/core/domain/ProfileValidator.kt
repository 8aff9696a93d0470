/*
 * Validates profile input by throwing a specific exception on failure and returning normally on
 * success. Emptiness is checked before format.
 */
package gr.garrorel.core.domain

import gr.garrorel.core.domain.entities.errors.EmptyBirthDateException
import gr.garrorel.core.domain.entities.errors.EmptyEmailException
import gr.garrorel.core.domain.entities.errors.EmptyMsisdnException
import gr.garrorel.core.domain.entities.errors.InvalidEmailException
import gr.garrorel.core.domain.entities.errors.InvalidMsisdnException

import java.util.regex.Pattern

class ProfileValidator {

    fun validateMsisdn(msisdn: String, countryCode: String) {
        if (msisdn.isEmpty()) {
            throw EmptyMsisdnException()
        }
        // Country codes are compared case-sensitively, and only "gr" and "cy" get format checks,
        // so any other code accepts any non-empty number. Length is a minimum, so "6912345678" and
        // longer numbers pass for "gr", while "2101234567" fails on prefix.
        if (countryCode == "gr" &&
            (
                msisdn.length < MSISDN_GREEK_LENGTH ||
                    !msisdn.startsWith(MSISDN_GREEK_PREFIX)
                )
        ) {
            throw InvalidMsisdnException()
        } else if (countryCode == "cy" &&
            (
                msisdn.length < MSISDN_CYPRUS_LENGTH ||
                    !msisdn.startsWith(MSISDN_CYPRUS_PREFIX)
                )
        ) {
            throw InvalidMsisdnException()
        }
    }

    /**
     * Only emptiness is checked, so a blank " " passes.
     */
    fun validateBirthDate(birthDate: String) {
        if (birthDate.isEmpty()) {
            throw EmptyBirthDateException()
        }
    }

    fun validateEmail(email: String) {
        if (email.isEmpty()) {
            throw EmptyEmailException()
        }
        if (!EMAIL_ADDRESS_PATTERN.matcher(email).matches()) {
            throw InvalidEmailException()
        }
    }

    companion object {
        private const val MSISDN_GREEK_LENGTH = 10
        private const val MSISDN_GREEK_PREFIX = "69"
        private const val MSISDN_CYPRUS_LENGTH = 8
        private const val MSISDN_CYPRUS_PREFIX = "9"
        private val EMAIL_ADDRESS_PATTERN =
            Pattern.compile(
                "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
            )
    }
}
