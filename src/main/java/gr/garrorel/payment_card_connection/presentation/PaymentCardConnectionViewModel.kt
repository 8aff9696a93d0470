/*
 * Runs the data work of the payment card connection screens on a background dispatcher and exposes
 * the results as LiveData. Each public action goes through launchWithLoader, which brackets the
 * work with loading true and false and turns failures into an errorMessage. checkShippingDetails
 * emits a CardDomainSelection carrying whether shipping details are stored. presentShippingDetails
 * and presentRegions publish stored data. submitShippingDetails saves a form and reports success
 * or one of two validation errors, each on its own stream.
 */
package gr.garrorel.payment_card_connection.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails
import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion
import gr.garrorel.payment_card_connection.domain.entities.errors.FillFormException
import gr.garrorel.payment_card_connection.domain.entities.errors.PostalCodeException
import gr.garrorel.payment_card_connection.domain.usecases.GetShippingDetailsUseCase
import gr.garrorel.payment_card_connection.domain.usecases.GetShippingRegionsUseCase
import gr.garrorel.payment_card_connection.domain.usecases.UpdateShippingDetailsUseCase
import gr.garrorel.payment_card_connection.presentation.card_domain.CardDomainSelection
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared by the screens of PaymentCardConnectionActivity: the provider choice, the shipping
 * details form and the card saving consent.
 */
class PaymentCardConnectionViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val updateShippingDetailsUseCase: UpdateShippingDetailsUseCase,
    private val getShippingDetailsUseCase: GetShippingDetailsUseCase,
    private val getShippingRegionsUseCase: GetShippingRegionsUseCase
) : ViewModel() {

    /**
     * Posted from the background coroutine, so observers receive it on the main thread. Two posts
     * close together may reach them only as the later value.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _cardDomainSelection = MutableLiveData<CardDomainSelection>()
    val cardDomainSelection: LiveData<CardDomainSelection> = _cardDomainSelection.toSingleEvent()

    /**
     * Nullable because presentShippingDetails posts the use case result as is.
     * checkShippingDetails treats that null as no stored details.
     */
    private val _shippingDetails = MutableLiveData<ShippingDetails?>()
    val shippingDetails: LiveData<ShippingDetails?> = _shippingDetails

    private val _regions = MutableLiveData<List<ShippingRegion>>()
    val regions: LiveData<List<ShippingRegion>> = _regions

    private val _submittedShippingDetails = MutableLiveData<Unit>()
    val submittedShippingDetails: LiveData<Unit> = _submittedShippingDetails.toSingleEvent()

    private val _fillFormError = MutableLiveData<Unit>()
    val fillFormError: LiveData<Unit> = _fillFormError.toSingleEvent()

    private val _postalCodeError = MutableLiveData<Unit>()
    val postalCodeError: LiveData<Unit> = _postalCodeError.toSingleEvent()

    /**
     * Stored shipping details lead to the card saving screen, none to the shipping details form.
     */
    fun checkShippingDetails(paymentCardTypeSelection: Int) = launchWithLoader {
        // Only nullness matters here. For example, selection 2 with stored details posts
        // CardDomainSelection(true, 2), and without them posts CardDomainSelection(false, 2).
        val hasPaymentInfo = getShippingDetailsUseCase() != null
        _cardDomainSelection.postValue(CardDomainSelection(hasPaymentInfo, paymentCardTypeSelection))
    }

    fun presentShippingDetails() = launchWithLoader {
        _shippingDetails.postValue(getShippingDetailsUseCase())
    }

    fun presentRegions() = launchWithLoader {
        _regions.postValue(getShippingRegionsUseCase())
    }

    fun submitShippingDetails(shippingDetails: ShippingDetails) = launchWithLoader {
        // Validation failures are caught here, so they reach their own streams instead of
        // errorMessage. Any other exception, including NoConnectionException, still propagates to
        // launchWithLoader.
        try {
            updateShippingDetailsUseCase(shippingDetails)
            // Posted only when the update returns without throwing.
            _submittedShippingDetails.postValue(Unit)
        } catch (fillFormException: FillFormException) {
            _fillFormError.postValue(Unit)
        } catch (postalCodeException: PostalCodeException) {
            _postalCodeError.postValue(Unit)
        }
    }

    private fun launchWithLoader(block: suspend () -> Unit) {
        // Runs block on defaultDispatcher, tied to viewModelScope so it is cancelled when the
        // ViewModel is cleared. Because the work runs off the main thread, postValue is used
        // rather than setValue throughout.
        viewModelScope.launch(defaultDispatcher) {
            _loading.postValue(true)
            try {
                block()
            } catch (connectionException: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (error: Throwable) {
                Timber.e(error)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            } finally {
                // Runs after success and after each caught failure alike, so the loader is cleared
                // once block ends.
                _loading.postValue(false)
            }
        }
    }
}
