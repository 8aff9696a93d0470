package gr.garrorel.salesforce.attributes

/**
 * Const values in the companion compile to static fields, so Java reads them as
 * SalesForceAttributes.FIRST_NAME.
 */
class SalesForceAttributes {
    companion object {
        /**
         * Coral's SalesForce contact key.
         */
        @SalesForceAttribute
        const val CORAL_PROFILE = "coral_profile"
        /**
         * The User's first name
         */
        @SalesForceAttribute
        const val FIRST_NAME = "FirstName"
        /**
         * The User's last name
         */
        @SalesForceAttribute
        const val LAST_NAME = "LastName"
    }
}
