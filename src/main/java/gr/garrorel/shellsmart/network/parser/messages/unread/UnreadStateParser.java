/*
 * Adds the "Response" object, parsed into UnreadState, to what CommonParser provides; getResponse
 * returns null if that object is absent.
 */
package gr.garrorel.shellsmart.network.parser.messages.unread;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

/**
 * Unread state parser
 */

public class UnreadStateParser extends CommonParser {
    @SerializedName("Response")
    UnreadState response;

    public UnreadState getResponse() {
        return response;
    }

    public void setResponse(UnreadState response) {
        this.response = response;
    }
}
