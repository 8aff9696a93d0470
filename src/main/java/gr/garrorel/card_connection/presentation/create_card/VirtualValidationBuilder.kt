package gr.garrorel.card_connection.presentation.create_card

import gr.garrorel.card_connection.domain.entities.VirtualValidation

object VirtualValidationBuilder {

    /**
     * Koin keeps one instance, so the details filled in on the personal details step are still
     * there when the connect card step builds its [VirtualValidation.Card].
     */
    class PersonalDetailsBuilder {
        private var name: String = ""
        private var surname: String = ""
        private var email: String = ""
        private var msisdn: String = ""
        private var birthDate: String = ""

        fun setName(name: String) = this.apply { this.name = name }

        fun setSurname(surname: String) = this.apply { this.surname = surname }

        fun setEmail(email: String) = this.apply { this.email = email }

        fun setMsisdn(msisdn: String) = this.apply { this.msisdn = msisdn }

        /**
         * @param birthDate epoch seconds of the picked day, as text
         */
        fun setBirthdate(birthDate: String) = this.apply { this.birthDate = birthDate }

        /**
         * Like [gr.garrorel.card_connection.presentation.bind_card.ValidationBuilder], only msisdn
         * is normalised (surrounding whitespace, spaces and dashes removed).
         */
        fun build(): VirtualValidation.PersonalDetails {
            return VirtualValidation.PersonalDetails(
                msisdn = msisdn.trim().replace(" ", "").replace("-", ""),
                email = email,
                birthDate = birthDate,
                name = name,
                surname = surname
            )
        }
    }

    class CardBuilder {
        private var card: String = ""
        private var personalDetails: VirtualValidation.PersonalDetails? = null

        fun setCard(card: String) = this.apply { this.card = card }

        fun setPersonalDetails(personalDetails: VirtualValidation.PersonalDetails) =
            this.apply { this.personalDetails = personalDetails }

        /**
         * Throws IllegalArgumentException when no personal details were set.
         */
        fun build(): VirtualValidation.Card {
            return VirtualValidation.Card(
                personalDetails = requireNotNull(personalDetails) { "Personal details not set" },
                card = card
            )
        }
    }
}
