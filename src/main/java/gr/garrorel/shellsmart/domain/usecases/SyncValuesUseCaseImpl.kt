/*
 * Calls ApplicationResourceRepository.getAndSaveApplicationConstants, so each sync is one
 * fetch-and-save, and any exception it throws goes straight to the caller.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.shellsmart.domain.repositories.ApplicationResourceRepository

class SyncValuesUseCaseImpl(
    private val applicationResourceRepository: ApplicationResourceRepository
) : SyncValuesUseCase {
    override suspend operator fun invoke() = applicationResourceRepository.getAndSaveApplicationConstants()
}
