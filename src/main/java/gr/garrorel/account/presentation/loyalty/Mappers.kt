/*
 * Turns a domain LoyaltyTransaction into the presentation model the history list shows, choosing a
 * label string and an icon pair from the numeric transactionType. The two when blocks branch on
 * the same codes independently, so a new or changed code must be handled in both or the label and
 * icon will disagree. Codes not listed, such as 6, 7, 8 and 10, take the reward label and reward
 * icon through the else branches. The label comes from the account module's resources, while the
 * drawables come from the shellsmart module's R imported above.
 */
package gr.garrorel.account.presentation.loyalty

import gr.garrorel.account.domain.entities.LoyaltyTransaction
import gr.garrorel.shellsmart.R

/**
 * Maps the numeric transaction type to its label and icon; unknown types are shown as rewards.
 */
fun LoyaltyTransaction.toLoyaltyTransactionPresentation(): LoyaltyTransactionPresentation {
    // Despite its Int type, this holds a string resource id, not a type code. For example,
    // transactionType 12 gives the central redemption label, and 6 falls to the reward label.
    val loyaltyTransactionType: Int =
        when (this.transactionType) {
            1L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_cancel_reward
            2L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_redemption
            3L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_cancel_redemption
            4L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_voucher
            5L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_cancel_voucher
            9L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_central_award
            11L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_cancel_central_award
            12L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_central_redemption
            13L -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_cancel_central_redemption
            else -> gr.garrorel.account.R.string.loyalty_transactions_transaction_type_reward
        }

    // Every branch passes the same drawable for both constructor arguments, so the two slots show
    // the same image in each case.
    val transactionProductTypeImageResource: LoyaltyTransactionProductTypeImageResource =
        when (this.transactionType) {
            // Code 1 cancels a reward, so it uses the cancelled-reward icon rather than the plain
            // reward icon of the else branch.
            1L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_reward_points_cancel,
                R.drawable.ic_transaction_reward_points_cancel
            )
            2L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_redemption_points,
                R.drawable.ic_transaction_redemption_points
            )
            3L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_redemption_points_cancel,
                R.drawable.ic_transaction_redemption_points_cancel
            )
            4L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_coupon_redemption,
                R.drawable.ic_transaction_coupon_redemption
            )
            5L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_coupon_redemption_cancel,
                R.drawable.ic_transaction_coupon_redemption_cancel
            )
            9L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_central_award,
                R.drawable.ic_transaction_central_award
            )
            // Codes 11 and 13 both resolve to ic_transaction_central_redemption_cancel, while
            // their labels differ.
            11L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_central_redemption_cancel,
                R.drawable.ic_transaction_central_redemption_cancel
            )
            12L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_central_redemption,
                R.drawable.ic_transaction_central_redemption
            )
            13L -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_central_redemption_cancel,
                R.drawable.ic_transaction_central_redemption_cancel
            )
            else -> LoyaltyTransactionProductTypeImageResource(
                R.drawable.ic_transaction_reward_points,
                R.drawable.ic_transaction_reward_points
            )
        }

    // Every mapped item starts collapsed.
    return LoyaltyTransactionPresentation(
        isExpanded = false,
        productNameResource = loyaltyTransactionType,
        loyaltyTransactionProductTypeImageResource = transactionProductTypeImageResource,
        loyaltyTransaction = this@toLoyaltyTransactionPresentation
    )
}
