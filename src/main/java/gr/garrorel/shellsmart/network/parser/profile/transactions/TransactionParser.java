/*
 * Reads the "Response" object of a transactions reply into a TransactionResponse, next to the
 * fields inherited from CommonParser.
 */
package gr.garrorel.shellsmart.network.parser.profile.transactions;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class TransactionParser extends CommonParser {

    @SerializedName("Response")
    private TransactionResponse response;

    public TransactionResponse getResponse() {
        return response;
    }
}
