/*
 * Extends CommonParser with the JSON "Response" object, which Gson reads into an UpdateResponse;
 * the field stays null when that key is missing.
 */
package gr.garrorel.shellsmart.network.parser.profile.update;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class UpdateParser extends CommonParser {
    @SerializedName("Response")    private UpdateResponse response;

    public UpdateResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateResponse response) {
        this.response = response;
    }
}
