package gr.garrorel.shellsmart.framework.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import gr.garrorel.core.annotations.LanguageCode
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.shellsmart.domain.usecases.SyncValuesUseCase

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Maps a locale change to the stored language, then re-syncs values.
 */
class LocaleChangeBroadcastReceiver(
    private val ioDispatcher: CoroutineDispatcher,
    private val syncValuesUseCase: SyncValuesUseCase,
    private val userPreferencesRepository: UserPreferencesRepository
) : BroadcastReceiver() {

    /**
     * goAsync keeps the broadcast open while the language is stored and the sync runs on
     * ioDispatcher, so the main thread is not held.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val pendingResult = goAsync()
        CoroutineScope(ioDispatcher).launch {
            if (intent?.action != Intent.ACTION_LOCALE_CHANGED) {
                return@launch
            }

            delay(200)

            // An empty or unlisted country code falls to language 2.
            val country = Locale.getDefault().country
            Timber.e("NEW LOCALE: $country")

            // Greek locale maps to language 1, everything else to language 2
            val language = when (country) {
                "GR" -> LanguageCode.GREEK
                "US" -> LanguageCode.ENGLISH
                else -> LanguageCode.ENGLISH
            }
            userPreferencesRepository.setLanguage(language)

            syncValuesUseCase()
        }.invokeOnCompletion { pendingResult.finish() }
    }
}
