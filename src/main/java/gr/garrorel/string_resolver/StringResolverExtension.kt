package gr.garrorel.string_resolver

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Fetches a remote string for the given [remoteKey] or returns the default string resource identified by [stringRes].
 *
 * This function uses the [StringResolver] to attempt to retrieve the string associated with [remoteKey].
 * If the operation is not possible (e.g, due to a missing key or a remote failure), it falls back to
 * the default string resource identified by [stringRes].
 *
 * ## Example Usage:
 * ```
 * val composedString = getStringOrDefault("remote_key", R.string.default_string)
 * ```
 *
 * This function should be used when you need to retrieve a string (for UI components) from a Fragment context, and need fallback support.
 *
 * @param remoteKey The key of the remote string to be fetched, or `null` if the string is not remotely available.
 * @param stringRes The resource ID of the default string to use if [remoteKey] is not available.
 * @return The string corresponding to [remoteKey], or the string resource identified by [stringRes].
 */
fun Fragment.getStringOrDefault(remoteKey: String?, @StringRes stringRes: Int): String {
    // Blocks the calling thread until the resolver returns. No dispatcher is given, so the
    // resolver's work starts on this same thread, inside runBlocking's event loop.
    return runBlocking {
        // A detached fragment has no context, so the default resource cannot be read either. The
        // result is then an empty string, not null and not the default string.
        context ?: return@runBlocking ""
        // Null keys are passed as empty strings. The result is whatever StringResolver returns, so
        // it may be null.
        StringResolver(requireContext(), remoteKey.orEmpty(), stringRes)
    }
}

/**
 * Fetches a remote string for the given composed key using two separate keys ([remoteFirstKey] and [remoteSecondKey]),
 * formats it using a single format argument, or returns a default string resource if the remote key is not available.
 *
 * This function combines two keys, fetches the corresponding string, and formats it using a single argument
 * specified by [formatArgs]. If the operation is not possible, it falls back to the default string
 * resource identified by [stringRes] with the provided format argument.
 *
 * ## Example Usage:
 * ```
 * val result = getStringsWithVariableOrDefault(
 * "remote_key_part_1",
 * "remote_key_part_2",
 * "search1",
 * R.string.default_string,
 * "search2"
 * )
 * ```
 * ## Requirements:
 * If [formatArgs] is not provided, you must specify the [variable] to know which part of the string to replace with the format argument(s).
 * For example, if the string is "job_title_or_company" and "job_title_or_company" is represented as "Google hiring for %s,"
 * you should use "SEARCH2" as the [variable] to correctly format the string with the provided argument. "%s" should be replaced from "SEARCH2"
 *
 * @param remoteFirstKey The first part of the composed key to fetch the remote string.
 * @param remoteSecondKey The second part of the composed key to fetch the remote string.
 * @param stringRes The resource ID of the default string to use if the remote string is not available.
 * @param formatArgs The array of format arguments to format the string. Must match the placeholders in the string.
 * @param variable If formatArgs is not provided, you must specify the variable to know which part of the string to replace with the format argument.
 * @param withSpaces Optional parameter indicating whether spaces should be included in the composed key.
 * @return The formatted string corresponding to the composed key from remote sources, or the string resource identified by [stringRes] with the provided format argument.
 */
@Throws(InterruptedException::class)
fun Fragment.getStringsWithVariableOrDefault(
    remoteFirstKey: String?,
    remoteSecondKey: String?,
    variable: String,
    @StringRes stringRes: Int,
    vararg formatArgs: Any,
    withSpaces: Boolean = true
): String? {
    // The block runs on an IO thread while the calling thread waits for the result. If that
    // waiting thread is interrupted, runBlocking cancels the block and throws
    // InterruptedException, which is why the function declares it.
    return runBlocking(Dispatchers.IO) {
        // A detached fragment gives an empty string here. No remote lookup or default resource is
        // tried.
        context ?: return@runBlocking ""
        // Each null key part is passed as an empty string. The two parts are passed in order, and
        // withSpaces goes to the resolver unchanged.
        StringResolver(
            requireContext(),
            remoteFirstKey.orEmpty(),
            remoteSecondKey.orEmpty(),
            variable,
            stringRes,
            *formatArgs,
            withSpaces = withSpaces
        )
    }
}

