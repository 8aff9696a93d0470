/*
 * Turns the stream of stored payment cards into a display list with a trailing "add card" item and
 * an optional scroll target for a newly added card, and exposes it, along with the profile, as
 * LiveData. A mediator combines that list with the tab position reported by the view. From these
 * it tells the view which card to scroll to vertically and which tab position may be moved.
 * Selecting a card, removing a card and reporting a tab change each launch on the default
 * dispatcher in viewModelScope, and the first and third log analytics events; failures in select
 * and remove are logged with Timber and not rethrown.
 */
package gr.garrorel.home.presentation.cards.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.domain.usecases.SelectPaymentCardUseCase
import gr.garrorel.core.presentation.NewPaymentCardPositionState
import gr.garrorel.core.presentation.toLogName
import gr.garrorel.home.R
import gr.garrorel.home.domain.usecases.ObservePaymentCardsUseCase
import gr.garrorel.home.domain.usecases.RemovePaymentCardUseCase
import gr.garrorel.shellsmart.domain.EventLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class PaymentCardsViewModel(
        private val defaultDispatcher: CoroutineDispatcher,
        private val observePaymentCardsUseCase: ObservePaymentCardsUseCase,
        private val selectPaymentCardUseCase: SelectPaymentCardUseCase,
        private val removePaymentCardUseCase: RemovePaymentCardUseCase,
        observeProfileUseCase: ObserveProfileUseCase,
        private val newPaymentCardPositionState: NewPaymentCardPositionState,
        private val firebaseEventLogger: EventLogger
) : ViewModel() {

    val profile = observeProfileUseCase()
            .asLiveData(defaultDispatcher)

    val paymentCards = observePaymentCardsUseCase()
            .map { cardList ->
                val paymentList = cardList.map { it.toPaymentCardPresentation() }
                // -1 means there is no newly added card to scroll to
                val scrollPosition = when (val newPaymentCardPosition = newPaymentCardPositionState.value) {
                    -1 -> PaymentCardPresentationWithScrollPosition(-1, paymentList)
                    else -> {
                        // Resetting the shared state to -1 makes the scroll target and the connect
                        // event fire once per added card; later emissions of the card list take
                        // the -1 branch.
                        newPaymentCardPositionState.emit(-1)
                        firebaseEventLogger.logEvent(
                                R.string.home_credit_cards_category,
                                R.string.home_credit_cards_action_connect
                        )
                        PaymentCardPresentationWithScrollPosition(
                                newPaymentCardPosition,
                                paymentList
                        )
                    }
                }
                // The "add card" item is always shown last
                val paymentListWithAddCard = scrollPosition.paymentCardPresentationList.toMutableList()
                // Because this item is always appended, the list size is the number of real cards
                // plus one, so a size of 1 means the list holds only this item.
                paymentListWithAddCard.add(PaymentCardPresentation.AddPaymentCard)
                scrollPosition.copy(paymentCardPresentationList = paymentListWithAddCard)
            }
            .catch { Timber.e(it) }
            .flowOn(defaultDispatcher)
            .asLiveData(defaultDispatcher)

    private val _selectedTabPosition = MutableLiveData<Int>()
    /**
     * Built lazily on first access; MediatorLiveData only listens to its sources while it has
     * active observers.
     */
    val cardSelection: LiveData<CardSelection> by lazy {
        MediatorLiveData<CardSelection>().apply {
            addSource(_selectedTabPosition) {
                // Size is 0 until paymentCards has a value. With three real cards the size is 4,
                // so tab position 3 (the "add card" item) becomes -1 and position 2 is kept; with
                // size 0, any non-negative position becomes -1.
                with(paymentCards.value?.paymentCardPresentationList?.size ?: 0) {
                    value = CardSelection(
                            cardPosition = if (this == 1) -1 else selectedCardPosition(), // No vertical scrolling if there is only one card
                            tabPosition = if (it > this - 2) -1 else it // Don't allow moving of card if it is at the last position
                    )
                }
            }
            // Recomputed on every card list emission, reusing the last reported tab position, or
            // -1 if none has been reported yet.
            addSource(paymentCards) {
                val currentPosition = when {
                    it.paymentCardPresentationList.size == 1 -> -1 // No vertical scrolling if there is only one card
                    else -> selectedCardPosition()
                }
                value = CardSelection(
                        cardPosition = currentPosition,
                        tabPosition = _selectedTabPosition.value ?: -1
                )
            }
        }
    }

    // Index of the default card in the shown list, or -1 when none is the default
    private fun selectedCardPosition(): Int = paymentCards.value?.paymentCardPresentationList
        ?.indexOfFirst { it is PaymentCardPresentation.PaymentCard && it.isSelected } ?: -1

    fun selectPaymentCard(position: Int) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Indexes a fresh read of the domain list, which has no "add card" item, so a
                // position past its end throws and lands in the catch below.
                val paymentCard = observePaymentCardsUseCase().first()[position]
                selectPaymentCardUseCase(paymentCard.token)
                firebaseEventLogger.logEvent(
                        R.string.home_credit_cards_category,
                        R.string.home_credit_cards_action_make_default,
                        paymentCard.domain.toLogName()
                )
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    fun updateTabPosition(position: Int) {
        viewModelScope.launch(defaultDispatcher) {
            firebaseEventLogger.logEvent(
                    R.string.home_credit_cards_category,
                    R.string.home_credit_cards_action_slide
            )
            // postValue is needed because this coroutine runs on the default dispatcher, and
            // setValue may only be called on the main thread.
            _selectedTabPosition.postValue(position)
        }
    }

    fun removePaymentCard(token: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Any exception from removal is only logged; nothing in this view model changes as
                // a result.
                removePaymentCardUseCase(token)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }
}
