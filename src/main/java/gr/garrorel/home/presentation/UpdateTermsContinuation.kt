/*
 * Sends the user's three consent choices to the update terms use case and turns failures into
 * error messages on the view model. Remote API errors show their server text. A missing connection
 * shows a local no internet message. Any other error shows a generic message.
 */
package gr.garrorel.home.presentation

import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal class UpdateTermsContinuation (
    private val acceptLoyaltyCommunications: Boolean,
    private val acceptTerms: Boolean,
    private val acceptInformationProcessing: Boolean,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        // Every failure becomes an error message; only cancellation is rethrown to the caller.
        try {
            // The flags are passed by position, so their order must match the Gdpr constructor.
            val gdpr = Gdpr(acceptLoyaltyCommunications, acceptTerms, acceptInformationProcessing)
            viewModel.updateTermsUseCase.invoke(gdpr)
        } catch (coralApiException: CoralApiException) {
            // A remote error with no message posts an empty string.
            viewModel._errorMessage.postValue(Message.Remote(coralApiException.error.errorMessage ?: ""))
        } catch (noConnectionException: NoConnectionException) {
            viewModel._errorMessage.postValue(
                Message.Local(
                    resource = R.string.no_internet,
                    remoteKey = "no_internet"
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends as cancelled and is not reported by
            // the Throwable branch below.
            throw e
        } catch (e: Throwable) {
            // Any other error is logged before the generic message is posted.
            Timber.e(e)
            viewModel._errorMessage.postValue(
                Message.Local(
                    resource = R.string.generic_error_message,
                    remoteKey = "generic_error"
                )
            )
        }
    }
}
