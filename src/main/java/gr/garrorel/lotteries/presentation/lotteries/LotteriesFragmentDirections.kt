/*
 * Builds the navigation actions that lead from the lotteries screen to lottery details: active,
 * finished not-winner and finished winner, each with a NoAnimation twin that uses its own action
 * id. The companion factories return private data classes, so callers only see NavDirections. Each
 * class pairs a fixed R.id action with a Bundle holding the lottery id under "lotteryId". A
 * navigation controller reads both values when the direction is passed to it.
 */
package gr.garrorel.lotteries.presentation.lotteries

import android.os.Bundle

import androidx.navigation.NavDirections

import gr.garrorel.lotteries.R

/**
 * The private constructor leaves the companion factories as the only entry point, and no instance
 * of the outer class is ever made.
 */
class LotteriesFragmentDirections private constructor() {
  companion object {
    /**
     * Each factory wraps the id unchanged, with no range check, so 0 or a negative id is passed
     * through as is.
     */
    fun toActiveLotteryDetails(lotteryId: Int): NavDirections =
        ToActiveLotteryDetails(lotteryId)

    fun toFinishedLotteryNotWinnerDetails(lotteryId: Int): NavDirections =
        ToFinishedLotteryNotWinnerDetails(lotteryId)

    fun toFinishedLotteryWinnerDetails(lotteryId: Int): NavDirections =
        ToFinishedLotteryWinnerDetails(lotteryId)

    fun toActiveLotteryDetailsNoAnimation(lotteryId: Int): NavDirections =
        ToActiveLotteryDetailsNoAnimation(lotteryId)

    fun toFinishedLotteryNotWinnerDetailsNoAnimation(lotteryId: Int): NavDirections =
        ToFinishedLotteryNotWinnerDetailsNoAnimation(lotteryId)

    fun toFinishedLotteryWinnerDetailsNoAnimation(lotteryId: Int): NavDirections =
        ToFinishedLotteryWinnerDetailsNoAnimation(lotteryId)
  }

  /**
   * Being a data class, two directions with the same lotteryId are equal and share a hashCode.
   */
  private data class ToActiveLotteryDetails(
    val lotteryId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toActiveLotteryDetails

    /**
     * Builds a fresh Bundle on every call, so callers may change it freely. The receiving
     * destination must read the same "lotteryId" key, or the id is lost.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lotteryId", this.lotteryId)
        return result
      }
  }

  /**
   * Carries the same argument as ToActiveLotteryDetails and differs only in its action id.
   */
  private data class ToActiveLotteryDetailsNoAnimation(
    val lotteryId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toActiveLotteryDetailsNoAnimation

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lotteryId", this.lotteryId)
        return result
      }
  }

  /**
   * The same lotteryId Bundle as the others, sent through the not-winner action.
   */
  private data class ToFinishedLotteryNotWinnerDetails(
    val lotteryId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toFinishedLotteryNotWinnerDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lotteryId", this.lotteryId)
        return result
      }
  }

  private data class ToFinishedLotteryNotWinnerDetailsNoAnimation(
    val lotteryId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toFinishedLotteryNotWinnerDetailsNoAnimation

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lotteryId", this.lotteryId)
        return result
      }
  }

  /**
   * The same lotteryId Bundle as the others, sent through the winner action.
   */
  private data class ToFinishedLotteryWinnerDetails(
    val lotteryId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toFinishedLotteryWinnerDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lotteryId", this.lotteryId)
        return result
      }
  }

  private data class ToFinishedLotteryWinnerDetailsNoAnimation(
    val lotteryId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toFinishedLotteryWinnerDetailsNoAnimation

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("lotteryId", this.lotteryId)
        return result
      }
  }
}
