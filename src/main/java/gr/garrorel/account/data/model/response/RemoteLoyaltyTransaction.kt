/*
 * Holds one loyalty transaction as Gson parses it from JSON. Each property binds only to the exact
 * key in its @SerializedName, so a key with different casing is not matched and the property stays
 * null.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys never break parsing. extraDetails is a list of
 * lists, each inner list grouping label/value pairs.
 */
data class RemoteLoyaltyTransaction(
    @SerializedName("TransactionId")
    val transactionId: String? = null,
    @SerializedName("TerminalId")
    val terminalId: String? = null,
    @SerializedName("CardNumber")
    val cardNumber: String? = null,
    @SerializedName("Rfid")
    val rfid: String? = null,
    @SerializedName("TransactionDate")
    val transactionDate: Long? = null,
    @SerializedName("CurrentBalance")
    val currentBalance: Long? = null,
    @SerializedName("TransactionPoints")
    val transactionPoints: Long? = null,
    @SerializedName("TransactionType")
    val transactionType: Long? = null,
    @SerializedName("MerchantAddress")
    val merchantAddress: String? = null,
    @SerializedName("MerchantName")
    val merchantName: String? = null,
    @SerializedName("ReceiptInfo")
    val receiptInfo: String? = null,
    @SerializedName("TransactionDetails")
    val transactionDetails: List<RemoteTransactionDetails>? = null,
    @SerializedName("extraDetails")
    val extraDetails: List<List<RemoteTransactionExtraDetails>>? = null
)
