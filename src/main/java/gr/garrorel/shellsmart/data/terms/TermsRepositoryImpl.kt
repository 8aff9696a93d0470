/*
 * Fetches the user's pending required terms from the remote API and caches the result in mInfo,
 * which info, shouldShowUpdatedTermsUI and acceptTerms all read. getUserPendingRequiredTerms must
 * run first, because until it succeeds the UI check returns false and acceptTerms sends nothing.
 * Any failure other than cancellation resets the cache to null.
 */
package gr.garrorel.shellsmart.data.terms

import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.shellsmart.data.toUpdatedTermsInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TermsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi
) :
    TermsRepository {

    private var mInfo: UpdatedTermsInfo? = null
    override val info: UpdatedTermsInfo?
        get() = mInfo

    override fun shouldShowUpdatedTermsUI(): Boolean {
        // True only when info is cached and has at least one key; null info or an empty key list
        // both give false.
        return !mInfo?.keys.isNullOrEmpty()
    }

    override fun shouldFetchUpdatedTerms(): Boolean {
        return true
    }

    override suspend fun getUserPendingRequiredTerms(): UpdatedTermsInfo? {
        mInfo = try {
            withContext(ioDispatcher) {
                coralApi.getUserPendingRequiredTerms().toUpdatedTermsInfo()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still propagates instead of being turned into a null
            // result.
            throw e
        } catch (e: CoralApiException) {
            null
        } catch (e: Exception) {
            null
        }
        return mInfo
    }


    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend fun acceptTerms() {
        // Runs in the repository's own scope, so this returns before any key is marked and the
        // requests outlive the caller.
        scope.launch {
            val info = mInfo ?: return@launch
            info.keys.forEach {
                try {
                    coralApi.markAcceptedTerms(it)

                } catch (e: Exception) {
                    // a failed key (server error or no connection) does not stop the remaining ones
                }
            }
            return@launch
        }
    }


}
