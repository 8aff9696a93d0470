/*
 * Reply parser whose "Response" object is a BannerResponse, added to the common success flag and
 * error inherited from CommonParser.
 */
package gr.garrorel.shellsmart.network.parser.home.banner;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class BannerParser extends CommonParser {

    @SerializedName("Response")
    private BannerResponse response;

    public BannerResponse getResponse() {
        return response;
    }

    public void setResponse(BannerResponse response) {
        this.response = response;
    }
}
