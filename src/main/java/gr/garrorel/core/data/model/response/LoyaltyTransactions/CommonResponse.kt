/*
 * Base reply model for loyalty transactions, with a success flag and error details that Gson reads
 * from the "Success" and "Error" keys.
 */
package gr.garrorel.core.data.model.response.LoyaltyTransactions

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves false or an Error of two
 * empty strings.
 */
open class CommonResponse (
    @SerializedName("Error") val error: Error = Error("", ""),
    @SerializedName("Success") val success: Boolean = false,
)
