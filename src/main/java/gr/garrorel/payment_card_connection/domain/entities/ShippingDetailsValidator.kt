/*
 * Checks shipping details by throwing on the first failed rule, first for blank city, street name
 * or street number, then for a postal code that is not exactly five characters long.
 */
package gr.garrorel.payment_card_connection.domain.entities

import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.payment_card_connection.domain.entities.errors.FillFormException
import gr.garrorel.payment_card_connection.domain.entities.errors.PostalCodeException

class ShippingDetailsValidator {

    fun validateShippingDetails(shippingDetails: ShippingDetails) {
        val isCityEmpty = shippingDetails.city.isEmptyOrBlank()
        val isStreetNameEmpty = shippingDetails.address.streetName.isEmptyOrBlank()
        val isStreetNumberEmpty = shippingDetails.address.streetNumber.isEmptyOrBlank()

        // Blank fields are tested before the postal code, so a form with both faults throws
        // FillFormException.
        if (isCityEmpty || isStreetNameEmpty || isStreetNumberEmpty) {
            throw FillFormException()
        }
        // Only the length is compared, so "1234a" passes and "1234" throws.
        if (shippingDetails.postalCode.length != POSTAL_CODE_SIZE) {
            throw PostalCodeException()
        }
    }

    companion object {
        private const val POSTAL_CODE_SIZE = 5
    }
}
