/*
 * Holds the lottery id that this screen needs, and converts it to and from a Bundle and a
 * SavedStateHandle under the key "lotteryId". Both readers throw IllegalArgumentException when the
 * key is absent, and the SavedStateHandle reader also rejects a stored null.
 */
package gr.garrorel.lotteries.presentation.details.finished

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FinishedLotteryNotWinnerDetailsFragmentArgs(
  public val lotteryId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // This key has to match the one both readers look up.
    result.putInt("lotteryId", this.lotteryId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lotteryId", this.lotteryId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FinishedLotteryNotWinnerDetailsFragmentArgs {
      bundle.setClassLoader(FinishedLotteryNotWinnerDetailsFragmentArgs::class.java.classLoader)
      val __lotteryId : Int
      // The key is checked explicitly because Bundle.getInt returns 0 for a missing key, which
      // would be silently taken as a real id.
      if (bundle.containsKey("lotteryId")) {
        __lotteryId = bundle.getInt("lotteryId")
      } else {
        throw IllegalArgumentException("Required argument \"lotteryId\" is missing and does not have an android:defaultValue")
      }
      return FinishedLotteryNotWinnerDetailsFragmentArgs(__lotteryId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FinishedLotteryNotWinnerDetailsFragmentArgs {
      val __lotteryId : Int?
      if (savedStateHandle.contains("lotteryId")) {
        __lotteryId = savedStateHandle["lotteryId"]
        // The key can be present with a null value, so this check is separate from contains.
        if (__lotteryId == null) {
          throw IllegalArgumentException("Argument \"lotteryId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lotteryId\" is missing and does not have an android:defaultValue")
      }
      return FinishedLotteryNotWinnerDetailsFragmentArgs(__lotteryId)
    }
  }
}
