package gr.garrorel.account.domain.usecases

interface DeleteAccountUseCase {
    /**
     * Asks the server to delete the account of the first stored card; true once the request is
     * recorded (the server answered with a code).
     */
    suspend operator fun invoke(): Boolean
}