/**
 * Fetches a remote string for the given composed key using a single key ([remoteKey]),
 * formats it using a single format argument, or returns a default string resource if the remote key is not available.
 *
 * This function takes a key, fetches the corresponding string, and formats it using a single argument
 * specified by [formatArgs]. If the operation is not possible, it falls back to the default string
 * resource identified by [stringRes] with the provided format argument.
 *
 * ## Example Usage:
 * ```
 * val result = getStringWithVariableOrDefault(
 * "remote_key",
 * "search1",
 * R.string.default_string,
 * "search2"
 * )
 * ```
 *
 * ## Requirements:
 * If [formatArgs] is not provided, you must specify the [variable] to know which part of the string to replace with the format argument(s).
 * For example, if the string is "job_title_or_company" and "job_title_or_company" is represented as "Google hiring for %s,"
 * you should use "SEARCH2" as the [variable] to correctly format the string with the provided argument. "%s" should be replaced from "SEARCH2"
 *
 * @param remoteKey The key to fetch the remote string.
 * @param stringRes The resource ID of the default string to use if the remote string is not available.
 * @param formatArgs The array of format arguments to format the string. Must match the placeholders in the string.
 * @param variable If formatArgs is not provided, you must specify the variable to know which part of the string to replace with the format argument.
 * @param withSpaces Optional parameter indicating whether spaces should be included in the variable.
 * @return The formatted string corresponding to the key from remote sources, or the string resource identified by [stringRes] with the provided format argument.
 */
@Throws(InterruptedException::class)
fun Fragment.getStringWithVariableOrDefault(
    remoteKey: String?,
    variable: String,
    @StringRes stringRes: Int,
    vararg formatArgs: Any,
    withSpaces: Boolean = true
): String? {
    // The calling thread is blocked until the resolver finishes on an IO thread. An interrupt of
    // the waiting thread surfaces as InterruptedException.
    return runBlocking(Dispatchers.IO) {
        // Without a context the result is an empty string, and the default resource is not
        // consulted.
        context ?: return@runBlocking ""
        StringResolver(
            requireContext(),
            remoteKey.orEmpty(),
            variable,
            stringRes,
            *formatArgs,
            withSpaces = withSpaces
        )
    }
}

/**
 * Fetches a remote string for the given [remoteKey] or returns the default string resource identified by [stringRes].
 *
 * This extension function uses the [StringResolver] to attempt fetching the string associated with [remoteKey].
 * If the operation is not possible (e.g., due to a missing key or a remote failure), it falls back to
 * the default string resource identified by [stringRes].
 *
 * ## Example Usage:
 * ```
 * val composedString = getStringOrDefault("remote_key", R.string.default_string)
 * ```
 *
 * @param remoteKey The key of the remote string to be fetched, or `null` if the string is not remotely available.
 * @param stringRes The resource ID of the default string to use if [remoteKey] is not available.
 * @return The string corresponding to [remoteKey], or the string resource identified by [stringRes].
 */
fun Context.getStringOrDefault(remoteKey: String?, @StringRes stringRes: Int): String {
    // Blocks the caller until the resolver finishes on an IO thread. If the waiting thread is
    // interrupted, runBlocking throws InterruptedException.
    return runBlocking(Dispatchers.IO) {
        this ?: return@runBlocking ""
        // Inside the runBlocking block a plain this is the CoroutineScope, so the label is needed
        // to pass the Context receiver.
        StringResolver(this@getStringOrDefault, remoteKey.orEmpty(), stringRes)
    }
}

/**
 * Fetches a remote string for the given composed key using two separate keys ([remoteFirstKey] and [remoteSecondKey]),
 * formats it using a single format argument, or returns a default string resource if the remote key is not available.
 *
 * This extension function combines two keys, fetches the corresponding string, and formats it using a single argument
 * specified by [formatArgs]. If the operation is not possible, it falls back to the default string
 * resource identified by [stringRes] with the provided format argument.
 *
 * ## Example Usage:
 * ```
 * val result = context.getStringsWithVariableOrDefault(
 * "remote_key_part_1",
 * "remote_key_part_2",
 * "search1",
 * R.string.default_string,
 * "search2"
 * )
 * ```
 *
 * ## Requirements:
 * If [formatArgs] is not provided, you must specify the [variable] to know which part of the string to replace with the format argument(s).
 * For example, if the string is "job_title_or_company" and "job_title_or_company" is represented as "Google hiring for %s,"
 * you should use "SEARCH2" as the [variable] to correctly format the string with the provided argument. "%s" should be replaced from "SEARCH2"
 *
 * @param remoteFirstKey The first part of the composed key to fetch the remote string.
 * @param remoteSecondKey The second part of the composed key to fetch the remote string.
 * @param stringRes The resource ID of the default string to use if the remote string is not available.
 * @param formatArgs The array of format arguments to format the string. Must match the placeholders in the string.
 * @param variable If formatArgs is not provided, you must specify the variable to know which part of the string to replace with the format argument.
 * @param withSpaces Optional parameter indicating whether spaces should be included in the composed key.
 * @return The formatted string corresponding to the composed key from remote sources, or the string resource identified by [stringRes] with the provided format argument.
 */
