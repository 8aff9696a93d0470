/*
 * Runs two user actions as coroutines on the injected dispatcher and reports every outcome through
 * LiveData. presentCardGenerationWebView gets a URL from one use case and publishes it. saveCard
 * builds a PaymentCard from the card details and passes it to a second use case. Any Throwable in
 * either path becomes a Local error Message instead. The public streams wrap private mutable
 * fields with toSingleEvent, and only this class writes to those fields.
 */
package gr.garrorel.payment_card_connection.presentation.card_generation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.payment_card_connection.domain.usecases.GetCardGenerationUrlUseCase
import gr.garrorel.payment_card_connection.domain.usecases.SavePaymentCardUseCase
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

internal class CardGenerationViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getCardGenerationUrlUseCase: GetCardGenerationUrlUseCase,
    private val savePaymentCardUseCase: SavePaymentCardUseCase
) : ViewModel() {

    /**
     * Written with postValue from both coroutines because they run on defaultDispatcher, not the
     * main thread, and LiveData's setValue must be called on the main thread.
     */
    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _paymentCardSaved = MutableLiveData<Unit>()
    val paymentCardSaved: LiveData<Unit> = _paymentCardSaved.toSingleEvent()

    private val _cardGenerationUrl = MutableLiveData<String>()
    val cardGenerationUrl: LiveData<String> = _cardGenerationUrl.toSingleEvent()

    fun presentCardGenerationWebView(
        paymentCardType: Int
    ) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val url = getCardGenerationUrlUseCase(paymentCardType)
                _cardGenerationUrl.postValue(url)
            } catch (connectionException: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (error: Throwable) {
                Timber.e(error)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error"
                    )
                )
            }
        }
    }

    fun saveCard(
        cardType: Int,
        cardToken: String,
        tokenizedCard: String,
        expireDate: String,
        cardDomain: Int
    ) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Only codes 1 through 5 pass, and they pass unchanged. For example, 7 throws
                // here, is caught below and produces the generic_error message, and nothing is
                // saved.
                val cardDomainCode = when (cardDomain) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    else -> throw IllegalArgumentException("Card domain not found: $cardDomain")
                }

                val nextPaymentDate = DateFormatter.format(expireDate, "MM-yyyy")
                // Only the last four characters of tokenizedCard are stored, so a value ending in
                // 1234 gives 1234. A string shorter than four characters is kept whole.
                val newCard = PaymentCard(
                    cardToken,
                    tokenizedCard.takeLast(4),
                    cardDomainCode,
                    cardType,
                    nextPaymentDate,
                    false
                )

                savePaymentCardUseCase(newCard)
                // Posted only when the save call returns without throwing.
                _paymentCardSaved.postValue(Unit)
            } catch (e: Throwable) {
                Timber.e(e)
                _errorMessage.postValue(
                    Message.Local(
                        R.string.generic_error_message,
                        "generic_error"
                    )
                )
            }
        }
    }

}
