/*
 * Use-case contract that answers in a suspending call whether the user is logged in.
 */
package gr.garrorel.shellsmart.domain.usecases

interface IsLoggedInUseCase {
    suspend operator fun invoke(): Boolean
}
