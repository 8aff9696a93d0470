/*
 * Maps remote payment responses to domain entities, replacing missing fields with false, 0.0 or an
 * empty string.
 */
package gr.garrorel.payment.data

import gr.garrorel.payment.data.model.response.RemoteLoyaltyInfo
import gr.garrorel.payment.data.model.response.RemoteTransactionInitializedState
import gr.garrorel.payment.domain.entities.LoyaltyInfo
import gr.garrorel.payment.domain.entities.TransactionInitialState

fun RemoteTransactionInitializedState.toTransactionInitialState() =
    TransactionInitialState(
        isValidated = successfulValidation ?: false,
        transactionUrl = "https://api.example/MobileApi/".replace(
            "/MobileApi/", ""
        ) + (webviewUrl ?: "")
    )

fun RemoteLoyaltyInfo.toLoyaltyInfo(
) = LoyaltyInfo(
    isMember ?: false,
    availableAmount ?: 0.0,
    availableBalance ?: 0.0,
    partnerExchangeRate ?: 0.0
)
