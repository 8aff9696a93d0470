/*
 * Loads coupon data for the coupons screens and exposes it, with title and error events, as
 * LiveData. Each loader launches a coroutine in viewModelScope on the injected dispatcher, calls
 * one use case, then posts either the result or an error Message. postValue is used because that
 * work runs off the main thread. A NoConnectionException maps to the no_internet message and other
 * failures to generic_error.
 */
package gr.garrorel.coupons.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.coupons.domain.entities.Terms
import gr.garrorel.coupons.domain.usecases.GetCouponUseCase
import gr.garrorel.coupons.domain.usecases.GetCouponsUseCase
import gr.garrorel.coupons.domain.usecases.GetTermsUseCase
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.framework.base.StringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class CouponsViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getCouponsUseCase: GetCouponsUseCase,
    private val getCouponUseCase: GetCouponUseCase,
    internal val getTermsUseCase: GetTermsUseCase,
    observeProfileUseCase: ObserveProfileUseCase,
) : ViewModel() {

    /**
     * Maps each profile emission to a flag: a non-null profile means logged in, null means logged
     * out.
     */
    val isLoggedIn: LiveData<Boolean> = observeProfileUseCase()
        .asLiveData()
        .map { it != null }

    // Error Message.
    internal val _errorMessage = MutableLiveData<Message>()
    val errorMessage = _errorMessage.toSingleEvent()

    // Extra Info.
    private val _title = MutableLiveData<StringResource>()
    val title = _title.toSingleEvent()

    // Coupon List
    private val _couponPresentationList = MutableLiveData<List<CouponPresentation>>()
    val couponPresentationList = _couponPresentationList.toSingleEvent()
    /**
     * Follows couponPresentationList, so it changes each time that LiveData emits; for example, a
     * posted list of zero coupons maps to true.
     */
    val couponPresentationListEmpty: LiveData<Boolean> = couponPresentationList.map { it.isEmpty() }

    // Coupon Details (Specific Coupon)
    private val _couponDetails = MutableLiveData<CouponPresentation>()
    val couponDetails = _couponDetails.toSingleEvent()

    // Coupon TERMS
    internal val _couponTerms = MutableLiveData<Terms>()
    val couponTerms = _couponTerms.toSingleEvent()

    // Set Title
    fun setTitle(stringResource: StringResource) {
        // Sets the value directly, so this must be called on the main thread, unlike the loaders
        // below.
        _title.value = stringResource
    }

    // COUPONS
    fun presentCoupons() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Each coupon is converted to a CouponPresentation before posting, and an empty
                // result still posts an empty list rather than an error.
                val coupons = getCouponsUseCase()
                _couponPresentationList.postValue(coupons.map { it.toCouponPresentation() })
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (t: Throwable) {
                Timber.e(t)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    // COUPON --- SPECIFIC
    fun presentCoupon(code: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The code is passed to the use case unchanged, and errors are mapped the same way
                // as in presentCoupons.
                val coupon = getCouponUseCase(code)
                _couponDetails.postValue(coupon.toCouponPresentation())
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (t: Throwable) {
                Timber.e(t)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }

    // TERMS
    fun getTerms(code: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                Log.d("CouponTermsDebugging", "Initiating getTerms for code: $code")
                val terms = getTermsUseCase.getTerms(code)
                Log.d("CouponTermsDebugging", "Successfully received terms: ${terms.terms}")
                _couponTerms.postValue(terms)
            } catch (e: NoConnectionException) {
                _errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
            } catch (e: Exception) {
                Log.e("CouponTermsDebugging", "Failed to get terms for code: $code", e)
                _errorMessage.postValue(Message.Local(R.string.generic_error_message, "generic_error"))
            }
        }
    }
}
