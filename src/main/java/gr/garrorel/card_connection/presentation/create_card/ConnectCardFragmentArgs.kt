/*
 * Holds the connect-card destination's arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the keys "cardNumber" and "fromCreate" in both directions. cardNumber is
 * required and must be non-null. fromCreate falls back to false when its key is absent. The
 * fragment receives an instance through navArgs, which builds it with fromBundle.
 */
package gr.garrorel.card_connection.presentation.create_card

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ConnectCardFragmentArgs(
  public val cardNumber: String,
  public val fromCreate: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardNumber", this.cardNumber)
    result.putBoolean("fromCreate", this.fromCreate)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardNumber", this.cardNumber)
    result.set("fromCreate", this.fromCreate)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConnectCardFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(ConnectCardFragmentArgs::class.java.getClassLoader())
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        // A present key that holds null fails just like a missing one, so the constructor never
        // receives a null card number.
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      val __fromCreate : Boolean
      if (bundle.containsKey("fromCreate")) {
        __fromCreate = bundle.getBoolean("fromCreate")
      } else {
        // A missing key gives false, matching the constructor default, so toBundle followed by
        // fromBundle returns an equal object.
        __fromCreate = false
      }
      return ConnectCardFragmentArgs(__cardNumber, __fromCreate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectCardFragmentArgs {
      val __cardNumber : String?
      if (savedStateHandle.contains("cardNumber")) {
        __cardNumber = savedStateHandle["cardNumber"]
        // The same non-null rule as fromBundle applies to the SavedStateHandle path.
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      val __fromCreate : Boolean?
      if (savedStateHandle.contains("fromCreate")) {
        __fromCreate = savedStateHandle["fromCreate"]
        // Here a stored null for fromCreate is rejected instead of being read as a Boolean.
        if (__fromCreate == null) {
          throw IllegalArgumentException("Argument \"fromCreate\" of type boolean does not support null values")
        }
      } else {
        __fromCreate = false
      }
      return ConnectCardFragmentArgs(__cardNumber, __fromCreate)
    }
  }
}