fun Context.getStringsWithVariableOrDefault(
    remoteFirstKey: String?,
    remoteSecondKey: String?,
    variable: String,
    @StringRes stringRes: Int,
    vararg formatArgs: Any,
    withSpaces: Boolean = true
): String? {
    // The caller waits on this thread while the lookup runs on an IO thread. An interrupt of the
    // waiting thread makes runBlocking throw InterruptedException.
    return runBlocking(Dispatchers.IO) {
        this ?: return@runBlocking ""
        // The labelled this selects the Context receiver rather than the CoroutineScope of the
        // block. Null key parts become empty strings.
        StringResolver(
            this@getStringsWithVariableOrDefault,
            remoteFirstKey.orEmpty(),
            remoteSecondKey.orEmpty(),
            variable,
            stringRes,
            *formatArgs,
            withSpaces = withSpaces
        )
    }
}

/**
 * Fetches a remote string for the given key using a single key ([remoteKey]),
 * formats it using a single format argument, or returns a default string resource if the remote key is not available.
 *
 * This extension function takes a key, fetches the corresponding string, and formats it using a single argument
 * specified by [formatArgs]. If the operation is not possible, it falls back to the default string
 * resource identified by [stringRes] with the provided format argument.
 *
 * ## Example Usage:
 * ```
 * val result = context.getStringWithVariableOrDefault(
 * "remote_key",
 * "search1",
 * R.string.default_string,
 * "search2"
 * )
 * ```
 *
 * ## Requirements:
 * If [formatArgs] is not provided, you must specify the [variable] to know which part of the string to replace with the format argument(s).
 * For example, if the string is "job_title_or_company" and "job_title_or_company" is represented as "Google hiring for %s,"
 * you should use "SEARCH2" as the [variable] to correctly format the string with the provided argument. "%s" should be replaced from "SEARCH2"
 *
 * @param remoteKey The key to fetch the remote string.
 * @param stringRes The resource ID of the default string to use if the remote string is not available.
 * @param formatArgs The array of format arguments to format the string. Must match the placeholders in the string.
 * @param variable If formatArgs is not provided, you must specify the variable to know which part of the string to replace with the format argument.
 * @param withSpaces Optional parameter indicating whether spaces should be included in the variable.
 * @return The formatted string corresponding to the key from remote sources, or the string resource identified by [stringRes] with the provided format argument.
 */
fun Context.getStringWithVariableOrDefault(
    remoteKey: String?,
    variable: String,
    @StringRes stringRes: Int,
    vararg formatArgs: Any,
    withSpaces: Boolean = true
): String? {
    // The calling thread stays blocked until the resolver returns from an IO thread.
    return runBlocking(Dispatchers.IO) {
        this ?: return@runBlocking ""
        // The labelled this passes the Context receiver, because a plain this inside the block
        // would be the CoroutineScope.
        StringResolver(
            this@getStringWithVariableOrDefault,
            remoteKey.orEmpty(),
            variable,
            stringRes,
            *formatArgs,
            withSpaces = withSpaces
        )
    }
}

/**
 * Sets the text of the TextView to a remote string fetched for the given [key],
 * or does nothing if the string is not available.
 *
 * This extension function fetches the string associated with [key] asynchronously using the [StringResolver].
 * If the string is successfully retrieved, it sets the text on the TextView.
 * If the string cannot be fetched (e.g., the key is missing or there's a remote failure), no action is taken.
 *
 * ## Example Usage:
 * ```
 * myTextView.setStringOrDefault("remote_key")
 * ```
 *
 * @param key The key of the remote string to be displayed in the TextView.
 */
suspend fun TextView.setStringOrDefault(key: String) {
    // A null result leaves the current text untouched, so any text set earlier, for example from
    // resources, stays visible. The text is assigned on the thread of the calling coroutine, so
    // callers need to be on the main thread to touch the view.
    StringResolver(key)?.let {
        text = it
    }
}

/**
 * Resolves a remote string for the given [key] using the [StringResolver].
 *
 * This extension function fetches the string associated with [key] asynchronously.
 * If the string is successfully retrieved, it is returned.
 * If the string cannot be fetched (e.g., the key is missing or there's a remote failure), `null` is returned.
 *
 * ## Example Usage:
 * ```
 * val remoteString = someObject.resolveString("remote_key")
 * ```
 *
 * @param key The key of the remote string to be resolved.
 * @return The resolved string, or `null` if the string could not be fetched or resolved.
 */
suspend fun Any?.resolveString(key: String): String? {
    // The receiver is never read, and it may be null. The result depends only on key, so any
    // object or null can be used to call this.
    return StringResolver(key)
}
