/*
 * Reply parser for a single offer: the "Response" JSON object is read into an Offer next to the
 * inherited success and error fields.
 */
package gr.garrorel.shellsmart.network.parser.home.offers;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class OfferByIdParser extends CommonParser {

    @SerializedName("Response")
    Offer offer;

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }
}
