package gr.garrorel.card_connection.presentation.bind_card

import gr.garrorel.card_connection.domain.entities.Validation

object ValidationBuilder {

    /**
     * It is recommended to build [Validation.Msisdn] step by step, when data is filled by user step
     * by step.
     *
     */
    class MsisdnValidationBuilder {
        /**
         * Every field starts as an empty string, so build() never fails on unset values. A field
         * that was never set comes out as "".
         */
        private var msisdn: String = ""
        private var email: String = ""
        private var birthDate: String = ""

        /**
         * Surrounding whitespace, spaces and dashes are removed on [build].
         *
         * @param msisdn phone number
         */
        fun setMsisdn(msisdn: String) = this.apply { this.msisdn = msisdn }

        /**
         * Email field, e.g. `someone@example.com`.
         */
        fun setEmail(email: String) = this.apply { this.email = email }

        /**
         * Birthdate without additional validation, but recommend to use format (yyyy-mm-dd).
         * E.g. 2016-01-23
         *
         * @param birthDate
         */
        fun setBirthdate(birthDate: String) = this.apply { this.birthDate = birthDate }

        /**
         * Only msisdn is normalised. For example, " 210-123 4567 " becomes "2101234567". Email and
         * birthdate are passed through unchanged.
         */
        fun build(): Validation.Msisdn {
            return Validation.Msisdn(
                msisdn = msisdn
                    .trim()
                    .replace(" ", "")
                    .replace("-", ""),
                email = email,
                birthDate = birthDate
            )
        }
    }

    /**
     * It is recommended to build [Validation.Card] with [MsisdnValidationBuilder]
     *
     */
    class CardValidationBuilder {
        /**
         * This stays null until setMsisdn is called. In that case build falls back to
         * Validation.Msisdn.EMPTY.
         */
        private var msisdn: Validation.Msisdn? = null
        private var card: String = ""

        /**
         * Set card's number, which user wants to connect
         *
         * @param card unformatted card's number, e.g. `1234567890123456`
         */
        fun setCard(card: String) = this.apply { this.card = card }

        fun setMsisdn(msisdn: Validation.Msisdn) = this.apply { this.msisdn = msisdn }

        /**
         * card is passed exactly as set, without trimming or removing separators.
         */
        fun build(): Validation.Card {
            return Validation.Card(
                card = card,
                msisdn = msisdn ?: Validation.Msisdn.EMPTY
            )
        }
    }
}
