/*
 * Runs the card-registration flow. The UI calls one method per step, and each method launches a
 * coroutine on defaultDispatcher, calls a use case and turns the result or exception into a value
 * posted on a private MutableLiveData; the UI reads each value through a toSingleEvent() wrapper.
 * The personal-details step stores the phone number, e-mail and birth date in msisdnState, and the
 * later card and OTP steps read them back from there, so that step has to run first. Each
 * validation call builds the GDPR payload at the moment it starts, and the field-error flags are
 * reset after every result that handleValidationResult handles.
 */
package gr.garrorel.card_connection.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import gr.garrorel.card_connection.R as CardConnectionR
import gr.garrorel.card_connection.domain.MsisdnState
import gr.garrorel.card_connection.domain.entities.GalaxyCardTypeStateFlow
import gr.garrorel.card_connection.domain.entities.ProfileUpdate
import gr.garrorel.card_connection.domain.entities.ProfileUpdateStateFlow
import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.entities.VirtualValidation
import gr.garrorel.card_connection.domain.entities.VirtualValidationResult
import gr.garrorel.card_connection.domain.entities.errors.EmptyCardException
import gr.garrorel.card_connection.domain.entities.errors.EmptyOtpException
import gr.garrorel.card_connection.domain.entities.errors.InvalidCardException
import gr.garrorel.card_connection.domain.entities.errors.InvalidOtpException
import gr.garrorel.card_connection.domain.usecases.GetCardUseCase
import gr.garrorel.card_connection.domain.usecases.SkipRegistrationUseCase
import gr.garrorel.card_connection.domain.usecases.ValidateUseCase
import gr.garrorel.card_connection.domain.usecases.VirtualValidateUseCase
import gr.garrorel.card_connection.presentation.bind_card.GdprBuilder
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.entities.errors.EmptyBirthDateException
import gr.garrorel.core.domain.entities.errors.EmptyEmailException
import gr.garrorel.core.domain.entities.errors.EmptyMsisdnException
import gr.garrorel.core.domain.entities.errors.InvalidEmailException
import gr.garrorel.core.domain.entities.errors.InvalidMsisdnException
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.domain.EventLogger
import gr.garrorel.shellsmart.framework.base.Message

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Every coroutine here runs on defaultDispatcher, and profileUpdateStateFlow is not stored; it is
 * only converted into profileUpdateState below.
 */
class ValidationViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    internal val validateUseCase: ValidateUseCase,
    private val virtualValidateUseCase: VirtualValidateUseCase,
    private val getCardUseCase: GetCardUseCase,
    private val skipRegistrationUseCase: SkipRegistrationUseCase,
    private val getUserCountryUseCase: GetUserCountryUseCase,
    internal val msisdnState: MsisdnState,
    profileUpdateStateFlow: ProfileUpdateStateFlow,
    private val galaxyCardTypeStateFlow: GalaxyCardTypeStateFlow,
    private val firebaseEventLogger: EventLogger,
) : ViewModel() {
    /**
     * This builder is public so that callers can fill it before a validation. virtualValidate,
     * validate and sendOtp each call build() when they start, so changes made after that point do
     * not reach a request that is already running.
     */
    val gdprBuilder = GdprBuilder()

    /**
     * Only virtualValidate and sendOtp post to this: true when they start and false in their
     * finally block, so it is cleared on success and on any caught failure. validate never touches
     * it.
     */
    internal val _loading = MutableLiveData<Boolean>()
    val loading = _loading.toSingleEvent()

    /**
     * It carries either Message.Local, a string resource with the "generic_error" tag or no tag,
     * or Message.Remote with text sent by the server.
     */
    internal val _errorMessage = MutableLiveData<Message>()
    val errorMessage = _errorMessage.toSingleEvent()

    private val _skippedRegistration = MutableLiveData<Unit>()
    val skippedRegistration = _skippedRegistration.toSingleEvent()

    private val _showErrorDialog = MutableLiveData<String>()
    val showErrorDialog = _showErrorDialog.toSingleEvent()

    private val _cardNumberError = MutableLiveData<Unit>()
    val cardNumberError = _cardNumberError.toSingleEvent()

    /**
     * It is set to true when a result is InvalidOtp, and also when validate or sendOtp catches a
     * CoralApiException.
     */
    private val _otpFailed = MutableLiveData<Boolean>()
    val otpFailed = _otpFailed.toSingleEvent()

    private val _navigateOtp = MutableLiveData<Unit>()
    val navigateOtp = _navigateOtp.toSingleEvent()

    private val _navigateCardNumber = MutableLiveData<Unit>()
    val navigateCardNumber = _navigateCardNumber.toSingleEvent()

    /**
     * It carries the server message from a CardAlreadyBinded result, or "" when that message is
     * null.
     */
    internal val _cardAlreadyBinded = MutableLiveData<String>()
    val cardAlreadyBinded = _cardAlreadyBinded.toSingleEvent()

    private val _cardFound = MutableLiveData<String>()
    val cardFound = _cardFound.toSingleEvent()

    private val _navigateSuccessBind = MutableLiveData<Unit>()
    val navigateSuccessBind = _navigateSuccessBind.toSingleEvent()

    /**
     * It holds a drawable resource id chosen from the user's country by presentMockCardByCountry.
     */
    private val _cardResourceByCountry = MutableLiveData<Int>()
    val cardResourceByCountry = _cardResourceByCountry.toSingleEvent()

    /**
     * It holds a drawable id chosen by presentCard from the stored card's type.
     */
    private val _cardResource = MutableLiveData<Int>()
    val cardResource = _cardResource.toSingleEvent()

    /**
     * It holds a drawable id chosen by presentCardFromGalaxy from the first value of
     * galaxyCardTypeStateFlow.
     */
    private val _cardFoundResource = MutableLiveData<Int>()
    val cardFoundResource = _cardFoundResource.toSingleEvent()

    /**
     * presentCard posts this 2000 ms after the card has been shown, but only when it is called
     * with withDelay = true.
     */
    private val _navigateHomeWithDelay = MutableLiveData<Unit>()
    val navigateHomeWithDelay = _navigateHomeWithDelay.toSingleEvent()

    /**
     * asLiveData collects the flow on defaultDispatcher, and only while this LiveData has active
     * observers.
     */
    val profileUpdateState: LiveData<ProfileUpdate> = profileUpdateStateFlow
        .asLiveData(defaultDispatcher)

    private val _cardNumber = MutableLiveData<String>()
    val cardNumber = _cardNumber.toSingleEvent()

    private val _navigatePhoneNumberFound = MutableLiveData<Unit>()
    val navigatePhoneNumberFound = _navigatePhoneNumberFound.toSingleEvent()

    /**
     * The field-error flags below are set to true by the exception handlers of the validation
     * methods, and cleanErrors sets them back to false.
     */
    internal val _birthDateError = MutableLiveData<Boolean>()
    val birthDateError = _birthDateError.toSingleEvent()

    internal val _emptyEmailError = MutableLiveData<Boolean>()
    val emptyEmailError = _emptyEmailError.toSingleEvent()

    internal val _invalidEmailError = MutableLiveData<Boolean>()
    val invalidEmailError = _invalidEmailError.toSingleEvent()

    internal val _emptyMsisdnError = MutableLiveData<Boolean>()
    val emptyMsisdnError = _emptyMsisdnError.toSingleEvent()

    internal val _invalidMsisdnError = MutableLiveData<Boolean>()
    val invalidMsisdnError = _invalidMsisdnError.toSingleEvent()

    private val _emptyCardError = MutableLiveData<Boolean>()
    val emptyCardError = _emptyCardError.toSingleEvent()

    private val _invalidCardError = MutableLiveData<Boolean>()
    val invalidCardError = _invalidCardError.toSingleEvent()

    private val _emptyOtpError = MutableLiveData<Boolean>()
    val emptyOtpError = _emptyOtpError.toSingleEvent()

    private val _invalidOtpError = MutableLiveData<Boolean>()
    val invalidOtpError = _invalidOtpError.toSingleEvent()

    /**
     * The "gr" branch and the else branch give the same drawable, so only "cy" changes the result.
     * For example, "de" gives ic_registration_card. If the lookup fails, the error is only logged
     * and nothing is posted.
     */
    fun presentMockCardByCountry() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val country = getUserCountryUseCase()

                _cardResourceByCountry.postValue(
                    when (country) {
                        "gr" -> R.drawable.ic_registration_card
                        "cy" -> R.drawable.ic_reg_istration_card_cy
                        else -> R.drawable.ic_registration_card
                    }
                )
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * first() suspends until the flow has a value. A type of "1" or "2" picks the red success
     * card, and any other string, such as "0", picks success2. Failures are only logged.
     */
    fun presentCardFromGalaxy() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The country is looked up, but every country starts from the same default card
                getUserCountryUseCase()
                val cardType = galaxyCardTypeStateFlow.first()
                _cardFoundResource.postValue(
                    when (cardType) {
                        "1", "2" -> R.drawable.ic_card_registration_success1_red
                        else -> R.drawable.ic_card_registration_success2
                    }
                )
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * The card number is posted before the image is chosen. A null card posts "" and reaches the
     * else branch.
     */
    fun presentCard(withDelay: Boolean) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val card = getCardUseCase()
                _cardNumber.postValue(card?.number ?: "")

                // Types 1L and 2L both give the red drawable. 0L, any other number and a null card
                // all give success2, so a missing card still shows an image.
                val cardResources = when (card?.type) {
                    0L -> R.drawable.ic_card_registration_success2
                    1L -> R.drawable.ic_card_registration_success1_red
                    2L -> R.drawable.ic_card_registration_success1_red
                    else -> R.drawable.ic_card_registration_success2
                }
                _cardResource.postValue(cardResources)
                // The delay runs inside viewModelScope. If the ViewModel is cleared during the
                // 2000 ms, the coroutine is cancelled and the home event is never posted.
                if (withDelay) {
                    delay(2000)
                    _navigateHomeWithDelay.postValue(Unit)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * The spinner is shown for the whole call. Personal details are stored in msisdnState before
     * the use case runs, so they stay stored even if the use case then throws. The use case's
     * result goes through handleValidationResult, and each known validation exception raises one
     * matching field flag.
     */
    fun virtualValidate(virtualValidation: VirtualValidation) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _loading.postValue(true)
                val gdpr = gdprBuilder.build()
                if (virtualValidation is VirtualValidation.PersonalDetails) {
                    msisdnState.emit(
                        Validation.Msisdn(
                            virtualValidation.msisdn,
                            virtualValidation.email,
                            virtualValidation.birthDate
                        )
                    )
                }
                // When the use case returns normally, handleValidationResult posts the outcome and
                // then clears every field flag.
                handleValidationResult(virtualValidateUseCase(gdpr, virtualValidation))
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
            } catch (e: EmptyCardException) {
                Timber.e(e)
                _emptyCardError.postValue(true)
            } catch (e: InvalidCardException) {
                Timber.e(e)
                _invalidCardError.postValue(true)
            } catch (e: EmptyOtpException) {
                Timber.e(e)
                _emptyOtpError.postValue(true)
            } catch (e: InvalidOtpException) {
                Timber.e(e)
                _invalidOtpError.postValue(true)
            } catch (e: NoConnectionException) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.no_internet, "generic_error"))
            } catch (e: CoralApiException) {
                Timber.e(e)
                _errorMessage.postValue(Message.Remote(e.error.errorMessage ?: ""))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            } finally {
                _loading.postValue(false)
            }
        }
    }

    /**
     * This is the single-step validation used by the phone, card and OTP paths. It never posts
     * loading, so any progress indicator has to be handled by the caller. A Msisdn step is stored
     * in msisdnState before the use case is called, so the later card step can reuse it.
     */
    fun validate(validation: Validation) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val gdpr = gdprBuilder.build()
                if (validation is Validation.Msisdn) msisdnState.emit(validation)
                // The card step carries only the card; the number, e-mail and birth date come
                // from the msisdn stored by the previous step.
                val validationResult = validateUseCase(
                    gdpr,
                    if (validation is Validation.Card) validation.copy(msisdn = msisdnState.value) else validation
                )
                handleValidationResult(validationResult)
            } catch (e: CoralApiException) {
                Timber.e(e)
                _otpFailed.postValue(true)
            } catch (e: EmptyBirthDateException) {
                Timber.e(e)
                _birthDateError.postValue(true)
            } catch (e: EmptyEmailException) {
                Timber.e(e)
                _emptyEmailError.postValue(true)
            } catch (e: EmptyMsisdnException) {
                Timber.e(e)
                _emptyMsisdnError.postValue(true)
            } catch (e: InvalidMsisdnException) {
                Timber.e(e)
                _invalidMsisdnError.postValue(true)
            } catch (e: InvalidEmailException) {
                Timber.e(e)
                _invalidEmailError.postValue(true)
            } catch (e: EmptyCardException) {
                Timber.e(e)
                _emptyCardError.postValue(true)
            } catch (e: InvalidCardException) {
                Timber.e(e)
                _invalidCardError.postValue(true)
            } catch (e: EmptyOtpException) {
                Timber.e(e)
                _emptyOtpError.postValue(true)
            } catch (e: InvalidOtpException) {
                Timber.e(e)
                _invalidOtpError.postValue(true)
            } catch (e: NoConnectionException) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.no_internet, "generic_error"))
            } catch (e: Throwable) {
                // Anything not listed above is logged and reported as a generic error message.
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    /**
     * Branches are checked from the top and the first match wins. Results without data are
     * compared with ==, and results that carry a message are matched with is. A result that
     * matches no branch posts nothing, and every path ends with cleanErrors. The
     * VirtualValidationResult branches work because those values arrive through this
     * ValidationResult parameter.
     */
    internal fun handleValidationResult(validationResult: ValidationResult) {
        when {
            validationResult == ValidationResult.ProvideOtp -> _navigateOtp.postValue(Unit)
            validationResult == ValidationResult.ProvideCardNumber -> _navigateCardNumber.postValue(
                Unit
            )
            validationResult == ValidationResult.CardVerificationFailed -> _cardNumberError.postValue(
                Unit
            )
            // When the server message is null or "", a local string is used instead. For example,
            // InvalidCard(message = null) posts
            // Message.Local(card_connection_registration_screen_invalid_msisdn), while a non-empty
            // message is shown as Message.Remote.
            validationResult is ValidationResult.InvalidCard -> {
                firebaseEventLogger.logEvent(
                    CardConnectionR.string.registration_log_action_category_errors,
                    CardConnectionR.string.registration_log_action_name_bind_invalid_card
                )
                val message = validationResult.message
                _errorMessage.postValue(
                    if (!message.isNullOrEmpty()) Message.Remote(message)
                    else Message.Local(CardConnectionR.string.card_connection_registration_screen_invalid_msisdn)
                )
            }
            // The fallback follows the same rule: an empty or null message gives the local
            // empty-date string.
            validationResult is ValidationResult.InvalidDateOfBirth -> {
                firebaseEventLogger.logEvent(
                    CardConnectionR.string.registration_log_action_category_errors,
                    CardConnectionR.string.registration_log_action_name_wrong_date_birth
                )
                val message = validationResult.message
                _errorMessage.postValue(
                    if (!message.isNullOrEmpty()) Message.Remote(message)
                    else Message.Local(CardConnectionR.string.card_connection_registration_screen_empty_date)
                )
            }
            // The null message is turned into "" because the LiveData expects a String.
            validationResult is ValidationResult.CardAlreadyBinded -> {
                _cardAlreadyBinded.postValue(validationResult.message ?: "")
            }
            // The message is passed on exactly as it is to the dialog event.
            validationResult is ValidationResult.RegistrationLocked -> {
                _showErrorDialog.postValue(validationResult.message)
            }
            // Error and CommunicationError differ only in the event they log; both fall back to
            // the generic error message, tagged "generic_error", when the server text is empty.
            validationResult is ValidationResult.Error -> {
                firebaseEventLogger.logEvent(
                    CardConnectionR.string.registration_log_action_category_errors,
                    CardConnectionR.string.registration_log_action_name_bind_error
                )
                val message = validationResult.message
                _errorMessage.postValue(
                    if (!message.isNullOrEmpty()) Message.Remote(message)
                    else Message.Local(R.string.generic_error_message, "generic_error")
                )
            }
            validationResult is ValidationResult.CommunicationError -> {
                firebaseEventLogger.logEvent(
                    CardConnectionR.string.registration_log_action_category_errors,
                    CardConnectionR.string.registration_log_action_name_communication_error
                )
                val message = validationResult.message
                _errorMessage.postValue(
                    if (!message.isNullOrEmpty()) Message.Remote(message)
                    else Message.Local(R.string.generic_error_message, "generic_error")
                )
            }
            // The card number found for the user is handed to the UI through cardFound.
            validationResult is VirtualValidationResult.CardFound -> _cardFound.postValue(
                validationResult.cardNumber
            )
            validationResult is VirtualValidationResult.PhoneNumberInUseError -> _navigatePhoneNumberFound.postValue(
                Unit
            )
            // It logs the same "otp sent failed" event as sendOtp and then marks the OTP as
            // failed.
            validationResult == ValidationResult.InvalidOtp -> {
                firebaseEventLogger.logEvent(
                    CardConnectionR.string.registration_log_action_category_errors,
                    CardConnectionR.string.registration_log_action_name_otp_sent_failed
                )
                _otpFailed.postValue(true)
            }
            // A valid OTP causes no navigation here. Only sendOtp posts navigateSuccessBind, and
            // it does so without calling this method.
            validationResult == ValidationResult.ValidOtp -> Unit
        }
        cleanErrors()
    }

    /**
     * It resets all nine field-error flags. loading, errorMessage and otpFailed are left as they
     * are. Because postValue hands values to the main thread, a later post to the same flag before
     * that handoff replaces this false.
     */
    private fun cleanErrors() {
        _birthDateError.postValue(false)
        _emptyEmailError.postValue(false)
        _invalidMsisdnError.postValue(false)
        _emptyMsisdnError.postValue(false)
        _invalidEmailError.postValue(false)

        _emptyCardError.postValue(false)
        _invalidCardError.postValue(false)

        _emptyOtpError.postValue(false)
        _invalidOtpError.postValue(false)
    }

    /**
     * The phone number comes from msisdnState.value, the value stored by an earlier
     * personal-details or Msisdn step. The result is checked here directly instead of through
     * handleValidationResult. So only ValidOtp and InvalidOtp produce events, any other result
     * posts nothing except the loading changes, and the field flags are not cleared.
     */
    fun sendOtp(otp: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                _loading.postValue(true)
                val gdpr = gdprBuilder.build()
                val validationResult = validateUseCase(
                    gdpr,
                    Validation.Otp(
                        otp,
                        msisdnState.value.msisdn
                    )
                )

                // ValidOtp is the only result that leads to the successful-bind screen.
                if (validationResult == ValidationResult.ValidOtp) _navigateSuccessBind.postValue(
                    Unit
                )
                if (validationResult == ValidationResult.InvalidOtp) {
                    firebaseEventLogger.logEvent(
                        CardConnectionR.string.registration_log_action_category_errors,
                        CardConnectionR.string.registration_log_action_name_otp_sent_failed
                    )
                    _otpFailed.postValue(true)
                }
            } catch (e: CoralApiException) {
                Timber.e(e)
                _otpFailed.postValue(true)
            } catch (e: InvalidOtpException) {
                Timber.e(e)
                _invalidOtpError.postValue(true)
            } catch (e: EmptyOtpException) {
                Timber.e(e)
                _emptyOtpError.postValue(true)
            } catch (e: NoConnectionException) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.no_internet, "generic_error"))
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            } finally {
                _loading.postValue(false)
            }
        }
    }

    /**
     * The skip event is posted only after the use case returns. If the use case throws, the error
     * is logged and the UI gets no event.
     */
    fun skipRegistration() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                skipRegistrationUseCase()
                _skippedRegistration.postValue(Unit)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}
