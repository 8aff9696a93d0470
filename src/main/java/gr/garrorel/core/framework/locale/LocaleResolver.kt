/*
 * Blocks the calling thread on the IO dispatcher until stored user preferences first emit, then
 * picks a Locale from the selected country.
 */
package gr.garrorel.core.framework.locale

import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class LocaleResolver(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    operator fun invoke(): Locale {
        return runBlocking(ioDispatcher) {
            val selectedCountry = userPreferencesRepository.userPreferencesFlow.first().selectedCountry
            // Both "gr" and "cy" map to Greek; every other country uses the device default locale.
            when (selectedCountry) {
                "gr" -> Locale("el")
                "cy" -> Locale("el")
                else -> Locale.getDefault()
            }
        }
    }
}
