/*
 * Wraps the "Response" object of a station-details reply, on top of the fields CommonParser
 * provides; getResponse returns null when the JSON has no such object.
 */
package gr.garrorel.shellsmart.network.parser.home.stations.details;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

/**
 * A parser to retrieve station details
 */
public class StationDetailsParser extends CommonParser {
    @SerializedName("Response")
    private StationDetails response;

    public StationDetails getResponse(){
        return response;
    }

    public void setResponse(StationDetails response){
        this.response = response;
    }

}
