/*
 * Holds the one required argument, lotteryId, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "lotteryId". Both readers throw IllegalArgumentException when the
 * key is absent, because the argument has no default value.
 */
package gr.garrorel.lotteries.presentation.details.finished

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FinishedLotteryWinnerDetailsFragmentArgs(
    val lotteryId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("lotteryId", this.lotteryId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lotteryId", this.lotteryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FinishedLotteryWinnerDetailsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = FinishedLotteryWinnerDetailsFragmentArgs::class.java.classLoader
      val __lotteryId : Int
      if (bundle.containsKey("lotteryId")) {
        __lotteryId = bundle.getInt("lotteryId")
      } else {
        throw IllegalArgumentException("Required argument \"lotteryId\" is missing and does not have an android:defaultValue")
      }
      return FinishedLotteryWinnerDetailsFragmentArgs(__lotteryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FinishedLotteryWinnerDetailsFragmentArgs {
      val __lotteryId : Int?
      if (savedStateHandle.contains("lotteryId")) {
        // A SavedStateHandle can hold null under a key that exists, so a present-but-null value is
        // rejected separately from a missing key.
        __lotteryId = savedStateHandle["lotteryId"]
        if (__lotteryId == null) {
          throw IllegalArgumentException("Argument \"lotteryId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lotteryId\" is missing and does not have an android:defaultValue")
      }
      return FinishedLotteryWinnerDetailsFragmentArgs(__lotteryId)
    }
  }
}
