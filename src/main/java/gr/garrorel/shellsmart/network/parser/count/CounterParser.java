/*
 * Reply parser that adds a "Response" object holding the message and news counts to the common
 * success and error fields.
 */
package gr.garrorel.shellsmart.network.parser.count;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class CounterParser extends CommonParser {

    @SerializedName("Response")
    private Count response;

    public void setResponse(Count response) {
        this.response = response;
    }

    public Count getResponse() {
        return response;
    }
}
