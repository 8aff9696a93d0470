package gr.garrorel.string_resolver

import android.content.Context

import androidx.annotation.StringRes

import gr.garrorel.string_resolver.database.StringResourcesDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Attempts to retrieve a string resource from remote. If unsuccessful, defaults to local string
 * resources.
 */
object StringResolver {

    /**
     * Any invoke before setDatabase throws UninitializedPropertyAccessException;
     * StringResolverBuilder.build is what sets it.
     */
    private lateinit var stringResourcesDatabase: StringResourcesDatabase

    internal fun setDatabase(stringResourcesDatabase: StringResourcesDatabase) {
        this.stringResourcesDatabase = stringResourcesDatabase
    }

    /**
     * Attempts to retrieve a string resource with [remoteKey] from remote. If unsuccessful,
     * defaults to local string resources using the [stringRes] ID.
     *
     * @param context The context for accessing string resources.
     * @param remoteKey The key of the remote string resource.
     * @param stringRes The ID of the local string resource.
     * @return The value of the string resource.
     */
    suspend operator fun invoke(
        context: Context,
        remoteKey: String,
        @StringRes stringRes: Int,
    ): String {
        // The lookup runs on the IO dispatcher; a missing key or a null value falls back to the
        // local resource on the caller's context.
        return withContext(Dispatchers.IO) {
            stringResourcesDatabase.getResourceDao().getByKey(remoteKey)?.value
        } ?: context.getString(stringRes)
    }

    /**
     * Attempts to retrieve two string resources with [firstRemoteKey] and [secondRemoteKey]
     * from remote.
     * These values will be concatenated using the [variable].
     * If unsuccessful, defaults to local string resources using the [stringRes] ID, with
     * any provided [formatArgs].
     *
     * @param context The context for accessing string resources.
     * @param firstRemoteKey The key of the first remote string resource.
     * @param secondRemoteKey The key of the second remote string resource.
     * @param variable The variable to be concatenated between the two strings.
     * @param stringRes The ID of the local string resource, if remote resources are unavailable.
     * @param formatArgs Format arguments to be applied to the local string
     * resource.
     * @param withSpaces Whether to add spaces around given [variable].
     * @return A string concatenating the two resource values with the [variable], or the local
     * string resource formatted with [formatArgs].
     */
    suspend operator fun invoke(
        context: Context,
        firstRemoteKey: String,
        secondRemoteKey: String,
        variable: String,
        @StringRes stringRes: Int,
        vararg formatArgs: Any,
        withSpaces: Boolean,
    ): String {
        return withContext(Dispatchers.IO) {
            val firstResource = stringResourcesDatabase.getResourceDao().getByKey(firstRemoteKey)?.value
            // Both keys must resolve, or the local resource is used, so remote and local text are
            // never mixed. For example, "Pay", "10" and "now" give "Pay 10 now" with spaces and
            // "Pay10now" without.
            if (firstResource != null) {
                stringResourcesDatabase.getResourceDao().getByKey(secondRemoteKey)?.value?.let {
                    return@withContext if (withSpaces) "$firstResource $variable $it" else "$firstResource$variable$it"
                }
            }
            // formatArgs apply only to this local fallback; the remote result ignores them.
            return@withContext context.getString(stringRes, *formatArgs)
        }
    }

    /**
     * Attempts to retrieve a string resource with [remoteKey] from remote.
     * The [variable] will be appended to its value.
     * If unsuccessful, defaults to local string resources using the [stringRes] ID, with
     * any provided [formatArgs].
     *
     * @param context The context for accessing string resources.
     * @param remoteKey The key of the remote string resource.
     * @param variable The variable to be concatenated after the string.
     * @param stringRes The ID of the local string resource.
     * @param formatArgs Format arguments to be applied to the local string
     * resource.
     * @param withSpaces Whether to add space before given [variable].
     * @return The value of the string resource followed by the [variable], or the local string
     * resource formatted with [formatArgs].
     */
    suspend operator fun invoke(
        context: Context,
        remoteKey: String,
        variable: String,
        @StringRes stringRes: Int,
        vararg formatArgs: Any,
        withSpaces: Boolean,
    ): String {
        return withContext(Dispatchers.IO) {
            // For example, "Total" and "5" give "Total 5" with spaces and "Total5" without.
            stringResourcesDatabase.getResourceDao().getByKey(remoteKey)?.value?.let {
                return@withContext if (withSpaces) "$it $variable" else "$it$variable"
            } ?: return@withContext context.getString(stringRes, *formatArgs)
        }
    }

    /**
     * Retrieves the value stored for [remoteKey], or null if there is none.
     */
    suspend operator fun invoke(remoteKey: String): String? =
        withContext(Dispatchers.IO) {
            // There is no local fallback here; the result is null when the key is absent or its
            // value is null.
            stringResourcesDatabase.getResourceDao().getByKey(remoteKey)?.value
        }
}
