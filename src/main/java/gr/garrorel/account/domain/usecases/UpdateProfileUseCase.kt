/*
 * Contract for saving edited personal details, contact data and the loyalty-communication consent
 * flag.
 */
package gr.garrorel.account.domain.usecases

interface UpdateProfileUseCase {

    suspend operator fun invoke(
        name: String,
        surname: String,
        msisdn: String,
        birthDate: Long,
        email: String,
        acceptedLoyaltyCommunications: Boolean
    )

}
