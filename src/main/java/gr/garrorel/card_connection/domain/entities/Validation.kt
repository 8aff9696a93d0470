package gr.garrorel.card_connection.domain.entities

sealed class Validation {

	/**
	 * @param card : The card number
	 * @param msisdn : The msisdn
	 */
	data class Card(val card: String,
	                val msisdn: Msisdn) : Validation()

	/**
	 * @param msisdn : The msisdn
	 * @param email : The email
	 * @param birthDate : The birthdate
	 */
	data class Msisdn(val msisdn: String,
	                  val email: String,
	                  val birthDate: String) : Validation() {
		/**
		 * Data class equality makes EMPTY equal to MsisdnState's initial value, so they match
		 * until any field changes.
		 */
		companion object {
			val EMPTY = Msisdn("", "", "")
		}
	}

	/**
	 * @param otp : The otp
	 * @param msisdn : The msisdn
	 */
	data class Otp(val otp: String,
	               val msisdn: String) : Validation()
}
