/*
 * Holds the coupon code passed to the details screen and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "couponCode".
 */
package gr.garrorel.coupons.presentation.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponDetailsFragmentArgs(
  val couponCode: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("couponCode", this.couponCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("couponCode", this.couponCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponDetailsFragmentArgs {
      // Setting the class loader lets the bundle load its contents with this app's classes.
      bundle.classLoader = CouponDetailsFragmentArgs::class.java.classLoader
      val __couponCode : String?
      if (bundle.containsKey("couponCode")) {
        __couponCode = bundle.getString("couponCode")
        if (__couponCode == null) {
          throw IllegalArgumentException("Argument \"couponCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponCode\" is missing and does not have an android:defaultValue")
      }
      return CouponDetailsFragmentArgs(__couponCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponDetailsFragmentArgs {
      val __couponCode : String?
      if (savedStateHandle.contains("couponCode")) {
        __couponCode = savedStateHandle["couponCode"]
        if (__couponCode == null) {
          throw IllegalArgumentException("Argument \"couponCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponCode\" is missing and does not have an android:defaultValue")
      }
      return CouponDetailsFragmentArgs(__couponCode)
    }
  }
}
