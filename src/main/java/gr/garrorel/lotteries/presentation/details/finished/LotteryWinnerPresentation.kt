package gr.garrorel.lotteries.presentation.details.finished

/**
 * Lottery winner details to be shown in the UI.
 */
data class LotteryWinnerPresentation(
    val name: String,
    val prize: String?
)
