package gr.garrorel.card_connection.domain.usecases

interface SkipRegistrationUseCase {
    /**
     * Takes no input and only records that registration was skipped.
     */
    suspend operator fun invoke()
}
