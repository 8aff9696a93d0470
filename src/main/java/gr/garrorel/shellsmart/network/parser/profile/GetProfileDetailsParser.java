/*
 * Maps the "Response" object of a profile-details reply to GetProfileDetailsResponse and offers
 * only a getter, which returns null when the object is absent.
 */
package gr.garrorel.shellsmart.network.parser.profile;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

/**
 * A parser to retrieve all profile details
 */
public class GetProfileDetailsParser extends CommonParser {

    @SerializedName("Response")
    private GetProfileDetailsResponse response;

    public GetProfileDetailsResponse getResponse() {
        return response;
    }
}
