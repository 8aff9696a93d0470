package gr.garrorel.account.domain.usecases

interface UnbindCardUseCase {
    /**
     * Unbinds the first stored card from the profile on the server, then logs out.
     */
    suspend operator fun invoke()
}
