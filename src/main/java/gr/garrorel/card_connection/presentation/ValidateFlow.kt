/*
 * Runs one validation step for the view model on a coroutine and turns each known failure into its
 * own LiveData flag or message. The msisdn from an Msisdn step is kept in msisdnState, and a later
 * Card step takes its msisdn from there. The loading flag is set just before the use case runs and
 * is cleared in every case by the finally block.
 */
package gr.garrorel.card_connection.presentation

import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.core.domain.entities.errors.EmptyBirthDateException
import gr.garrorel.core.domain.entities.errors.EmptyEmailException
import gr.garrorel.core.domain.entities.errors.EmptyMsisdnException
import gr.garrorel.core.domain.entities.errors.InvalidEmailException
import gr.garrorel.core.domain.entities.errors.InvalidMsisdnException
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.shellsmart.framework.base.Message

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ValidationViewModel.validateFlow(validation: Validation) {
    try {
        val validationEntity = if (validation is Validation.Card) {
            // The Card msisdn is replaced by the value from msisdnState. It is only current if an
            // Msisdn step was emitted before this one.
            validation.copy(msisdn = msisdnState.value)
        } else validation

        if (validationEntity is Validation.Msisdn) {
            msisdnState.emit(validationEntity)
        }

        _loading.postValue(true)
        val gdpr = gdprBuilder.build()
        val event = validateUseCase.invoke(gdpr, validationEntity)
        handleValidationResult(event)
    } catch (e: EmptyBirthDateException) {
        Timber.e(e)
        _birthDateError.postValue(true)
    } catch (e: EmptyEmailException) {
        Timber.e(e)
        _emptyEmailError.postValue(true)
    } catch (e: InvalidMsisdnException) {
        Timber.e(e)
        _invalidMsisdnError.postValue(true)
    } catch (e: EmptyMsisdnException) {
        Timber.e(e)
        _emptyMsisdnError.postValue(true)
    } catch (e: InvalidEmailException) {
        Timber.e(e)
        _invalidEmailError.postValue(true)
    } catch (e: NoConnectionException) {
        Timber.e(e)
        _errorMessage.postValue(
            Message.Local(
                gr.garrorel.shellsmart.R.string.no_internet,
                "generic_error"
            )
        )
    } catch (e: CoralApiException) {
        Timber.e(e)
        // "INVALIDCARD" is shown with a local string. Other API errors show the server's message,
        // or an empty string when the server sends none.
        if (e.error.errorCode == "INVALIDCARD") {
            _errorMessage.postValue(
                Message.Local(
                    R.string.card_creation_invalid_card,
                    "Authentication_INVALIDCARD"
                )
            )
        } else
            _errorMessage.postValue(
                Message.Remote(
                    e.error.errorMessage ?: ""
                )
            )
    } catch (e: Throwable) {
        // Cancellation is thrown again so the coroutine stops properly instead of showing a
        // generic error. The specific catches come before this one, which would otherwise catch
        // all of them.
        if (e is CancellationException) throw e
        Timber.e(e)
        _errorMessage.postValue(
            Message.Local(
                gr.garrorel.shellsmart.R.string.generic_error_message,
                "generic_error"
            )
        )
    } finally {
        // Runs after success, after handled errors and after a rethrown cancellation, so the
        // loading indicator is always cleared.
        _loading.postValue(false)
    }
}
