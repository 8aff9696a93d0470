/*
 * Persists a session's msisdn and token in a proto DataStore file and exposes them as a flow of
 * Session values. Writes rebuild the stored message from its current value via updateData; reads
 * map each stored message to a Session. The supplied migration is registered with the store
 * through produceMigrations.
 */
package gr.garrorel.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import gr.garrorel.core.Session as SessionProto
import gr.garrorel.core.data.local.session.migration.SessionMigration
import gr.garrorel.core.data.serializers.SessionPreferencesSerializer
import gr.garrorel.core.domain.entities.Session
import gr.garrorel.core.domain.repositories.SessionRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class SessionRepositoryImpl(
    private val applicationContext: Context,
    sessionMigration: SessionMigration
) : SessionRepository {

    private val Context.sessionPreferencesDataStore: DataStore<SessionProto.SessionPreferences>
            by dataStore(
                fileName = preferencesFileName,
                serializer = SessionPreferencesSerializer,
                produceMigrations = {
                    listOf(sessionMigration)
                }
            )

    override val preferencesFileName: String
        get() = PREFERENCES_FILENAME

    override suspend fun setSession(session: Session) {
        applicationContext.sessionPreferencesDataStore.updateData {
            it.toBuilder()
                .setMsisdn(session.msisdn)
                .setToken(session.token)
                .build()
        }
    }

    override val sessionFlow: Flow<Session>
        get() = applicationContext.sessionPreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // A read failing with IOException emits the default message, so collectors get
                    // a Session with default fields instead of a failed flow; any other exception
                    // still propagates.
                    emit(SessionProto.SessionPreferences.getDefaultInstance())
                } else {
                    throw exception
                }
            }
            .map {
                Session(
                    it.token,
                    it.msisdn
                )
            }

    override suspend fun clear() {
        // Blanks both fields rather than deleting the file, so sessionFlow keeps emitting, now
        // with empty strings.
        applicationContext.sessionPreferencesDataStore.updateData {
            it.toBuilder()
                .setMsisdn("")
                .setToken("")
                .build()

        }
    }

    companion object {
        private const val PREFERENCES_FILENAME = "gr.garrorel.shellsmart_session-preferences"
    }
}
